/*
 * Fills card views with a player's data. setBigCard handles the full card with six labelled
 * attributes; setSmallCard handles only name, rating, position and images. Both load the nation,
 * face and club images with Picasso. Both take the card background and text colour from the
 * player's colorId through ColorHelper. Both apply the condensed font loaded once in the
 * constructor.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;

public class CardDetails {

    private Typeface fontStyle;
    private Typeface boldFontStyle;
    Context ctx;
    boolean faceSperre = false;
    ColorHelper ch = new ColorHelper();

    public CardDetails(Context ctx){
        // Needs cond.otf in the app assets. Creating the typefaces once here lets every card
        // filled through this instance reuse them.
        fontStyle = Typeface.createFromAsset(ctx.getAssets(), "cond.otf");
        boldFontStyle = Typeface.create(fontStyle, Typeface.BOLD);
        this.ctx = ctx;
    }

    public void setBigCard(BigCard bigCard, final Player player) {
        bigCard.getName().setText("" + player.getName());
        bigCard.getRating().setText("" + player.getRating());
        bigCard.getPosition().setText("" + player.getPosition());
        // Goalkeepers reuse the same six stat values under keeper labels, so the value shown as
        // PAC for outfield players is labelled DIV for a GK, and so on down the list.
        if (!player.getPosition().equals("GK")) {
            bigCard.getPac().setText("" + player.getPac() + " PAC");
            bigCard.getDri().setText("" + player.getDri() + " DRI");
            bigCard.getSho().setText("" + player.getSho() + " SHO");
            bigCard.getDef().setText("" + player.getDef() + " DEF");
            bigCard.getPas().setText("" + player.getPas() + " PAS");
            bigCard.getPhy().setText("" + player.getPhy() + " PHY");
        } else {
            bigCard.getPac().setText("" + player.getPac() + " DIV");
            bigCard.getDri().setText("" + player.getDri() + " REF");
            bigCard.getSho().setText("" + player.getSho() + " HAN");
            bigCard.getDef().setText("" + player.getDef() + " SPE");
            bigCard.getPas().setText("" + player.getPas() + " KIC");
            bigCard.getPhy().setText("" + player.getPhy() + " POS");
        }

        bigCard.getName().setTypeface(boldFontStyle);
        bigCard.getRating().setTypeface(boldFontStyle);
        bigCard.getPosition().setTypeface(fontStyle);
        bigCard.getPhy().setTypeface(fontStyle);
        bigCard.getPac().setTypeface(fontStyle);
        bigCard.getDri().setTypeface(fontStyle);
        bigCard.getSho().setTypeface(fontStyle);
        bigCard.getDef().setTypeface(fontStyle);
        bigCard.getPas().setTypeface(fontStyle);

        Picasso.get().load("" + player.getNation_link()).into(bigCard.getNation());
        Picasso.get().load("" + player.getFace_link()).into(bigCard.getFace());

        // colorId 0 and 1 take the light club badge and every other id takes the dark one; for
        // example, colorId 5 loads getClub_link_dark.
        if (player.getColorId() != 0 && player.getColorId() != 1)
            Picasso.get().load("" + player.getClub_link_dark()).into(bigCard.getBadge());
        else
            Picasso.get().load("" + player.getClub_link_light()).into(bigCard.getBadge());

        // These calls must run after the labels are set, because they bold the leading characters
        // of the text already in each view.
        setBoldStyleForAttributes(bigCard.getPac());
        setBoldStyleForAttributes(bigCard.getDri());
        setBoldStyleForAttributes(bigCard.getSho());
        setBoldStyleForAttributes(bigCard.getDef());
        setBoldStyleForAttributes(bigCard.getPas());
        setBoldStyleForAttributes(bigCard.getPhy());

        bigCard.getCard().setImageResource(ch.getBigCardById(player.getColorId()));

        // ColorHelper has to return a colour string that Color.parseColor accepts, or this call
        // throws IllegalArgumentException.
        bigCard.getName().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getRating().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getPosition().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));

        bigCard.getPac().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getDri().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getSho().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getDef().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getPas().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        bigCard.getPhy().setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));

    }

    /**
     * Unlike setBigCard, the name here uses the regular font while rating and position use the
     * bold one.
     */
    public void setSmallCard(TextView name, TextView rating, TextView position, ImageView nation, ImageView badge, ImageView face, ImageView backgroundImage, Player player) {

        name.setTypeface(fontStyle);
        rating.setTypeface(boldFontStyle);
        position.setTypeface(boldFontStyle);

        name.setText("" + player.getName());

        rating.setText("" + player.getRating());
        position.setText("" + player.getPosition());


        Picasso.get().load("" + player.getNation_link()).into(nation);
        Picasso.get().load("" + player.getFace_link()).into(face);

        if (player.getColorId() != 0 && player.getColorId() != 1)
            Picasso.get().load("" + player.getClub_link_dark()).into(badge);
        else
            Picasso.get().load("" + player.getClub_link_light()).into(badge);

        // Uses the small card background for the same colorId that setBigCard maps to the big one.
        backgroundImage.setImageResource(ch.getSmallCardById(player.getColorId()));

        name.setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        rating.setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));
        position.setTextColor(Color.parseColor(ch.getTextColorById(player.getColorId())));

    }


    // Wraps the first five characters (the value part) in bold tags
    private void setBoldStyleForAttributes(TextView textView) {
        String str;
        // Text shorter than five characters is left as it is. For "85 PAC" the builder holds
        // "<b>85 PAC", and the tag inserted at index 5 gives "<b>85</b> PAC", so only the
        // two-character value turns bold.
        if (textView.getText().toString().length() >= 5) {
            str = textView.getText().toString();
            StringBuilder sb = new StringBuilder();
            sb.append("<b>").append(str);
            sb.insert(5, "</b>");
            textView.setText(Html.fromHtml(sb.toString()));
        }
    }

}
