/*
 * Holds a user's string id, database id and name as public fields.
 */
package app.model;

public class UserInfo {
    public String userStringId;
    public String userDbId;
    public String userName;
}
