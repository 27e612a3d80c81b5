/*
 * Fits the text to the view while it is measured. onMeasure takes the width and height left after
 * compound padding. fittingTextSize then steps down from the largest size one pixel at a time
 * until fits accepts a size, and the result is applied through the parent's setTextSize so the
 * largest size stays as it was. A size set from outside through setTextSize becomes the new
 * largest size.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * TextView that shrinks its text until it fits its bounds. The size from XML or setTextSize is
 * the largest it uses; every measure starts from that size again, so shorter text grows back.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Lower bound of the search, in sp; at a scaled density of 3, 6 sp is 18 px.
     */
    private static final float MIN_TEXT_SIZE_SP = 6;

    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read after the super constructor has applied the XML attributes, so the XML text size is
        // the starting size.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A view of fixed size is not measured again for new text on its own.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width gives no bound to fit to, so the text keeps its current size.
        if (maxTextSize > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // An unspecified height becomes unbounded, which leaves only the width and maxLines to
            // limit the size.
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();
            float size = fittingTextSize(width, height);
            if (size != getTextSize()) {
                // Calls the parent's method and not this class's override, so the fitted size does
                // not replace maxTextSize.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float fittingTextSize(int width, int height) {
        CharSequence text = getText();
        TransformationMethod method = getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, this);
        }
        // Empty text or no room returns the largest size without searching.
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return maxTextSize;
        }
        // Trial sizes are set on this copy, never on the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example: from 40 px with an 18 px floor it tries 40, 39 and so on, and stops at the
        // first size that fits, or at 18 even if that size still does not fit.
        while (size > minTextSize && !fits(text, paint, size, width, height)) {
            size = Math.max(minTextSize, size - 1);
        }
        return size;
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        // A word wider than the line would be broken in the middle.
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int maxLines = getMaxLines();
        // A line limit of zero or less counts as no limit.
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        return layout.getHeight() <= height;
    }
}
