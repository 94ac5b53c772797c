/*
 * Shows bookmarks in a two-line list. onCreate binds the empty view and the list, gives the list
 * an adapter over bookmarkItems, then runs BookmarkLoader with a LoadTask that points back at this
 * screen. The loader reaches the list, its items and the empty view through that one reference.
 */
package com.syrorex.webapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.bookmark.BookmarkItem;
import app.ui.BookmarkLoader;

import com.syrorex.webapp.R;

import java.util.ArrayList;

/**
 * Lists the stored bookmarks, or an empty view when there are none.
 */
public class Bookmarks extends Activity {
    public View emptyView;
    public ListView listView;
    /**
     * The adapter is built on this same list, so items added here show once the adapter is told
     * its data changed; final keeps that shared reference from being replaced.
     */
    public final ArrayList<BookmarkItem> bookmarkItems = new ArrayList<BookmarkItem>();
    public Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        emptyView = findViewById(R.id.bookmarks_empty);
        listView = findViewById(R.id.bookmarks_list);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        new BookmarkLoader(new LoadTask(this)).run();
    }

    /**
     * What BookmarkLoader fills: the screen.
     */
    public static class LoadTask {
        public final Bookmarks bookmarks;

        public LoadTask(Bookmarks bookmarks) {
            this.bookmarks = bookmarks;
        }
    }

    /**
     * Shows each bookmark's title and link.
     */
    public class Adapter extends ArrayAdapter<BookmarkItem> {
        public Adapter() {
            super(Bookmarks.this, android.R.layout.simple_list_item_2, bookmarkItems);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused; only a missing one is inflated, with the parent given for
            // layout but not attached.
            if (view == null) {
                view = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            BookmarkItem item = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
            ((TextView) view.findViewById(android.R.id.text2)).setText(item.link);
            return view;
        }
    }
}
