/*
 * Holds one bookmark's title, link and web host as public fields.
 */
package app.bookmark;

public class BookmarkItem {
    public String title;
    public String link;
    public String webhost;
}
