/*
 * Supplies the menu pager's three pages (multiplayer, single player, my club) from fragment
 * instances held by MainActivity rather than creating new ones, and labels their tabs from
 * tabtitlearray.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter_Menu extends FragmentPagerAdapter {
    String[] tabtitlearray = {"MULTIPLAYER", "SINGLE PLAYER", "MY CLUB"};
    Context ctx;

    /**
     * ctx must be the MainActivity, because getItem casts it to reach the page fragments.
     */
    public ViewPagerAdapter_Menu(FragmentManager fm, Context ctx1) {
        super(fm);
        ctx = ctx1;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ((MainActivity) ctx).menu_fragment1_multiplayer;
            case 1:
                return ((MainActivity) ctx).menu_fragment2_singlePlayer;
            case 2:
                return ((MainActivity) ctx).menu_fragment3_myClub;
            default:
                return null;
        }

    }

    /**
     * position indexes tabtitlearray directly, so it must stay below getCount(), which matches the
     * array's three entries.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabtitlearray[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
