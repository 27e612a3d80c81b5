/*
 * Keeps the coin balance under the key coins in the dateienfut preferences. It adds to the balance
 * while showing an animated count on a TextView, and maps a player rating to a coin value.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.text.NumberFormat;

public class Coins {

    public int getCoins(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        return sp.getInt("coins", 0);
    }

    public void addAndSaveCoins(final TextView tv, int coins, final Context ctx) {
        SharedPreferences savedValues = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedValues.edit();
        int neuerStand;
        int alterStand;
        alterStand = savedValues.getInt("coins", 0);
        neuerStand = alterStand + coins;
        editor.putInt("coins", neuerStand);
        // commit writes synchronously, so the new total is stored before the animation starts. A
        // negative coins argument lowers the balance.
        editor.commit();

        startCountAnimation(tv, alterStand, neuerStand);
    }

    private void startCountAnimation(final TextView tv, int start, int neuerstand) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, neuerstand);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Formats with the device locale's grouping; in English, 12345 is shown as 12,345.
                tv.setText("" + NumberFormat.getInstance().format((int) animator.getAnimatedValue()));
            }
        });
        animator.start();
    }

    public int getPlayerValue(int rating){
        // Ratings below 74 give a negative base, Math.pow returns NaN, the cast makes it 0, and
        // the value is 500. Rating 74 also gives 500. Rating 84 gives f = 25.5, and 25.5^3.1 is
        // about 22,950, so the value is about 23,450.
        float f = ((float)rating - 74)*2.55f;
        int value = (int) Math.pow(f, 3.1f);
        value += 500;
        return value;
    }
}
