/*
 * Launches the app through Host.start and checks the first screen: the menu fragment, three tabs
 * titled MULTIPLAYER, SINGLE PLAYER and MY CLUB in that order, the pager on the middle page, 176
 * entries in ALLESPIELER and an empty myCards. A second test taps every tab and checks that the
 * pager follows and that each page shows some text.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMenuWithSinglePlayerSelected() {
        MainActivity activity = Host.start();

        assertEquals("menu", activity.currentFragmentString);
        // The tab views are read from the first child of smartTabLayout, which is the LinearLayout
        // of tabs that SmartTabLayout builds.
        LinearLayout tabs = (LinearLayout) activity.smartTabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("MULTIPLAYER", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("SINGLE PLAYER", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("MY CLUB", ((TextView) tabs.getChildAt(2)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpagerdefault);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(176, ALLESPIELER.ALLESPIELER.size());
        assertTrue(ALLESPIELER.myCards.isEmpty());
    }

    @Test
    public void everyMenuTabOpens() {
        MainActivity activity = Host.start();
        LinearLayout tabs = (LinearLayout) activity.smartTabLayout.getChildAt(0);
        ViewPager pager = activity.findViewById(R.id.viewpagerdefault);
        // The order 0, 2, 1 starts from the selected page 1, so each tap moves the pager to a
        // different page, and the loop ends back on the starting page.
        for (int i : new int[]{0, 2, 1}) {
            tabs.getChildAt(i).performClick();
            Host.idle(0);
            assertEquals(i, pager.getCurrentItem());
            // Host.texts must collect text from the pager, so an empty page fails here even when
            // the page index is right.
            assertTrue(Host.texts(pager).length() > 0);
        }
    }
}
