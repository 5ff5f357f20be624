package edu.lorviza.travelregistry.dagger;

import android.app.Application;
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
        // Mode 0 is Context.MODE_PRIVATE. Renaming "AppPreferences" would leave previously stored
        // values unread.
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("AppPreferences", 0);
        return new JwtStore(sharedPreferences);
    }

    @Provides
    @Singleton
    TripStore provideTripStore() {
        return new TripStore();
    }
}
