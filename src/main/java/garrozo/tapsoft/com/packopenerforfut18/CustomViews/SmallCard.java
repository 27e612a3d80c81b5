/*
 * Shows one player as a small card. setUpCard passes its seven child views and a Player to
 * CardDetails, stores the player and the field slot, and reveals the text and image views.
 * setCardEmpty hides those views, shows the empty-slot drawable and clears both fields.
 * Construction inflates the layout, binds the views and ends empty, so getPlayer returns null and
 * myPosition is -1 until setUpCard runs.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SmallCard extends LinearLayout {
    AutoResizeTextView name;
    AutoResizeTextView position;
    AutoResizeTextView rating;
    ImageView card;
    ImageView badge;
    ImageView nation;
    ImageView face;
    Player player;
    /**
     * Field slot this card was set up for; -1 marks an empty card, the value set both here and by
     * setCardEmpty.
     */
    public int myPosition = -1;

    public SmallCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating into this view must come before initialize, which looks up the child views by
        // id.
        LayoutInflater.from(context).inflate(R.layout.smallcard, this);
        initialize(context);
    }

    void initialize(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "cond.otf");
        // get views
        name = (AutoResizeTextView) findViewById(R.id.name_s);
        position = (AutoResizeTextView) findViewById(R.id.position_s);
        rating = (AutoResizeTextView) findViewById(R.id.rating_s);
        card = (ImageView) findViewById(R.id.card_s);
        badge = (ImageView) findViewById(R.id.badge_s);
        nation = (ImageView) findViewById(R.id.country_s);
        face = (ImageView) findViewById(R.id.face_s);
        // set fonts
        position.setTypeface(typeface);
        name.setTypeface(typeface);
        rating.setTypeface(typeface, Typeface.BOLD);
        // Starts every new card empty, so the player views stay hidden until setUpCard is called.
        setCardEmpty();
    }


    // card view below box info is set on this object
    public void setUpCard(Player player, int positionOnField) {
        // set all elements of player card
        CardDetails details = new CardDetails(getContext());
        // The card background view is passed too but is not made visible below, since setCardEmpty
        // only swaps its image and never hides it.
        details.setSmallCard(name, rating, position, nation, badge, face, card, player);
        // set player
        this.player = player;
        // set card visible
        name.setVisibility(VISIBLE);
        position.setVisibility(VISIBLE);
        rating.setVisibility(VISIBLE);
        badge.setVisibility(VISIBLE);
        nation.setVisibility(VISIBLE);
        face.setVisibility(VISIBLE);
        // set which position on the field he plays
        myPosition = positionOnField;
    }

    // when we drafted a card - we drafted it for concrete position -> empty it
    public void setCardEmpty() {
        myPosition = -1;
        player = null;
        name.setVisibility(INVISIBLE);
        position.setVisibility(INVISIBLE);
        rating.setVisibility(INVISIBLE);
        card.setImageResource(R.drawable.formation_empty);
        badge.setVisibility(INVISIBLE);
        nation.setVisibility(INVISIBLE);
        face.setVisibility(INVISIBLE);
    }

    public Player getPlayer() {
        return this.player;
    }
}
