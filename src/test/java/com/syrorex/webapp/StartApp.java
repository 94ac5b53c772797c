package com.syrorex.webapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syrorex.webapp.activity.WebActivity;

import org.junit.Test;

/**
 * The start command: launches the application from its manifest and follows its path to the web screen.
 */
public class StartApp extends AppTest {
    @Test
    public void run() throws Exception {
        Activity screen = launch();
        System.out.println("Launched " + screen.getClass().getName());
        screen = start(nextStarted());
        System.out.println("Reached " + screen.getClass().getName() + ", loaded "
                + shadowOf(((WebActivity) screen).webView).getLastLoadedUrl());
    }
}
