/*
 * Holds the app's single AppComponent, built in onCreate from an AppModule that wraps this
 * Application. Screens call getAppComponent to inject themselves, and it returns null until
 * onCreate has run.
 */
package edu.lorviza.travelregistry;

import android.app.Application;

import edu.lorviza.travelregistry.dagger.AppComponent;
import edu.lorviza.travelregistry.dagger.AppModule;
import edu.lorviza.travelregistry.dagger.DaggerAppComponent;

/**
 * Builds the Dagger graph once and hands it to every screen.
 */
public class MainApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
