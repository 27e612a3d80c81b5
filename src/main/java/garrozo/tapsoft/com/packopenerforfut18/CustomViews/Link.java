/*
 * Draws one straight line with a drop shadow between points near the bottom centre of two
 * SmallCardFormation views. drawLine stores the color and the two cards and calls postInvalidate,
 * which leads to onDraw. onDraw reads the cards' current positions, so drawLine must have been
 * called before the view first draws. connects reports whether the line was registered for a given
 * pair of positions.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class Link extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int color;

    SmallCardFormation sf1;
    SmallCardFormation sf2;

    ArrayList<Integer> cardsConnected;

    public Link(Context context) {
        super(context);
    }

    public Link(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Link(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
    }

    /**
     * Records the two formation positions this line joins, replacing any earlier pair, so connects
     * can match them later.
     */
    public void drawLine(int color, SmallCardFormation sf1, SmallCardFormation sf2, int position1, int position2) {
        cardsConnected = new ArrayList<>();
        cardsConnected.clear();
        cardsConnected.add(position1);
        cardsConnected.add(position2);
        this.color = color;
        this.sf1 = sf1;
        this.sf2 = sf2;
        System.out.println(this.sf1.getX() + " " + this.sf2.getX() + "width: " + sf1.getWidth() + "width: " + sf2.getWidth() + "getx" + sf1.getX());
        this.postInvalidate();

    }

    /**
     * Same as the overload above but leaves the recorded positions unchanged.
     */
    public void drawLine(int color, SmallCardFormation sf1, SmallCardFormation sf2) {
        this.color = color;
        this.sf1 = sf1;
        this.sf2 = sf2;
        System.out.println(this.sf1.getX() + " " + this.sf2.getX() + "width: " + sf1.getWidth() + "width: " + sf2.getWidth() + "getx" + sf1.getX());
        this.postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.out.println("ondraw called");
        paint.setAntiAlias(true);
        shadowPaint.setAntiAlias(true);

        paint.setStrokeWidth(4.3f);
        shadowPaint.setStrokeWidth(4.3f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);

        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setAlpha(130);

        // The shadow is the same line shifted 1.9 px right and down in translucent black, drawn
        // first so the colored line covers it.
        float shadowMovement = 1.9f;
        canvas.drawLine(getCardX(sf1) + shadowMovement, getCardY(sf1) + shadowMovement, getCardX(sf2) + shadowMovement, getCardY(sf2) + shadowMovement, shadowPaint);
        canvas.drawLine(getCardX(sf1), getCardY(sf1), getCardX(sf2), getCardY(sf2), paint);

    }

    private float getCardX(SmallCardFormation p) {
        return p.getX() + p.getWidth() / 2f;
    }

    /**
     * Point 15% above the card's bottom edge: a card at y = 100 with height 200 gives 100 + 200 -
     * 30 = 270.
     */
    private float getCardY(SmallCardFormation p) {
        return p.getY() + p.getHeight() - p.getHeight() * 0.15f;
    }

    /**
     * The order of the two arguments does not matter; the result is false until the
     * position-taking drawLine has run.
     */
    public boolean connects(int p1, int p2) {
        if (cardsConnected != null) {
            return (cardsConnected.contains(p1) && cardsConnected.contains(p2));
        } else return false;
    }


}
