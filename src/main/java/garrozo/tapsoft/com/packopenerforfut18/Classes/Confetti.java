/*
 * Runs a confetti burst in a KonfettiView using two colours chosen from a card-quality name.
 * startConfetti resolves the colours, clears the view, builds a new particle system and keeps it
 * in a field. stopKonfetti then acts on that field, so it has an effect only after startConfetti
 * has run at least once.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import android.graphics.Color;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class Confetti {

    /**
     * Holds the system from the latest startConfetti call; it is null until the first call and is
     * replaced on every later one.
     */
    ParticleSystem particleSystem;

    /**
     * Maps a quality key to exactly two colours; any unrecognised key falls back to the same pair
     * as "GOLD RARE". A null quality throws because equals is called on it.
     */
    private int[] getConfettiColor(String quality) {
        if (quality.equals("GOLD RARE")) {
            return new int[]{Color.parseColor("#e5bb52"), Color.parseColor("#e5bb52")};
        } else if (quality.equals("TOTW")) {
            return new int[]{Color.parseColor("#e5bb52"), Color.parseColor("#4d331f")};
        } else if (quality.equals("ICON")) {
            return new int[]{Color.parseColor("#283c62"), Color.parseColor("#e5bb52")};
        } else if (quality.equals("ONES TO WATCH")) {
            return new int[]{Color.parseColor("#d0c075"), Color.parseColor("#e5bb52")};
        } else if (quality.equals("GOLD NON RARE")) {
            return new int[]{Color.parseColor("#FF1B1B1B"), Color.parseColor("#e5bb52")};
        } else if (quality.equals("SBC")) {
            return new int[]{Color.parseColor("#f5f5f5"), Color.parseColor("#e5bb52")};
        } else if (quality.equals("halloween")) {
            return new int[]{Color.parseColor("#ff6f09"), Color.parseColor("#000000")};
        } else if (quality.equals("PURPLE")) {
            return new int[]{Color.parseColor("#111124"), Color.parseColor("#d4c0fc")};
        } else if (quality.equals("marquee")) {
            return new int[]{Color.parseColor("#201c55"), Color.parseColor("#c0ff36")};
        } else if (quality.equals("gotm")) {
            return new int[]{Color.parseColor("#201c55"), Color.parseColor("#ffffff")};
        } else if (quality.equals("fut_mas")) {
            return new int[]{Color.RED, Color.GREEN};
        } else if (quality.equals("toty")) {
            return new int[]{Color.parseColor("#e5bb52"), Color.parseColor("#283c62")};
        } else {
            return new int[]{Color.parseColor("#e5bb52"), Color.parseColor("#e5bb52")};
        }
    }

    public void startConfetti(KonfettiView konfettiView, String quality, long time) {
        int[] colors = getConfettiColor(quality);
        // Reset before building so particles from an earlier burst do not mix with the new one.
        konfettiView.reset();
        particleSystem = konfettiView.build();
        particleSystem.addColors(colors[0], colors[1])
                .setDirection(0.0, 359.0)
                .setSpeed(7f, 12f)
                .setTimeToLive(time)
                .addShapes(Shape.RECT)
                .addSizes(new Size(7, 4f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .stream(150, time);
        System.out.println("hi");
    }

    public void stopKonfetti() {
        if (particleSystem != null) {
            // Zeroes the stored system's time-to-live; when no burst has been started the field is
            // null and nothing happens.
            particleSystem.setTimeToLive(0);
            System.out.println("sihdffposav fv d ");
        }
    }
}
