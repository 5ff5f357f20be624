package edu.lorviza.travelregistry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user would, with Robolectric as its host: the stand-in server runs, the
 * setting points at it, the launcher activity starts, and each activity the app starts is brought
 * up in turn until it settles. A picture of the screen it lands on goes to the file named by the
 * property "picture" (default target/start.png).
 *
 *     mvn test -Dtest=AppStart -Dpicture=start.png
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends StandInTest {

    @Test
    public void start() throws Exception {
        Activity screen = launchApp();
        for (int settle = 0; settle < 50; settle++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started != null) {
                screen = launch(started);
                settle = 0;
            }
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("picture", "target/start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName());
    }
}
