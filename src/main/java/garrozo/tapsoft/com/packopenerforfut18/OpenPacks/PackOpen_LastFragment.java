/*
 * Shows a pack cover and, once it is tapped, builds a pack and hands it to the opening animation.
 * When the view is created it reads the cover image, pack price and special code from fields set
 * on MainActivity, and deducts the price from the coins right away. Tapping the cover passes the
 * special code to NewPack, builds the player list, fills the big card from the first player,
 * starts OpeningAnimation, and hides the toolbar's up navigation. The hosting activity must be
 * MainActivity, since every getActivity() result is cast to it.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class PackOpen_LastFragment extends Fragment {

    // Variables for layout
    RelativeLayout hole_layout;
    /**
     * Pack cover image; it is the only trigger for building a pack and is made unclickable after
     * the first tap.
     */
    private ImageView deckblatt;
    private Context ctx;
    private CardDetails cd;
    private ArrayList<Player> pack_ArrayList;

    private NewPack newpack;
    /**
     * Array read from NewPack after each pack is built and passed to OpeningAnimation with the
     * player list.
     */
    private int[] newArray;

    PercentRelativeLayout left_walkout_layout;
    PercentRelativeLayout right_walkout_layout;
    /**
     * Card view that shows the first player of the pack; it starts transparent (see initVars).
     */
    BigCard bigCard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // it.
        return  inflater.inflate(R.layout.pack_rolemodel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity)getActivity()).setToolbar("packOpenLastFragment");
        ctx = getActivity();
        newpack = new NewPack(ctx);
        cd = new CardDetails(ctx);

        // Must run before the lines below, which use deckblatt and hole_layout.
        initVars(view);

        deckblatt.setImageResource(((MainActivity)getActivity()).newPackImage);
        hole_layout.setBackgroundResource(R.drawable.staddachnormal);

        // Deduct the pack price from the MainActivity coins
        ((MainActivity)getActivity()).rewardCoins(((MainActivity)getActivity()).pack_price * (-1));

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");

        left_walkout_layout = (PercentRelativeLayout)view.findViewById(R.id.walkout_left_layout);
        right_walkout_layout = (PercentRelativeLayout)view.findViewById(R.id.walkout_right_layout);

        // Both walkout layouts start fully transparent.
        left_walkout_layout.setAlpha(0);
        right_walkout_layout.setAlpha(0);

        deckblatt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The code is read at tap time, so the pack uses whatever value MainActivity
                    // holds at that moment.
                    newpack.setSpecialCode(((MainActivity)getActivity()).specialCode);

                    // Blocks further taps so a second pack and a second animation cannot start
                    // over the first.
                    deckblatt.setClickable(false);

                    pack_ArrayList = new ArrayList<>();
                    pack_ArrayList = newpack.newPack(ctx);
                    // Fetched right after newPack(), together with the list it goes with into
                    // OpeningAnimation.
                    newArray = newpack.getNewArray();

                    // if the pack contains players, set up the big card
                    if(pack_ArrayList != null && pack_ArrayList.size() > 0){

                        // Initialize Bigcard, equals player 0 from pack
                        cd.setBigCard(bigCard, pack_ArrayList.get(0));

                        // Initialize opening Animation
                        new OpeningAnimation(hole_layout, ctx, bigCard, pack_ArrayList, newArray, deckblatt, bigCard.getCard(),
                                bigCard.getRating(), bigCard.getPosition(), bigCard.getName(),bigCard.getPac(),
                                bigCard.getDri(),bigCard.getSho(),bigCard.getDef(),bigCard.getPas(),
                                bigCard.getPhy(),bigCard.getBadge(), bigCard.getNation(), bigCard.getFace());
                    }

                    ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);


                }
            });
    }

    /**
     * Looks up the cover, big card and pack layout in the inflated view and hides the big card, so
     * only the cover shows until a pack is opened.
     */
    private void initVars(View view) {
        deckblatt = (ImageView)view.findViewById(R.id.deckblatt);
        bigCard = (BigCard)view.findViewById(R.id.bigcard_pack);
        bigCard.setAlpha0();
        hole_layout = (RelativeLayout)view.findViewById(R.id.pack_layout);
    }
}
