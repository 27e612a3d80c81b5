/*
 * A SmallCard variant for substitute and reserve slots that adds a rotating switch icon over the
 * card. setUpCard and setCardEmpty behave as in SmallCard: they set or clear the player and field
 * slot and show or hide the name, position, rating, badge, nation and face views. enableSwichAnim
 * spins the icon and dims only the card background image; stopSwichAnim cancels and clears the
 * spin and restores full opacity. Construction inflates its own layout, binds the views and ends
 * with the card empty.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SmallCardSubRes extends LinearLayout {
    AutoResizeTextView name;
    AutoResizeTextView position;
    AutoResizeTextView rating;
    ImageView card;
    ImageView badge;
    ImageView nation;
    ImageView face;
    ImageView rotate_iv;
    Player player;
    /**
     * -1 means no player; set to the caller's slot index by setUpCard.
     */
    public int myPosition = -1;
    /**
     * Non-null only between enableSwichAnim and stopSwichAnim.
     */
    Animation rotateAnimation;

    public SmallCardSubRes(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.smallcard_subres, this);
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
        // rotate_iv is not hidden here, so its starting visibility comes from the layout file.
        rotate_iv = (ImageView) findViewById(R.id.rotate_iv);
        // Runs after every view lookup because it touches all of them except rotate_iv.
        setCardEmpty();
    }

    // reserve players are drafted on top of this card
    public void setUpCard(Player player, int positionOnField) {
        // set all elements of player card
        CardDetails details = new CardDetails(getContext());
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

    public void enableSwichAnim(Context context) {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation);
        rotate_iv.startAnimation(rotateAnimation);
        rotate_iv.setVisibility(VISIBLE);
        // Only the card background is dimmed to 0.9; name, rating and the other views keep full
        // opacity and stay visible, unlike the formation wrapper, which hides its labels.
        card.setAlpha(0.9f);
    }

    public void stopSwichAnim() {
        // The null check lets this run on a card that never entered switch mode.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = null;
        rotate_iv.setVisibility(INVISIBLE);
        rotate_iv.clearAnimation();
        card.setAlpha(1f);
    }

}
