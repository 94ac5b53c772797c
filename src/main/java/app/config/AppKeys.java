/*
 * Two process-wide key strings, set and read as static fields.
 */
package app.config;

public class AppKeys {
    public static String primaryKey;
    public static String secondaryKey;
}
