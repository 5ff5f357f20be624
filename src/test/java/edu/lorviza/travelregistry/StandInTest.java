package edu.lorviza.travelregistry;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.RegistryServer;

/**
 * Runs each test against a fresh stand-in server, with the app's setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected RegistryServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife keeps "a click is being handled" in a static; a test that ended before it
        // was cleared must not leave the next test's first click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new RegistryServer(0, 0);
        server.start();
        System.setProperty("travelregistry.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("travelregistry.server");
    }

    protected MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** A service as the app's Dagger component builds it. */
    @SuppressWarnings("unchecked")
    protected <T> T service(Class<T> type) throws Exception {
        Object component = app().getAppComponent();
        java.lang.reflect.Method getter = component.getClass().getDeclaredMethod("get" + type.getSimpleName());
        getter.setAccessible(true);
        return (T) getter.invoke(component);
    }

    /** Stores a JWT that the stand-in issued for the user, as a past sign-in left it. */
    protected void signIn(String netid) throws Exception {
        Request request = new Request.Builder().url(server.address() + "/tokens/" + netid).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            app().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
                    .putString("jwt", response.header("x-msu-greenteam-jwt")).commit();
        }
    }

    private final java.util.Map<Activity, ActivityController<?>> mControllers = new java.util.HashMap<>();

    /** Starts the activity of an intent, as the system would, and brings it to the front. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Brings an activity back to the front, as when the screen above it closes; its state was saved when it stopped. */
    protected <T extends Activity> T returnTo(T activity) {
        mControllers.get(activity).pause().stop().saveInstanceState(new android.os.Bundle()).restart().start().resume();
        return activity;
    }

    /** Starts the launcher activity that the manifest names. */
    protected Activity launchApp() throws Exception {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Waits for the app to start an activity, checks that it is the expected one, and starts it. */
    protected <T extends Activity> T next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started",
                () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return launch(started[0]);
    }

    /** Every view of the type in the tree under root, depth first. */
    protected static <T extends android.view.View> java.util.List<T> viewsOf(android.view.View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Clicks a view once the clicks before it have settled (ButterKnife ignores a click that follows another at once). */
    protected void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }
}
