/*
 * Slides a substitutes strip up and down by the height of its horizontal scroll view, with an
 * arrow that turns and a save-draft button that fades in when the strip is hidden. Two flags are
 * shared by the click handler and swipeDown: isVisible records which way the strip was last sent,
 * and isAnimating blocks new slides while one runs. Both flags change in each animator's start
 * callback and isAnimating clears in its end callback, so a slide request is ignored until the
 * previous one has ended. All three constructors inflate the same layout before binding views.
 */
package garrozo.tapsoft.com.packopenerforfut18.CustomViews;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class SubsLayout extends LinearLayout {
    HorizontalScrollView horizontalScrollView;
    ImageView arrowSubs;
    PercentRelativeLayout arrowcontainer;
    ImageView saveDraft;
    /**
     * True from an animation's start until its end; checked before every slide.
     */
    boolean isAnimating = false;
    /**
     * Starts true, so the first click or swipeDown slides the strip down.
     */
    boolean isVisible = true;

    public SubsLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.subs_layout, this);
        initialize(context);
    }

    public SubsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.subs_layout, this);
        initialize(context);
    }

    public SubsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.subs_layout, this);
        initialize(context);
    }

    private void initialize(Context context) {
        horizontalScrollView = findViewById(R.id.scrollViewSubs);
        arrowSubs = findViewById(R.id.arrow_subs);
        arrowcontainer = findViewById(R.id.swipe_subs_layout);
        saveDraft = findViewById(R.id.swipe_savedraft_layout);

        // The whole arrow container is the tap target, not only the arrow image.
        arrowcontainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // when substitutes are not visible - swipe up
                if (!isAnimating && !isVisible) {
                    animate().translationYBy(-1 * horizontalScrollView.getHeight()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            isVisible = true;
                            isAnimating = true;
                            // rotation takes an absolute angle, so switching between 360 and 180
                            // turns the arrow half a turn each way.
                            arrowSubs.animate().rotation(360);
                            // The save-draft button is faded out and made unclickable while
                            // substitutes are shown.
                            saveDraft.animate().alpha(0);
                            saveDraft.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
                // when substitutes are visible - swipe down
                if (!isAnimating && isVisible) {
                    animate().translationYBy(horizontalScrollView.getHeight()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            isAnimating = true;
                            isVisible = false;
                            arrowSubs.animate().rotation(180);
                            saveDraft.animate().alpha(1);
                            saveDraft.setClickable(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimating = false;

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }
        });
    }

    public void swipeDown() {
        // Only the down direction is offered here; unlike the click path, it also makes the
        // save-draft button VISIBLE before fading it in.
        if (isVisible && !isAnimating) {
            animate().translationYBy(horizontalScrollView.getHeight()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                    isVisible = false;
                    arrowSubs.animate().rotation(180);
                    saveDraft.setVisibility(VISIBLE);
                    saveDraft.animate().alpha(1);
                    saveDraft.setClickable(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
