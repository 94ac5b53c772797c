/*
 * Sends a login form to the backend when the button is pressed. The click reads both fields and
 * calls login, which builds a POST to the login path under the API base and queues it on a new
 * Volley queue. The outcome is left to the response, error and finish listeners, each given this
 * screen.
 */
package com.syrorex.webapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.web.global.state.AppGlobals;
import app.ui.LoginErrorListener;
import app.ui.LoginFinishedListener;
import app.ui.LoginResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.syrorex.webapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the login id and password; the reply shows in statusText.
 */
public class LoginActivity extends Activity {
    public TextView statusText;
    public EditText loginIdText;
    public EditText passwordText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        statusText = findViewById(R.id.status_text);
        loginIdText = findViewById(R.id.login_id);
        passwordText = findViewById(R.id.password);

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so what the user has typed by then is what gets
                // sent.
                login(loginIdText.getText().toString(), passwordText.getText().toString());
            }
        });
    }

    public void login(final String loginId, final String password) {
        // AppGlobals.apiBaseUrl must already be set, since the path is simply appended to it.
        String url = AppGlobals.buildApiUrl("/user/login-client-user");
        Request<String> request = new StringRequest(Request.Method.POST, url, new LoginResponseListener(this, loginId), new LoginErrorListener(this)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("app_id", "YOUR_APP_ID");
                params.put("login_id", loginId);
                params.put("password", password);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("app-id", "YOUR_APP_ID");
                headers.put("uuid", AppGlobals.uuid);
                headers.put("package_name", AppGlobals.packageName);
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
        requestQueue.addRequestFinishedListener(new LoginFinishedListener(this, requestQueue));
    }
}
