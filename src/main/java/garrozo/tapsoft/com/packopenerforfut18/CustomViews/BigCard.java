/*
 * A composite card view: the bigcard layout is inflated into this LinearLayout, and init looks up
 * its card image, rating, position, name, six stat texts, badge, nation and face views once.
 * Getters hand these children to outside code. setUpCard passes this view and a Player to
 * CardDetails.setBigCard to fill them, and setAlpha0/setAlpha1 hide or show all of them at once.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class BigCard extends LinearLayout {

    ImageView card;

    AutoResizeTextView rating;
    AutoResizeTextView position;
    AutoResizeTextView name;

    AutoResizeTextView pac;
    AutoResizeTextView dri;
    AutoResizeTextView sho;
    AutoResizeTextView def;
    AutoResizeTextView pas;
    AutoResizeTextView phy;

    ImageView badge;

    ImageView nation;

    ImageView face;

    public ImageView getCard() {
        return card;
    }

    public AutoResizeTextView getRating() {
        return rating;
    }

    public AutoResizeTextView getPosition() {
        return position;
    }

    public AutoResizeTextView getName() {
        return name;
    }

    public AutoResizeTextView getPac() {
        return pac;
    }

    public AutoResizeTextView getDri() {
        return dri;
    }

    public AutoResizeTextView getSho() {
        return sho;
    }

    public AutoResizeTextView getDef() {
        return def;
    }

    public AutoResizeTextView getPas() {
        return pas;
    }

    public AutoResizeTextView getPhy() {
        return phy;
    }

    public ImageView getBadge() {
        return badge;
    }

    public ImageView getNation() {
        return nation;
    }

    public ImageView getFace() {
        return face;
    }

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout. Inflating
     * with this as root attaches the bigcard children directly under this view, where init
     * searches them by id.
     */
    public BigCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.bigcard, this);
        init();
    }

    /**
     * Must run after the inflate in the constructor; before that the ids are not present under
     * this view and the lookups would return null.
     */
    void init() {
        card = (ImageView) findViewById(R.id.card);
        rating = (AutoResizeTextView) findViewById(R.id.rating);
        position = (AutoResizeTextView) findViewById(R.id.position);
        name = (AutoResizeTextView) findViewById(R.id.name);
        pac = (AutoResizeTextView) findViewById(R.id.pac);
        dri = (AutoResizeTextView) findViewById(R.id.dri);
        sho = (AutoResizeTextView) findViewById(R.id.sho);
        def = (AutoResizeTextView) findViewById(R.id.def);
        pas = (AutoResizeTextView) findViewById(R.id.pas);
        phy = (AutoResizeTextView) findViewById(R.id.phy);

        badge = (ImageView) findViewById(R.id.badge);

        nation = (ImageView) findViewById(R.id.country);

        face = (ImageView) findViewById(R.id.face);


    }


    /**
     * A zero duration makes the alpha change immediate. Only card's animator is started
     * explicitly; the others start on their own at the next animation frame, so the whole card
     * vanishes within one frame.
     */
    public void setAlpha0() {
        card.animate().alpha(0).setDuration(0).start();
        rating.animate().alpha(0).setDuration(0);
        position.animate().alpha(0).setDuration(0);
        name.animate().alpha(0).setDuration(0);
        pac.animate().alpha(0).setDuration(0);
        dri.animate().alpha(0).setDuration(0);
        sho.animate().alpha(0).setDuration(0);
        def.animate().alpha(0).setDuration(0);
        pas.animate().alpha(0).setDuration(0);
        phy.animate().alpha(0).setDuration(0);
        badge.animate().alpha(0).setDuration(0);
        nation.animate().alpha(0).setDuration(0);
        face.animate().alpha(0).setDuration(0);

    }

    /**
     * Mirror of setAlpha0: sets every child back to fully opaque at once.
     */
    public void setAlpha1() {
        card.animate().alpha(1).setDuration(0).start();
        rating.animate().alpha(1).setDuration(0);
        position.animate().alpha(1).setDuration(0);
        name.animate().alpha(1).setDuration(0);
        pac.animate().alpha(1).setDuration(0);
        dri.animate().alpha(1).setDuration(0);
        sho.animate().alpha(1).setDuration(0);
        def.animate().alpha(1).setDuration(0);
        pas.animate().alpha(1).setDuration(0);
        phy.animate().alpha(1).setDuration(0);
        badge.animate().alpha(1).setDuration(0);
        nation.animate().alpha(1).setDuration(0);
        face.animate().alpha(1).setDuration(0);
    }

    /**
     * Builds a fresh CardDetails from the given context on each call and hands it this view and
     * the player; the child views are filled there.
     */
    public void setUpCard(Player player, Context context) {
        CardDetails cardDetails = new CardDetails(context);
        cardDetails.setBigCard(this, player);
    }
}
