package edu.lorviza.travelregistry;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        server = new RegistryServer(0, minimumVersion());
        server.start();
        System.setProperty("travelregistry.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("travelregistry.server");
    }

    /** The lowest app version the stand-in accepts. */
    protected int minimumVersion() {
        return 0;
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
