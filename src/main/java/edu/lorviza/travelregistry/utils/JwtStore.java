/*
 * Holds the current token in memory and mirrors its string under the "jwt" key in the given
 * preferences. Alongside it sit a login-attempt counter and a first-login flag, which live only in
 * memory. setJwt writes through to the preferences, while isPresent reloads from them first, so a
 * token saved by an earlier run is found. reset drops the token, clears every key in those
 * preferences, and returns the counter and flag to their starting values.
 */
package edu.lorviza.travelregistry.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import edu.lorviza.travelregistry.models.JsonWebToken;

public class JwtStore {
    private JsonWebToken jwt;
    private SharedPreferences mPreferences;

    /**
     * Number of login attempts
     */
    private int mLoginAttemptCount = 0;

    // Whether the next login is the first one
    private boolean firstLogin = true;

    public JwtStore(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public JsonWebToken getJwt() {
        return jwt;
    }

    /**
     * jwt must not be null, since storeJwt reads its token string.
     */
    public void setJwt(JsonWebToken jwt) {
        this.jwt = jwt;
        storeJwt();
    }

    public boolean isPresent() {
        retrieveJwt();
        return jwt != null;
    }

    public void reset() {
        jwt = null;
        mLoginAttemptCount = 0;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        editor.apply();
        firstLogin = true;
    }

    public boolean isFirstLogin() {
        return this.firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * Increment the number of times login has been attempted.
     */
    public void incrementLoginAttemptCount() {
        mLoginAttemptCount++;
    }

    /**
     * Returns true if there have been too many failed login attempts.
     */
    public boolean tooManyFailedLoginAttempts() {
        // True once at least one attempt has been counted, so a single increment is enough.
        return mLoginAttemptCount > 0;
    }

    /**
     * Reset the number of login attempts to 0
     */
    public void resetLoginAttemptCount() {
        // The zero is written later on the main thread, not before this method returns, so an
        // increment made in between is wiped as well.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoginAttemptCount = 0;
            }
        });
    }

    private void storeJwt() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("jwt", jwt.getTokenString());
        editor.apply();
    }

    private void retrieveJwt() {
        // A missing key leaves the in-memory token untouched; a found one is written back through
        // setJwt.
        String jwtString = mPreferences.getString("jwt", null);
        if (jwtString != null) {
            JsonWebToken token = new JsonWebToken();
            token.setJwt(jwtString);
            setJwt(token);
        }
    }


}
