package app.config;

import app.ads.AdsManager;
import app.model.UserInfo;

/**
 * The ads manager and the current user.
 */
public class AppState {
    public static AppState instance = new AppState();

    public AdsManager adsManager;
    public UserInfo currentUserInfo;
    public String userEmailID;
}
