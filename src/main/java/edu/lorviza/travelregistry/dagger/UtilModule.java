/*
 * Binds two app-wide helpers as singletons: a JwtStore backed by private SharedPreferences taken
 * from the application context, and a TripStore built with no arguments.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import edu.lorviza.travelregistry.utils.JwtStore;
import edu.lorviza.travelregistry.utils.TripStore;

import javax.inject.Singleton;

@dagger.Module
public class UtilModule {

    @Provides
    @Singleton
    JwtStore provideJwtStore(Application application) {
        // Renaming "AppPreferences" would leave previously stored values unread.
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return new JwtStore(sharedPreferences);
    }

    @Provides
    @Singleton
    TripStore provideTripStore() {
        // Takes no dependencies, so its single instance is simply constructed the first time it is
        // requested.
        return new TripStore();
    }
}
