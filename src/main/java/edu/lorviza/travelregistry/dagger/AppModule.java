package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the Application to the graph; the app supplies it when it builds the component.
 */
@dagger.Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
