/*
 * Plays a timed reveal of an opened pack's first player, then hands the pack to the main activity.
 * The constructor stores the card views, loads the animations and at once calls animation(). That
 * method posts every step to one Handler up front, each step's delay being the running total in
 * delayed, so the steps form one absolute timeline in posting order. The first player's rating
 * picks the tier: 83 or more adds an animated stadium background and dust, 86 or more adds a
 * nation, position and club walkout plus fire, and lower ratings only fade the card details in.
 * The last step arms a card tap that stops the effects, animates bigCard and switches MainActivity
 * to the "currentPack" fragment.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Confetti;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class OpeningAnimation {
    Context ctx;
    Typeface typeface;
    View layout;
    Confetti confetti;
    // The long emitter of a best player rated 86 or more, kept so the card tap can stop it.
    ParticleSystem emitter;
    PercentRelativeLayout left_walkout_layout, right_walkout_layout;
    private ArrayList<Player> pack_ArrayList;
    private ImageView deckblatt, card, badge, country, face, walkout_imageview_left, walkout_imageview_right;
    private TextView rating, position, name, pac, dri, sho, def, pas, phy;
    private AutoResizeTextView walkout_left_tv, walkout_right_tv;
    private Animation CardTurn1, CardTurn2, obenNachUnten, untenNachOben, wegNachUnten, wegNachOben, leftToRight, rightToLeft, zoomOut;
    /**
     * Passed on unchanged to MainActivity's new_array when the card is tapped.
     */
    private int[] newArray;
    /**
     * Its alpha animation, started by the card tap, drives the exit: the fragment switch runs when
     * that animation ends.
     */
    BigCard bigCard;
    Handler handler;
    /**
     * Duration in ms of each detail fade, and also the gap added to delayed between fades outside
     * the walkout steps.
     */
    private long aufdeckDauer = 650;
    int verzögerungnachher = 0;
    /**
     * Running offset in ms from when animation() posts its steps; each postDelayed call adds to it
     * and uses the new total, so a step's delay is the sum of all earlier gaps. Example below 83:
     * the flip starts at 650 ms, the card shows at 1350 ms and the country fades at 2000 ms.
     */
    int delayed = 0;

    /**
     * Starts the sequence before returning, so every passed view must already be inflated and the
     * pack list must hold at least one player; its first entry is treated as the best player.
     */
    public OpeningAnimation(View layout, Context ctx, BigCard bigCard, ArrayList<Player> pack_ArrayList, int[] newArray, ImageView deckblatt, ImageView card, TextView rating, TextView position, TextView name, TextView pac, TextView dri, TextView sho, TextView def, TextView pas, TextView phy, ImageView badge, ImageView country, ImageView face) {
        this.ctx = ctx;
        this.pack_ArrayList = new ArrayList<>();
        this.pack_ArrayList = pack_ArrayList;
        this.bigCard = bigCard;
        this.newArray = newArray;
        this.deckblatt = deckblatt;
        this.deckblatt = deckblatt;
        this.card = card;
        this.rating = rating;
        this.position = position;
        this.name = name;
        this.pac = pac;
        this.dri = dri;
        this.sho = sho;
        this.def = def;
        this.pas = pas;
        this.phy = phy;
        this.badge = badge;
        this.country = country;
        this.face = face;
        this.layout = layout;

        // The walkout views are looked up inside layout rather than passed in, so layout must
        // contain these ids or the later steps fail on null views.
        left_walkout_layout = layout.findViewById(R.id.walkout_left_layout);
        right_walkout_layout = layout.findViewById(R.id.walkout_right_layout);
        walkout_imageview_left = layout.findViewById(R.id.left_walkout_image);
        walkout_imageview_right = layout.findViewById(R.id.right_walkout_image);
        walkout_left_tv = layout.findViewById(R.id.left_walkout_textview);
        walkout_right_tv = layout.findViewById(R.id.right_walkout_textview);

        // Each Animation is loaded once and reused: zoomOut, leftToRight and rightToLeft run on
        // two views at once and again in later steps.
        CardTurn1 = AnimationUtils.loadAnimation(ctx, R.anim.coverslide1);
        CardTurn2 = AnimationUtils.loadAnimation(ctx, R.anim.coverslide2);
        obenNachUnten = AnimationUtils.loadAnimation(ctx, R.anim.slidefromtop_pack);
        untenNachOben = AnimationUtils.loadAnimation(ctx, R.anim.slidefrombottom_pack);
        wegNachUnten = AnimationUtils.loadAnimation(ctx, R.anim.slideouttobottom_pack);
        wegNachOben = AnimationUtils.loadAnimation(ctx, R.anim.slideouttotop_pack);
        leftToRight = AnimationUtils.loadAnimation(ctx, R.anim.slide_right_pack);
        rightToLeft = AnimationUtils.loadAnimation(ctx, R.anim.slide_left_pack);
        zoomOut = AnimationUtils.loadAnimation(ctx, R.anim.zoomout);
        // Bold condensed font from the assets, used only by the two walkout text views.
        typeface = Typeface.createFromAsset(ctx.getAssets(), "cond.otf");
        walkout_right_tv.setTypeface(typeface, Typeface.BOLD);
        walkout_left_tv.setTypeface(typeface, Typeface.BOLD);
        // A Handler built without arguments binds to the calling thread's Looper, so the
        // constructor must run on the UI thread for the posted steps to touch views.
        handler = new Handler();
        animation();
    }

    private void animation() {
        // pack_ArrayList.get(0) throws IndexOutOfBoundsException on an empty pack before anything
        // is scheduled.
        final Player besterSpieler = pack_ArrayList.get(0);
        final int ratingbest = besterSpieler.getRating();
        // Picks the frame drawable by tier: 86 or more, or 83 to 85; below 83 the layout keeps its
        // background.
        if (ratingbest >= 86) {
            layout.setBackgroundResource(R.drawable.packstadium_frame86);
        } else if (ratingbest >= 83) {
            layout.setBackgroundResource(R.drawable.packstadium_frame83);
        }
        // The stadium steps advance delayed by 120 and then 200 ms, so this tier's flip starts 320
        // ms later than the lowest tier's.
        if (ratingbest >= 83) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The cast relies on the frame set just above being an AnimationDrawable; this
                    // step is only posted in the 83-and-up branch, where that frame was set.
                    AnimationDrawable packAnimation = (AnimationDrawable) layout.getBackground();
                    packAnimation.start();
                    // 86
                    if (ratingbest >= 86) {
                        // Long-running emitter, 50000 ms, for ratings of 86 or more. It runs under
                        // the rest of the sequence until the card is tapped.
                        emitter = new ParticleSystem((MainActivity) ctx, 330, R.drawable.packparticle, 50000, layout.findViewById(R.id.emitterlayout).getId())
                                .setSpeedRange(0.002f, 0.010f).setFadeOut(100000)
                                .setAccelerationModuleAndAndAngleRange(0.0001f, 0.001f, 80, 100);
                        // Emits 330 particles per second from emitPoint for 50000 ms, kept in the
                        // field so the tap can cancel it.
                        emitter.emit(layout.findViewById(R.id.emitPoint), 330, 50000);
                        // Two matching dust bursts of 5 particles from the left and right anchors;
                        // each particle lives 3000 ms, grows from 0.2 to 2 times its size over
                        // that time and fades from 255 to 0 between 1000 and 3000 ms.
                        new ParticleSystem((MainActivity) ctx, 5, R.drawable.dust, 3000)
                                .setSpeedByComponentsRange(-0.07f, 0.07f, -0.04f, -0.11f)
                                .setAcceleration(0.00001f, 30)
                                .setInitialRotationRange(0, 360)
                                .addModifier(new AlphaModifier(255, 0, 1000, 3000))
                                .addModifier(new ScaleModifier(0.2f, 2f, 0, 3000))
                                .oneShot(layout.findViewById(R.id.dustEmitLeft), 5);
                        new ParticleSystem((MainActivity) ctx, 5, R.drawable.dust, 3000)
                                .setSpeedByComponentsRange(-0.07f, 0.07f, -0.04f, -0.11f)
                                .setAcceleration(0.00001f, 30)
                                .setInitialRotationRange(0, 360)
                                .addModifier(new AlphaModifier(255, 0, 1000, 3000))
                                .addModifier(new ScaleModifier(0.2f, 2f, 0, 3000))
                                .oneShot(layout.findViewById(R.id.dustEmitRight), 5);
                    }
                }
            }, delayed = delayed + 120);


            // Central dust at 320 ms (120 + 200), larger and longer-lived than the side bursts: 8
            // particles living 5000 ms each.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ParticleSystem((MainActivity) ctx, 8, R.drawable.dust, 5000)
                            .setSpeedByComponentsRange(-0.07f, 0.07f, -0.04f, -0.11f)
                            .setAcceleration(0.00001f, 30)
                            .setInitialRotationRange(0, 360)
                            .addModifier(new AlphaModifier(255, 0, 1000, 5000))
                            .addModifier(new ScaleModifier(0.2f, 2f, 0, 5000))
                            .oneShot(layout.findViewById(R.id.dustEmitMiddle), 8);
                }
            }, delayed = delayed + 200);
        }
        // First half of the card flip: the front card is made transparent and hidden while the
        // cover plays CardTurn1. Offset 650 ms, so it runs at 650 ms below 83 and at 970 ms from
        // 83 up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                card.setAlpha(0f);
                card.setVisibility(View.INVISIBLE);
                deckblatt.startAnimation(CardTurn1);
            }
        }, delayed = delayed + 650);
        // 700 ms later the cover is removed and the card fades in over 100 ms while playing
        // CardTurn2, finishing the turn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deckblatt.setVisibility(View.GONE);
                card.animate().alpha(1).setDuration(100);
                card.setVisibility(View.VISIBLE);
                card.startAnimation(CardTurn2);
            }
        }, delayed = delayed + 700);
        // The walkout for 86 or more has three rounds: nation image, position text and club image.
        // Each round zooms in on both sides, slides out 1600 ms later, and 200 ms after that the
        // matching card detail fades in. From the flip at 1670 ms, the layouts enter at 3170, the
        // country fades at 6570, the position at 9970 and the badge at 13370 ms.
        if (ratingbest >= 86) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Made opaque just before sliding in from opposite edges; no step for a lower
                    // rating touches these layouts.
                    left_walkout_layout.setAlpha(1);
                    right_walkout_layout.setAlpha(1);
                    left_walkout_layout.startAnimation(obenNachUnten);
                    right_walkout_layout.startAnimation(untenNachOben);
                }
            }, delayed = delayed + 1500);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The same nation image goes to both sides; Picasso loads asynchronously, so
                    // the zoom can start before the image arrives.
                    Picasso.get().load(pack_ArrayList.get(0).getNation_link()).into(walkout_imageview_left);
                    Picasso.get().load(pack_ArrayList.get(0).getNation_link()).into(walkout_imageview_right);
                    walkout_imageview_left.startAnimation(zoomOut);
                    walkout_imageview_right.startAnimation(zoomOut);
                }
            }, delayed = delayed + 1600);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    walkout_imageview_left.startAnimation(leftToRight);
                    walkout_imageview_right.startAnimation(rightToLeft);
                }
            }, delayed = delayed + 1600);
            // The country detail fades in only after the nation images have left.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    country.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = delayed + 200);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position text shows on both sides, in the typeface set in the
                    // constructor.
                    walkout_left_tv.setText(pack_ArrayList.get(0).getPosition());
                    walkout_right_tv.setText(pack_ArrayList.get(0).getPosition());
                    walkout_left_tv.startAnimation(zoomOut);
                    walkout_right_tv.startAnimation(zoomOut);
                }
            }, delayed = delayed + 1600);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    walkout_left_tv.startAnimation(leftToRight);
                    walkout_right_tv.startAnimation(rightToLeft);
                    // Resource 0 clears the flag images, so they do not stay behind the position
                    // text.
                    walkout_imageview_left.setImageResource(0);
                    walkout_imageview_right.setImageResource(0);
                }
            }, delayed = delayed + 1600);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    position.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = delayed + 200);
            // Clearing the texts first leaves only the club image visible in the third round.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    walkout_right_tv.setText("");
                    walkout_left_tv.setText("");
                    Picasso.get().load(pack_ArrayList.get(0).getClub_link_light()).into(walkout_imageview_left);
                    Picasso.get().load(pack_ArrayList.get(0).getClub_link_light()).into(walkout_imageview_right);
                    walkout_imageview_left.startAnimation(zoomOut);
                    walkout_imageview_right.startAnimation(zoomOut);
                }
            }, delayed = delayed + 1600);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    walkout_imageview_left.startAnimation(leftToRight);
                    walkout_imageview_right.startAnimation(rightToLeft);
                }
            }, delayed = delayed + 1600);
            // The badge fades last in the walkout, after the club images leave, and sets delayed
            // to 13370 ms for the shared steps that follow.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    badge.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = delayed + 200);
        } else {
            // Below 86 there is no walkout: country, position and badge fade in 650 ms apart. For
            // a rating below 83 that is at 2000, 2650 and 3300 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    country.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = (int) (delayed + aufdeckDauer));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    position.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = (int) (delayed + aufdeckDauer));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    badge.animate().alpha(1).setDuration(aufdeckDauer);
                }
            }, delayed = (int) (delayed + aufdeckDauer));
        }
        // Every tier runs these shared steps: face, then name and rating, then the stats, each 650
        // ms apart.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                face.animate().alpha(1).setDuration(aufdeckDauer);
                // After the walkout, the two sides are refilled with the club image on the left
                // and the nation on the right. They stay on screen until the tap slides the
                // layouts away.
                if (ratingbest >= 86) {
                    Picasso.get().load(besterSpieler.getClub_link_light()).into(walkout_imageview_left);
                    Picasso.get().load(besterSpieler.getNation_link()).into(walkout_imageview_right);
                    walkout_imageview_right.startAnimation(zoomOut);
                    walkout_imageview_left.startAnimation(zoomOut);
                }
            }
        }, delayed = (int) (delayed + aufdeckDauer));
        // Name and rating fade together, one step after the face.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                name.animate().alpha(1).setDuration(aufdeckDauer);
                rating.animate().alpha(1).setDuration(aufdeckDauer);
            }
        }, delayed = (int) (delayed + aufdeckDauer));
        // All six stat views fade together as one step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pac.animate().setDuration(aufdeckDauer).alpha(1);
                dri.animate().setDuration(aufdeckDauer).alpha(1);
                sho.animate().setDuration(aufdeckDauer).alpha(1);
                def.animate().setDuration(aufdeckDauer).alpha(1);
                pas.animate().setDuration(aufdeckDauer).alpha(1);
                phy.animate().setDuration(aufdeckDauer).alpha(1);
            }
        }, delayed = (int) (delayed + aufdeckDauer));

        // The closing effects come 1000 ms after the stats fade; below 83 that is 5250 + 1000 =
        // 6250 ms, and at 86 or more it is 16320 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For 86 or more only: fire bursts from three fire anchors and from the phy stat
                // view, plus a second central dust burst.
                if (pack_ArrayList.get(0).getRating() >= 86) {
                    new ParticleSystem((Activity) ctx, 700, R.drawable.fire3, 2100)
                            .setFadeOut(1200).setSpeedRange(0.03f, 0.15f)
                            .oneShot(layout.findViewById(R.id.fire3), 550);
                    new ParticleSystem((Activity) ctx, 700, R.drawable.fire2, 2100)
                            .setSpeedRange(0.03f, 0.15f).setFadeOut(1200)
                            .oneShot(layout.findViewById(R.id.fire2), 620);
                    new ParticleSystem((Activity) ctx, 600, R.drawable.fire, 2100)
                            .setSpeedRange(0.03f, 0.15f).setFadeOut(1200)
                            .oneShot(layout.findViewById(R.id.fire1), 550);
                    new ParticleSystem((Activity) ctx, 600, R.drawable.fire, 2100)
                            .setSpeedRange(0.03f, 0.15f).setFadeOut(1200)
                            .oneShot(layout.findViewById(R.id.phy), 550);
                    new ParticleSystem((MainActivity) ctx, 8, R.drawable.dust, 5000)
                            .setSpeedByComponentsRange(-0.07f, 0.07f, -0.04f, -0.11f)
                            .setAcceleration(0.00001f, 30)
                            .setInitialRotationRange(0, 360)
                            .addModifier(new AlphaModifier(255, 0, 1000, 5000))
                            .addModifier(new ScaleModifier(0.2f, 2f, 0, 5000))
                            .oneShot(layout.findViewById(R.id.dustEmitMiddle), 8);
                }
                // For integer ratings, more than 82 is the same tier as 83 and up. Confetti runs
                // for 10000 ms in the activity's konfettiView, coloured by the name ColorHelper
                // gives for the player's colour id.
                if (pack_ArrayList.get(0).getRating() > 82) {
                    confetti = new Confetti();
                    confetti.startConfetti((((MainActivity) ctx).konfettiView), new ColorHelper().getColorNameById(pack_ArrayList.get(0).getColorId()), 10000L);
                }
            }
        }, delayed = delayed + 1000);
        // Posted with the same delay as the closing effects and after them, and delayed is not
        // advanced, so the tap is armed only once the whole reveal has played.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One tap only: a second tap during the fade would end the first
                        // animation early and switch fragments twice.
                        card.setClickable(false);
                        // Either may be null: confetti is only created for 83 and up, and the
                        // emitter only for 86 and up.
                        if (confetti != null) {
                            confetti.stopKonfetti();
                        }
                        if (emitter != null) {
                            emitter.cancel();
                        }
                        // At 86 or more, bigCard fades to 0 over 200 ms while the walkouts leave.
                        // Otherwise it animates to alpha 1 with zero duration, so the end callback
                        // comes almost at once.
                        bigCard.animate().alpha(ratingbest >= 86 ? 0 : 1).setDuration(ratingbest >= 86 ? 200 : 0).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // The walkout layouts leave in opposite directions as the fade
                                // begins; lower tiers never showed them.
                                if (ratingbest >= 86) {
                                    left_walkout_layout.startAnimation(wegNachOben);
                                    right_walkout_layout.startAnimation(wegNachUnten);
                                }
                            }

                            // The new array and a fresh copy of the pack list are stored on
                            // MainActivity before changeFragment is called, so both are in place
                            // when the switch runs.
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ((MainActivity) ctx).new_array = newArray;
                                ((MainActivity) ctx).currentPackList = new ArrayList<>();
                                ((MainActivity) ctx).currentPackList.addAll(pack_ArrayList);
                                ((MainActivity) ctx).changeFragment("currentPack");
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                });
            }
        }, delayed);
    }
}
