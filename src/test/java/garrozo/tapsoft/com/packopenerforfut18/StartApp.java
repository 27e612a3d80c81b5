/*
 * Runs the launcher activity through Host.start, prints the name of the fragment it reports and
 * the texts Host.texts collects from the whole window, then draws the window's decor view into a
 * bitmap and saves it as a PNG file, printing where it went.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * The start command (see README): runs the launcher activity under Robolectric, waits for the menu,
 * prints what the screen shows and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Host.start();
        View screen = activity.getWindow().getDecorView();
        System.out.println("=== screen: " + activity.currentFragmentString + " ===");
        System.out.print(Host.texts(screen));
        // The bitmap takes the decor view's laid-out size; if layout has left a width or height of
        // zero, createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder does not exist yet.
        File file = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + file.getAbsolutePath() + " ===");
    }
}
