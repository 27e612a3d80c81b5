/*
 * Supplies the three open-packs tabs to a view pager. The fragment instances are not created here;
 * they are read from fields on MainActivity, so the context passed in must be that activity.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

public class ViewPagerAdapter_OpenPacksMainActivity extends FragmentPagerAdapter{

    Context ctx;
    String[] tabtitlearray = {"PACKS", "LIGHTNING ROUND", "MY PACKS"};

    public ViewPagerAdapter_OpenPacksMainActivity(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){

            case 0:
                return ((MainActivity)ctx).fragment1_packs;
            case 1:
                return ((MainActivity)ctx).fragment2_lightningRound;
            case 2:
                return ((MainActivity)ctx).fragment3_mySavedPacks;
        }
        // Reached only for a position outside 0 to 2; getCount keeps the pager from asking for
        // one.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share their index with the getItem cases, so 0 is "PACKS".
        return tabtitlearray[position];
    }

    @Override
    public int getCount() {
        return tabtitlearray.length;
    }

}
