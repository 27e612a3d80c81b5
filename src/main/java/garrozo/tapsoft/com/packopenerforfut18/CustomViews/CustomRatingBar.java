/*
 * Draws all five stars from one Path. onSizeChanged builds a star centred on the origin, sized to
 * the smaller of a cell's width and the content height. onDraw moves that star into each cell,
 * draws it grey, then clips to the filled fraction and draws it gold. setRating triggers the
 * redraw, and setalpha0 and animatestarsvisible hide the bar and fade it back in.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars in half steps, drawn as shapes: gold for the filled part, grey for the rest. The
 * stars share the width evenly and each is as large as its cell allows.
 */
public class CustomRatingBar extends View {

    private static final int STARS = 5;
    private static final int DEFAULT_STAR_DP = 20;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        filledPaint.setColor(Color.parseColor("#FFD700"));
        emptyPaint.setColor(Color.parseColor("#FF888888"));
    }

    /**
     * Rounded to the nearest half star and kept between 0 and 5.
     */
    public void setRating(float rating) {
        // Example: 3.3 doubles to 6.6, rounds to 7 and halves to 3.5. 3.2 gives 3.0, 7 is clamped
        // to 5 and -1 to 0.
        this.rating = Math.max(0, Math.min(STARS, Math.round(rating * 2) / 2f));
        invalidate();
    }

    public void setalpha0() {
        // A running fade is cancelled first, so it cannot raise the alpha again after it is set to
        // 0.
        animate().cancel();
        setAlpha(0);
    }

    public void animatestarsvisible() {
        // Fades from the current alpha to fully visible over 600 ms.
        animate().alpha(1).setDuration(600);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(DEFAULT_STAR_DP * getResources().getDisplayMetrics().density);
        // Asks for five 20 dp squares plus padding, which at density 2 is 200 by 40 px.
        // resolveSize replaces this with the parent's exact size or caps it at an at-most size.
        setMeasuredDimension(resolveSize(starSize * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = (w - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float height = h - getPaddingTop() - getPaddingBottom();
        // Example: with w 200, h 40 and no padding, each cell is 40 wide, the outer radius is 19
        // and the inner radius is 7.6.
        float outer = Math.min(cell, height) / 2f * 0.95f;
        float inner = outer * 0.4f;
        // One star centred on (0, 0); onDraw moves it into each cell.
        star.reset();
        for (int i = 0; i < 10; i++) {
            // The ten points are 36 degrees apart. They start at -90 degrees, so point 0 is the
            // top tip, and they alternate between outer tips and inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (Math.cos(angle) * radius);
            float y = (float) (Math.sin(angle) * radius);
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STARS; i++) {
            // Share of star i that is gold: at rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            canvas.save();
            canvas.translate(getPaddingLeft() + cell * i + cell / 2f, centerY);
            canvas.drawPath(star, emptyPaint);
            if (fill > 0) {
                // A half star is the left half of the gold star over the grey one.
                canvas.clipRect(-cell / 2f, -centerY, -cell / 2f + cell * fill, getHeight());
                canvas.drawPath(star, filledPaint);
            }
            // Undoes this star's translate and clip before the next cell is drawn.
            canvas.restore();
        }
    }
}
