/*
 * Wraps a SmallCard with a chemistry label, a position label and a rotating switch icon, and
 * toggles between a normal look and a switch-mode look. enableSwichAnim starts the rotation, hides
 * both labels, tints the position background and dims the inner card; stopSwichAnim undoes each of
 * those steps. The inner card is exposed through getSmallCard so callers fill or empty it
 * directly.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class SmallCardFormation extends LinearLayout {

    SmallCard smallCard;
    AutoResizeTextView chemistrySmallCard;
    AutoResizeTextView positionlayout_tv;
    ImageView positionlayout_iv;
    ImageView rotate_iv;
    /**
     * Held between enableSwichAnim and stopSwichAnim so the running rotation can be cancelled;
     * null when no switch animation is active.
     */
    Animation rotateAnimation;

    public SmallCardFormation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.small_card_formation, this);
        initialize(context);
    }

    void initialize(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "cond.otf");
        rotate_iv = (ImageView) findViewById(R.id.rotate_iv);
        positionlayout_iv = (ImageView) findViewById(R.id.positionlayout_iv);
        chemistrySmallCard = (AutoResizeTextView) findViewById(R.id.chemistry_smallcard);
        chemistrySmallCard.setTypeface(typeface);
        positionlayout_tv = (AutoResizeTextView) findViewById(R.id.positionlayout_tv);
        positionlayout_tv.setTypeface(typeface);
        // The nested SmallCard inflates itself from its own layout while this layout is inflated,
        // so it is already empty when found here.
        smallCard = (SmallCard) findViewById(R.id.smallcard);
    }

    public TextView getPositionTv() {
        return this.positionlayout_tv;
    }

    public void setChemistrySmallCard(int chem) {
        // For chem 7 the label reads "CH: 7"; the colour is set back to white on every call.
        chemistrySmallCard.setText("CH: " + chem);
        chemistrySmallCard.setTextColor(Color.WHITE);
    }

    // swich btn animation when you want to swich two players
    // swich btn replaces : chem layout and positionlayout and smallcard becomes transparent
    public void enableSwichAnim(Context context) {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation);
        rotate_iv.startAnimation(rotateAnimation);
        positionlayout_iv.setBackgroundResource(R.drawable.positionlayout_pink);
        rotate_iv.setVisibility(VISIBLE);
        positionlayout_tv.setVisibility(INVISIBLE);
        chemistrySmallCard.setVisibility(INVISIBLE);
        // Alpha 0.9 dims the card slightly while keeping it visible under the spinning icon.
        smallCard.setAlpha(0.9f);
    }

    // we choosed the player we want to swich with
    // swich btn is replaced by : chem layout and positionlayout and smallcard becomes normal again
    public void stopSwichAnim() {
        // The null check lets stopSwichAnim run even if enableSwichAnim was never called.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = null;
        positionlayout_iv.setBackgroundResource(R.drawable.positionlayout);
        rotate_iv.setVisibility(INVISIBLE);
        positionlayout_tv.setVisibility(VISIBLE);
        // cancel stops the Animation object; clearAnimation also detaches it from the icon view.
        rotate_iv.clearAnimation();
        chemistrySmallCard.setVisibility(VISIBLE);
        smallCard.setAlpha(1);
    }

    public SmallCard getSmallCard() {
        return smallCard;
    }
}
