package garrozo.tapsoft.com.packopenerforfut18.AnfangSync;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * Start screen: loads the saved players, cards, squads, packs and drafts, then opens MainActivity
 * and finishes, so MainActivity finds the static lists filled.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(Color.parseColor("#FF1E1E1E"));
        layout.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);

        new AsyncGetPlayers(this, true) {
            @Override
            protected void onPostExecute(Void aVoid) {
                startActivity(new Intent(Splash.this, MainActivity.class));
                finish();
            }
        }.execute();
    }
}
