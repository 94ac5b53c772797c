/*
 * Runnable that loads saved bookmarks from the bookmarks screen's preferences into its list.
 * Links, titles and web hosts are stored as three JSON string arrays matched by position. Each
 * index becomes one BookmarkItem appended to the screen's bookmarkItems list, and the adapter is
 * notified after every add. When the links or titles entry is absent, or the links array is empty,
 * it shows the empty view and hides the list instead.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.bookmark.BookmarkItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.syrorex.webapp.activity.Bookmarks;

import java.util.ArrayList;
import java.util.HashMap;

public class BookmarkLoader implements Runnable {
    public final Bookmarks.LoadTask owner;

    public BookmarkLoader(Bookmarks.LoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        int cursor = 0;
        // Opens the preferences file named PREFERENCES_NAME in private mode (0).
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
        Gson gson = new Gson();
        // Get Links

        ArrayList<String> linksArr = gson.fromJson(links, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Get titles

        ArrayList<String> titlesArr = gson.fromJson(titles, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Get Webhost

        ArrayList<String> webhostArr = gson.fromJson(webhost, new TypeToken<ArrayList<String>>() {
        }.getType());
        // A links entry holding JSON null or [] passes the first check, so this second check
        // covers it.
        if (linksArr == null || linksArr.size() == 0) {
            // Show empty view when null data
            owner.bookmarks.emptyView.setVisibility(View.VISIBLE);
            owner.bookmarks.listView.setVisibility(View.GONE);
            return;
        }
        while (cursor < linksArr.size()) {
            HashMap<String, String> temp = new HashMap<String, String>();
            BookmarkItem bookmark = new BookmarkItem();
            // An empty title falls back to a numbered label; for cursor 0 this gives "Bookmark 1".
            if (titlesArr.get(cursor).length() == 0) {

                temp.put("title", "Bookmark " + (cursor + 1));
            } else {

                temp.put("title", titlesArr.get(cursor));
            }

            temp.put("link", linksArr.get(cursor));

            // Titles and web hosts are read at the same index as links, so all three arrays are
            // expected to be at least as long as the links array.
            temp.put("webhost", webhostArr.get(cursor));

            bookmark.title = temp.get("title");
            bookmark.link = temp.get("link");
            bookmark.webhost = temp.get("webhost");
            owner.bookmarks.bookmarkItems.add(bookmark);
            owner.bookmarks.adapter.notifyDataSetChanged();

            cursor++;
        }
    }
}
