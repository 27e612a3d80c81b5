package garrozo.tapsoft.com.packopenerforfut18;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.Splash;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/** Starts the app as the device would: the launcher activity, then the activity it hands on to. */
public final class Host {
    private static boolean picassoReady;
    /** The controller of the last started MainActivity, to end it as the system would. */
    public static ActivityController<MainActivity> controller;

    private Host() {}

    public static MainActivity start() {
        if (!picassoReady) {
            Robolectric.setupContentProvider(PicassoProvider.class);
            picassoReady = true;
        }
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        long end = System.currentTimeMillis() + 30000;
        while (next == null && System.currentTimeMillis() < end) {
            idle(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("Splash did not start the menu");
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(0);
        return controller.get();
    }

    /** Runs what the main thread has queued, after letting background tasks work for ms. */
    public static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Changes the screen as the app does and lets it settle. */
    public static Fragment show(MainActivity activity, String screen) {
        activity.changeFragment(screen);
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    /** Whether the whole text of t fits in its width, after layout. */
    public static boolean fits(TextView t) {
        return t.getWidth() > 0 && t.getPaint().measureText(t.getText().toString()) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight();
    }

    /** The texts of every shown TextView under view, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
