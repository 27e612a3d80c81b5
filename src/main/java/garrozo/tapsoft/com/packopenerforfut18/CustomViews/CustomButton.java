/*
 * A reusable button. Every constructor inflates custom_button into this LinearLayout, marks it
 * clickable and sets the label to the bold cond.otf typeface. setText and getTextView give access
 * to that label.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class CustomButton extends LinearLayout {

    Typeface typeface;

    AutoResizeTextView textView;

    ImageView background_iv;

    public CustomButton(Context context) {
        super(context);
        init(context);
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context){
        View view = inflate(context, R.layout.custom_button, this);
        // inflate with this as root returns this view itself, so it is this CustomButton that
        // becomes clickable.
        view.setClickable(true);

        // The typeface is loaded from assets again for each button instance.
        typeface = Typeface.createFromAsset(context.getAssets(), "cond.otf");

        textView = (AutoResizeTextView) findViewById(R.id.cbTv);
        textView.setTypeface(typeface, Typeface.BOLD);

    }


    public ImageView getBackgroundIv() {
        return background_iv;
    }

    public AutoResizeTextView getTextView() {
        return textView;
    }

    public void setText(String text){
        textView.setText(text);
    }

}
