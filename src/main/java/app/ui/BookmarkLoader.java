package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.bookmark.BookmarkItem;

import c.f.d.d0.a_2;
import c.f.d.j;

import com.syrorex.webapp.activity.Bookmarks;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rebuilds the bookmark list from three JSON string arrays stored in preferences.
 */
public class BookmarkLoader implements Runnable {
    public final Bookmarks.LoadTask owner;

    public BookmarkLoader(Bookmarks.LoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        int cursor = 0;
        // Links, titles and webhosts are parallel arrays: entry i of each describes bookmark i.
        SharedPreferences settings = owner.bookmarks.getSharedPreferences("PREFERENCES_NAME", 0);
        String links = settings.getString("links", null);
        String titles = settings.getString("title", null);
        String webhost = settings.getString("webhost", null);
        // Getting the Arraylist<String> from SP
        if (links == null || titles == null) {
            // Show empty view when no data
            owner.bookmarks.emptyView.setVisibility(View.VISIBLE);
            owner.bookmarks.listView.setVisibility(View.GONE);
            return;
        }
        j gson = new j();
        // Get Links

        ArrayList<String> linksArr = gson.b(links, new a_2<ArrayList<String>>() {
        }.b);
        // Get titles

        ArrayList<String> titlesArr = gson.b(titles, new a_2<ArrayList<String>>() {
        }.b);
        // Get Webhost

        ArrayList<String> webhostArr = gson.b(webhost, new a_2<ArrayList<String>>() {
        }.b);
        // An empty links array shows the empty view, the same as missing preferences.
        if (linksArr == null || linksArr.size() == 0) {
            // Show empty view when null data
            owner.bookmarks.emptyView.setVisibility(View.VISIBLE);
            owner.bookmarks.listView.setVisibility(View.GONE);
            return;
        }
        // The loop length comes from links alone, so titlesArr and webhostArr need at least as
        // many entries.
        while (cursor < linksArr.size()) {
            HashMap<String, String> temp = new HashMap<String, String>();
            BookmarkItem bookmark = new BookmarkItem();
            // An empty title gets a 1-based label, so index 0 becomes "Bookmark 1".
            if (titlesArr.get(cursor).length() == 0) {

                temp.put("title", "Bookmark " + (cursor + 1));
            } else {

                temp.put("title", titlesArr.get(cursor));
            }

            temp.put("link", linksArr.get(cursor));

            temp.put("webhost", webhostArr.get(cursor));

            bookmark.title = temp.get("title");
            bookmark.link = temp.get("link");
            bookmark.webhost = temp.get("webhost");
            // Items are appended, not replaced, so running this twice on the same list repeats
            // every bookmark.
            owner.bookmarks.bookmarkItems.add(bookmark);
            owner.bookmarks.adapter.a.b();

            cursor++;
        }
    }
}
