/*
 * Shows the single-player menu with draft, packs and squad builder tiles, each of which asks
 * MainActivity to switch fragment. When MainActivity's payForDraft is set, the draft tile first
 * asks for confirmation and starts a draft only if the player has at least 15,000 coins, then
 * takes them off with rewardCoins(-15000). The lightning icon is refreshed on every view creation
 * from MainActivity's lightningPacks, while tile listeners are attached once per inflated view.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Menu_Fragment2_SinglePlayer extends Fragment{

    ImageView draft_iv, packs_iv, squadbuilder_iv, boltLightning;
    /**
     * Kept across view destruction so onCreateView can return the same view.
     */
    View view;

    boolean isNewInflated = true;

    LayoutInflater layoutInflater;
    Typeface typeface, typefacecond;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState ) {

        if (view == null) {
            // nicht gespeichert -> neu bauen
            view = inflater.inflate(R.layout.menu_fragment2_singleplayyer, container, false);
            isNewInflated = true;
        }else{

            isNewInflated = false;
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        System.out.println("onviewcr menu");
        ((MainActivity)getActivity()).setToolbar("menu");

        // Typeface
        typefacecond = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");
        boltLightning = view.findViewById(R.id.boltmenu);

        // Checked on each view creation, so the icon follows the current lightningPacks list
        // whenever the menu is shown again.
        if (((MainActivity)getActivity()).lightningPacks.size() > 0){
            boltLightning.setVisibility(View.VISIBLE);
        }else{
            boltLightning.setVisibility(View.INVISIBLE);
        }

        // Also runs when draft_iv is still null, so tile fields and listeners are set on the first
        // pass that reaches here.
        if (isNewInflated || draft_iv == null) {
            draft_iv = view.findViewById(R.id.draft_iv);
            packs_iv = view.findViewById(R.id.packs_iv);
            squadbuilder_iv = view.findViewById(R.id.squadbuilder_iv);
            // OnClick

            draft_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With payForDraft false, the draft opens at no cost and without a dialog.
                    if (((MainActivity) getActivity()).payForDraft){

                        // The balance is read when the tile is tapped, and the YES handler
                        // compares against this value.
                        final int coins = new Coins().getCoins(getActivity());

                        new MaterialDialog.Builder(getActivity())
                                .title("DRAFT")
                                .content("Dou want to start DRAFT for 15,000 coins?")
                                .positiveText("YES")
                                .negativeText("CANCEL")
                                .itemsColor(Color.parseColor("#FFFF008C"))
                                .negativeColor(Color.parseColor("#FFFF008C"))
                                .positiveColor(Color.parseColor("#FFFF008C"))
                                .typeface(Typeface.create(typefacecond, Typeface.BOLD), typefacecond)
                                .itemsColor(Color.BLACK)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // 15,000 coins passes the check; 14,999 only shows the
                                        // toast and nothing is charged.
                                        if (coins >= 15000){
                                            ((MainActivity) getActivity()).changeFragment("draft");
                                            ((MainActivity)getActivity()).rewardCoins(-15000);
                                        }else{
                                            MainActivity.showToast("You don't have enough coins!", getActivity(), true);
                                        }
                                    }
                                })
                                .show();
                    }else{
                        ((MainActivity) getActivity()).changeFragment("draft");
                    }
                }
            });

            // Packs and squad builder open without any coin check.
            packs_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) getActivity()).changeFragment("openPacks");
                }
            });
            squadbuilder_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    ((MainActivity) getActivity()).changeFragment("squadBuilder");
                }
            });
        }
    }
}
