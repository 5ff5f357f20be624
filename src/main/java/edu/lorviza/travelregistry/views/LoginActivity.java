/*
 * Hosts a full-screen WebView for signing in, and the injected login presenter decides what
 * happens for each URL. onCreate builds the WebView with JavaScript on, wipes stored cookies,
 * injects the presenter and registers itself as its view. It then installs a client that hands
 * every navigation to the presenter and runs an asset script after each page finishes. The
 * presenter drives the screen back through loadUrl, postUrl, navigateToHome and goBack.
 */
package edu.lorviza.travelregistry.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import edu.lorviza.travelregistry.MainApplication;
import edu.lorviza.travelregistry.contracts.LoginContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
 * Displays a web page on a webview that allows the user to log in
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.View {
    @Inject
    LoginContract.Presenter mLoginPresenter;
    private WebView mWebView;

    public static final String TAG = "LoginActivity";

    @Override
    protected void onResume() {
        super.onResume();

        // start runs on every resume, which the lifecycle places after onCreate has injected the
        // presenter and set its view.
        mLoginPresenter.start();
    }

    /**
     * Called when the activity starts up.
     *
     * @param savedInstanceState Bundle that is passed on startup, if any
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);

        setContentView(mWebView);

        // Cookies are removed before any page loads, so the sign-in page opens with no cookies
        // kept from earlier.
        clearCookies();

        ((MainApplication)this.getApplication())
                .getAppComponent()
                .inject(this);

        // The inject call above must come first, because mLoginPresenter stays null until the
        // injector fills it.
        mLoginPresenter.setView(this);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL on its own. Only the
                // presenter decides whether to load, post or leave the screen.
                mLoginPresenter.handleRequest(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs on every finished page. If the asset can't be read, loadJavascript returns
                // an empty string and an empty script is evaluated.
                view.evaluateJavascript(loadJavascript(), null);
            }
        });


    }

    /**
     * From API 22 on, CookieManager removes the cookies and flush persists the change. Older
     * devices go through CookieSyncManager instead: sync starts, all cookies and session cookies
     * are removed, then sync stops and runs once.
     */
    private void clearCookies() {
        //clear existing cookies
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        mWebView.postUrl(url, postData);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // finishAffinity also closes the activities below this one in the task, so Back from home
        // does not return to sign-in.
        finishAffinity();
    }

    @Override
    public void goBack() {
        finish();
    }

    /**
     * Lines are appended with no newline between them. Any IOException yields an empty string
     * rather than an exception.
     */
    private String loadJavascript() {
        try {
            StringBuilder buf = new StringBuilder();
            InputStream script = getAssets().open("DisableLoginSubmitButton.js");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(script, "UTF-8"));
            String line;

            while ((line = in.readLine()) != null) {
                buf.append(line);
            }

            in.close();

            return buf.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
