package com.syrorex.webapp.activity;

/**
 * Settings state that other screens read.
 */
public class Settings2 {
    /** Raised when a login succeeds. */
    public static boolean loginChanged = false;
}
