/*
 * Fills the menu bar's coins and cards counters. The coins text goes through Coins.addAndSaveCoins
 * with an amount of 0, and the card count is read from the private preferences file under
 * cardssize (0 when absent). Both counters get the bold condensed asset font.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;

public class MenuBarSetup {

    void setMenuBar(TextView coins_tv, TextView cards_tv, Context context){
        int coins = 0;

        Coins coinsClass = new Coins();
        coinsClass.addAndSaveCoins(coins_tv, coins,context);

        SharedPreferences settings = context.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        cards_tv.setText("" + settings.getInt("cardssize", 0));


        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"cond.otf");
        coins_tv.setTypeface(typeface, Typeface.BOLD);

        cards_tv.setTypeface(typeface, Typeface.BOLD);
    }

}
