/*
 * Shows the My Club menu: six tiles, a collection progress bar and three card previews. Five tiles
 * switch MainActivity to the cards, collections, saved drafts, saved squads and saved packs
 * screens, and the sixth opens an external profile. Tile lookups and listeners are set once per
 * inflated view, but the progress animation and card previews are redone on every view creation
 * from ALLESPIELER's static lists. Progress is the owned share of all players in tenths of a
 * percent, animated from zero. getInstaIntent prefers the installed app's profile page and falls
 * back to the given web address.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Menu_Fragment3_MyClub extends Fragment{

    ImageView cards_iv, collections_iv, savedDrafts_iv, savedSquads_iv, savedPacks_iv, info_iv;

    /**
     * Kept across view destruction so onCreateView returns the same view.
     */
    View view;

    boolean isNewInflated = true;
    BigCard bestcard1, bestcard2, bestcard3;

    ProgressBar collectionsProgress;
    AutoResizeTextView collections_progress_tv;

    Typeface typefacecond;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState ) {

        if (view == null) {
            // nicht gespeichert -> neu bauen
            view = inflater.inflate(R.layout.menu_fragment3_myclub, container, false);
            isNewInflated = true;
        }else{

            isNewInflated = false;
        }

        return view;
    }

    /**
     * Animates from 0 to collectionsProgress over 1.5 seconds; the bar gets the raw value and the
     * text gets the value divided by 10 with integer division, e.g. 257 shows 25%.
     */
    private void collectionsAnim(final AutoResizeTextView tv, final ProgressBar progressBar, int collectionsProgress){
        ValueAnimator collectionsAnim = ValueAnimator
                .ofInt(0, collectionsProgress);
        collectionsAnim.setDuration(1500);

        collectionsAnim
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        tv.setText(((Integer) animation.getAnimatedValue()/10) + "%");

                        progressBar.setProgress(((Integer) animation.getAnimatedValue()));
                    }
                });
        collectionsAnim.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null cards_iv also triggers setup, so lookups and listeners run on the first pass even
        // if isNewInflated is false.
        if (isNewInflated || cards_iv == null){
            bestcard1 = view.findViewById(R.id.bestcard1);
            bestcard2 = view.findViewById(R.id.bestcard2);
            bestcard3 = view.findViewById(R.id.bestcard3);

            // Typeface
            typefacecond = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");
            collectionsProgress = view.findViewById(R.id.collectionsprogress_menu);
            collections_progress_tv = view.findViewById(R.id.collections_tv_progress);

            collections_progress_tv.setTypeface(typefacecond, Typeface.BOLD);

            // The cards tile is looked up under this layout's quickdraft_iv id.
            cards_iv = view.findViewById(R.id.quickdraft_iv);
            collections_iv = view.findViewById(R.id.collections_iv);
            savedDrafts_iv = view.findViewById(R.id.savedDrafts_iv);
            savedSquads_iv = view.findViewById(R.id.savedSquads_iv);
            savedPacks_iv = view.findViewById(R.id.savedPacks_iv);
            info_iv = view.findViewById(R.id.info_iv);

            cards_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity)getActivity()).changeFragment("cards");
                }
            });
            collections_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity)getActivity()).changeFragment("collections");
                }
            });
            savedDrafts_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity)getActivity()).changeFragment("savedDraftsPick");
                }
            });
            savedSquads_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity)getActivity()).changeFragment("savedSquadsPick");
                }
            });
            savedPacks_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity)getActivity()).changeFragment("savedPacksPick");
                }
            });

            info_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent instaIntent =  getInstaIntent(getActivity().getPackageManager(), "https://www.instagram.com/tapsoft/");

                    startActivity(instaIntent);
                }
            });
        }
        // Owned cards divided by all players, times 1000: 250 of 1000 gives 250, shown as 25%.
        // With an empty ALLESPIELER list the float division gives Infinity, or NaN when myCards is
        // also empty, and the int cast turns these into Integer.MAX_VALUE or 0.
        if (ALLESPIELER.ALLESPIELER != null && ALLESPIELER.myCards != null && collections_progress_tv != null && collectionsProgress !=  null){
            collectionsAnim(collections_progress_tv, collectionsProgress, (int) (((float)ALLESPIELER.myCards.size()/(float) ALLESPIELER.ALLESPIELER.size())*1000));

        }
        // The first three entries of myCards are shown when there are at least three; otherwise,
        // or when myCards is null, all three previews are hidden with alpha 0.
        if (ALLESPIELER.myCards != null){
            if (ALLESPIELER.myCards.size() >= 3){
                bestcard1.setUpCard(ALLESPIELER.myCards.get(0),getActivity());
                bestcard2.setUpCard(ALLESPIELER.myCards.get(1),getActivity());
                bestcard3.setUpCard(ALLESPIELER.myCards.get(2),getActivity());
                bestcard1.setAlpha1();
                bestcard2.setAlpha1();
                bestcard3.setAlpha1();
            }else{
                bestcard1.setAlpha0();
                bestcard2.setAlpha0();
                bestcard3.setAlpha0();
            }
        }else{
            bestcard1.setAlpha0();
            bestcard2.setAlpha0();
            bestcard3.setAlpha0();
        }
    }


    // opens the profile in the Instagram app if installed, otherwise the given URL
    public Intent getInstaIntent(PackageManager pm, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch then falls through to the web fallback below.
            if (pm.getPackageInfo("com.instagram.android", 0) != null)
            {
                // A trailing slash is dropped first so the last path segment is the user name,
                // e.g. a/b/name/ gives name.
                if (uri.endsWith("/")) {
                    uri = uri.substring(0, uri.length() - 1);
                }
                final String username = uri.substring(uri.lastIndexOf("/") + 1);
                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                // Binding the intent to the app's package makes only that app resolve it, so the
                // profile opens there.
                intent.setPackage("com.instagram.android");
                return intent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the app is missing; the unchanged uri opens with whatever handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(uri));
        return intent;
    }

}
