/*
 * Hosts the main menu: a three-page ViewPager wired to the activity's shared tab strip, plus
 * promotional dialogs driven by an "adcount" counter in the "dateienfut" preferences. Each time
 * the view is created, onViewCreated bumps that counter first, then the follow and rate dialogs
 * read it, so their triggers depend on the already-incremented value. It also adopts a freshly
 * synced player list into the shared ALLESPIELER list and starts background tasks for network
 * state and player data when they are not already running or loaded. The view is inflated once and
 * reused, so pager setup runs only after a fresh inflation.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncGetPlayers;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncInet;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Menu_Holder extends Fragment {

    /**
     * Root view kept across view re-creations so onCreateView can hand back the same hierarchy
     * instead of inflating again.
     */
    View view;
    ViewPager viewPager;
    ViewPagerAdapter_Menu viewPagerAdapter;
    Typeface typeface;
    /**
     * True only when onCreateView has just inflated a new view; onViewCreated uses it to skip
     * pager and tab setup when the cached, already wired view is returned.
     */
    boolean isNewInflated = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the pager, its adapter and its selected page when the fragment
        // comes back from the back stack.
        if (view == null) {
            view = inflater.inflate(R.layout.menuholder, container, false);
            isNewInflated = true;
        } else {
            isNewInflated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setToolbar("menu");
        // Loaded before the dialogs below are built, because they apply it to their title and coin
        // labels.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        // The null check also runs setup when a reused view has never had its pager found and
        // given an adapter.
        if (isNewInflated || viewPager == null) {

            viewPager = (ViewPager) view.findViewById(R.id.viewpagerdefault);

            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            viewPagerAdapter = new ViewPagerAdapter_Menu(getChildFragmentManager(), getActivity());
            viewPager.setAdapter(viewPagerAdapter);
            ((MainActivity) getActivity()).smartTabLayout.setViewPager(viewPager);
            viewPager.setAdapter(viewPagerAdapter);

            // The tab strip's first child is the LinearLayout that holds the tab views; passing it
            // to changeTabsTypeface restyles the tabs.
            LinearLayout layout = (LinearLayout) ((MainActivity) getActivity()).smartTabLayout.getChildAt(0);
            ((MainActivity) getActivity()).changeTabsTypeface(layout, 0);

            // Opens on the middle page, index 1, which ViewPagerAdapter_Menu maps to the single
            // player fragment.
            viewPager.setCurrentItem(1);
        }

        // Must run before the two dialog checks, which read "adcount" after this commit: a stored
        // 9 becomes 10 here, and rateAppDialog then sees 10.
        increaseAdCount();
        instaAdDialog();
        rateAppDialog();

        // A synced list is adopted only when it holds more than 2000 players; either way it is
        // emptied and set to null so it is handled once. addAll copies its elements before clear()
        // empties that same list, so this order matters.
        if (ALLESPIELER.ALLESPIELERsynced != null) {
            if (ALLESPIELER.ALLESPIELERsynced.size() > 2000) {
                ALLESPIELER.ALLESPIELER.clear();
                ALLESPIELER.ALLESPIELER.addAll(ALLESPIELER.ALLESPIELERsynced);
            }
            ALLESPIELER.ALLESPIELERsynced.clear();
            ALLESPIELER.ALLESPIELERsynced = null;
        }

        // The activity's static flag prevents starting a second AsyncInet while one is running.
        if (!MainActivity.asyncInetRunning)
            new AsyncInet(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Player data is loaded when either the full player list or the user's own cards are still
        // missing.
        if (ALLESPIELER.ALLESPIELER == null || ALLESPIELER.myCards == null)
            new AsyncGetPlayers(getActivity(), true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Builds a view intent for a profile URL: if the Instagram app is installed, the intent
     * targets that app with a "_u/<username>" link; otherwise it carries the plain URL.
     * getPackageInfo throws NameNotFoundException for an absent package, which falls through to
     * the plain URL.
     */
    public Intent getInstaIntent(PackageManager packageManager, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (packageManager.getPackageInfo("com.instagram.android", 0) != null) {
                // The trailing slash is stripped so the last path segment is the username: a URL
                // ending in "/abc/" becomes one ending in "/abc", and lastIndexOf("/") + 1 then
                // yields "abc".
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                intent.setPackage("com.instagram.android");
                return intent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Instagram app not installed: open the profile URL in the browser
        intent.setData(Uri.parse(url));
        return intent;
    }


    /**
     * Tries the store app's market scheme first; when no activity handles it,
     * ActivityNotFoundException switches to the store's web page for the same package name.
     */
    public void rateInPlaystore() {
        try {
            String pn = getActivity().getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pn)));
        } catch (ActivityNotFoundException anfe) {
            String pn = getActivity().getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pn)));
        }
    }


    /**
     * Shows the rate offer when the incremented counter is a multiple of 10 above 2 (10, 20, 30
     * and so on) and the offer has not been tapped yet. Only a tap on the image sets
     * "ratedialogclicked"; cancelling the dialog leaves it unset, so the offer returns at the next
     * multiple.
     */
    private void rateAppDialog() {
        final SharedPreferences pref = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        int adcount = pref.getInt("adcount", 0);
        boolean rated = pref.getBoolean("ratedialogclicked", false);

        if (!rated) {
            if (adcount % 10 == 0 && adcount > 2) {//every 10th ad
                final Dialog dialog = new Dialog(getActivity(), R.style.Dialogstyle);
                // requestFeature has to be called before setContentView, or the window rejects it.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_dialog);
                dialog.setCancelable(true);

                final TextView title = dialog.findViewById(R.id.ad_title);
                title.setTypeface(typeface, Typeface.BOLD);
                ImageView iv = dialog.findViewById(R.id.ad_iv);
                TextView coins = dialog.findViewById(R.id.ad_coins_tv);
                coins.setTypeface(typeface, Typeface.BOLD);

                title.setText("RATE THE GAME\n\u2605\u2605\u2605\u2605\u2605");
                iv.setImageResource(R.drawable.playstore_icon);
                coins.setText("100,000");

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commit() writes the flag synchronously, before the coins are granted and
                        // the store opens.
                        editor.putBoolean("ratedialogclicked", true);
                        editor.commit();
                        dialog.dismiss();
                        ((MainActivity) getActivity()).rewardCoins(100000);
                        rateInPlaystore();
                    }
                });
                dialog.show();
            }
        }
    }


    /**
     * Uses the same layout and reward as rateAppDialog, but adding 5 offsets the trigger: stored
     * counts 5, 15, 25 become 10, 20, 30 here. Because the two offers need counts that differ by 5
     * modulo 10, they never appear on the same visit.
     */
    private void instaAdDialog() {
        final SharedPreferences pref = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        int adcount = pref.getInt("adcount", 0);
        boolean rated = pref.getBoolean("instadialogclicked", false);

        // The offset applies only to this local copy and is never written back to preferences.
        adcount += 5;

        if (!rated) {
            if (adcount % 10 == 0 && adcount > 2) {//every 10th ad
                final Dialog dialog = new Dialog(getActivity(), R.style.Dialogstyle);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_dialog);
                dialog.setCancelable(true);

                final TextView title = dialog.findViewById(R.id.ad_title);
                title.setTypeface(typeface, Typeface.BOLD);
                final ImageView iv = dialog.findViewById(R.id.ad_iv);
                TextView coins = dialog.findViewById(R.id.ad_coins_tv);
                coins.setTypeface(typeface, Typeface.BOLD);

                title.setText("FOLLOW US");
                iv.setImageResource(R.drawable.instalogo_big);
                coins.setText("100,000");

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putBoolean("instadialogclicked", true);
                        editor.commit();
                        dialog.dismiss();
                        ((MainActivity) getActivity()).rewardCoins(100000);
                        Intent intent = getInstaIntent(getActivity().getPackageManager(), "https://www.instagram.com/example_studio/");
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Reads "adcount", which defaults to 0 when absent, and stores it plus one synchronously.
     */
    public void increaseAdCount() {
        final SharedPreferences pref = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        int adcount = pref.getInt("adcount", 0);
        editor.putInt("adcount", adcount + 1);
        editor.commit();
    }

    /**
     * Builds a non-cancelable dialog, so the only way out is tapping the image, which sets
     * "onemio" and grants 1,500,000 coins; once that flag is set the dialog is not built again.
     */
    private void oneMioEntschaedigung() {
        final SharedPreferences pref = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        boolean ratemio = pref.getBoolean("onemio", false);

        if (!ratemio) {
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialogstyle);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_dialog);
            dialog.setCancelable(false);

            final TextView title = dialog.findViewById(R.id.ad_title);
            title.setTextSize(18);
            title.setTypeface(typeface);
            final ImageView iv = dialog.findViewById(R.id.ad_iv);
            TextView coins = dialog.findViewById(R.id.ad_coins_tv);
            coins.setTypeface(typeface);

            title.setText("1.5 Mio coins for everyone, because cards could be missing!");
            iv.setImageResource(R.drawable.coins_little);
            coins.setText("1,500,000");

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.putBoolean("onemio", true);
                    editor.commit();
                    dialog.dismiss();
                    ((MainActivity) getActivity()).rewardCoins(1500000);
                }
            });
            dialog.show();
        }
    }


}
