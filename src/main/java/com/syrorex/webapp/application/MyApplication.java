package com.syrorex.webapp.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c.g.a0;
import c.g.a4;
import c.g.c3;
import c.g.e3;
import c.g.j2;
import c.g.l3;
import c.g.m3;
import c.g.u2;

import app.core.push.PushStorage;
import app.core.web.global.state.AppGlobals;
import app.core.web.global.state.AppState;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver, l3, c3 {
    public boolean inForeground = false;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        AppGlobals.init(this);
        app.config.AppState.curR.adsManager = new app.ads.AdsManager(this);

        a4.e0(a4.v.VERBOSE, a4.v.NONE);

        a4.J(this);
        a4.c0("YOUR_ONESIGNAL_APP_ID");
        a4.e(this);

        a4.d(this);


        a4.g0(new a4.a0() {
            @Override
            public void a(u2 result) {

                j2 nDisp = result.d;

                JSONObject pushData = nDisp.i;
                result.a(null);
                pushData = nDisp.i;

                if (pushData == null) {
                    pushData = new JSONObject();
                }
                // Adds the title and the body of the notification to the json

                try {
                    pushData.put("title", nDisp.g);
                    pushData.put("body", nDisp.h);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String jsonData = null;

                try {
                    jsonData = a0.c(pushData);
                    PushStorage.saveOpenedData(jsonData, getBaseContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });


        a4.j(!AppGlobals.pushEnabled);

        a4.f0(new a4.z() {
        });

        String osId = a4.t().a();

        AppState.getInstance().setPushUserId(osId);


        PushStorage.saveUserId(osId, getBaseContext());

    }

    public Activity currentActivity;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }


    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    public void onActivityDestroyed(Activity activity) {
        System.out.println("onActivityDestroyed");
    }


    public void onActivityPaused(Activity activity) {
        System.out.println("onActivityPaused");
    }


    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        System.out.println("onActivitySaveInstanceState");
    }

    public int activityCount = 0;


    public void onActivityStarted(Activity activity) {

        currentActivity = activity;
        activityCount++;
        if (!inForeground) {
            if (activityCount > 0) {
                inForeground = true;
            }
        }
    }


    public void onActivityStopped(Activity activity) {
        System.out.println("onActivityStopped");
        activityCount--;
        if (inForeground) {
            if (activityCount == 0) {
                inForeground = false;
            }
        }
    }

    public void onOSSubscriptionChanged(m3 stateChanges) {
        if (!stateChanges.a().b() && stateChanges.b().b()) {

            String userId = stateChanges.b().a();
            AppState.getInstance().setPushUserId(userId);

            PushStorage.saveUserId(userId, getBaseContext());

        }
        Log.i("Debug", "onOSSubscriptionChanged: " + stateChanges);

    }


    @Override
    public void onOSPermissionChanged(e3 e3) {
        Log.i("Debug", "onOSPermissionChanged: " + e3);
    }
}
