/*
 * Maps a numeric card-quality id to its display name, small and big card drawable resources and a
 * hex text colour. The constructor fills one list of Color entries, and each of the four lookup
 * methods scans it in insertion order, returning the first entry whose id matches or a fixed
 * fallback when none does. Because ids 47 and 48 are each added twice, the earlier entries decide
 * their results: id 48 yields the name "UCL", never "UCL RARE".
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class ColorHelper {
    /**
     * Filled once by the constructor and only read afterwards; its order matters because every
     * lookup stops at the first matching id.
     */
    ArrayList<Color> colors;

    public ColorHelper() {
        colors = new ArrayList<>();
        // Each entry is (name, id, small drawable, big drawable, text colour as "#rrggbb"); ids
        // are neither contiguous nor unique, so 2 and 5 are absent while 47 and 48 appear twice.
        colors.add(new Color("GOLD NON RARE", 0, R.drawable.s_0_gold, R.drawable.p_gold0, "#2f2b1b"));
        colors.add(new Color("GOLD RARE", 1, R.drawable.s_1_gold, R.drawable.p_gold1, "#2f2b1b"));
        colors.add(new Color("TOTW", 3, R.drawable.s_if_3_gold, R.drawable.p_if_gold3, "#e1c775"));
        colors.add(new Color("UCL", 48, R.drawable.s_48_ucl_rare, R.drawable.p_uclrare48, "#ffffff"));
        colors.add(new Color("UCL NON RARE", 47, R.drawable.s_47_ucl_non_rare, R.drawable.p_uclnonrare47, "#ffffff"));
        colors.add(new Color("ONES TO WATCH",21,R.drawable.s_21_otw,R.drawable.p_otw21,"#ff4782"));
        colors.add(new Color("PRO",10,R.drawable.s_10_pro,R.drawable.p_pro10,"#ffffff"));
        colors.add(new Color("ICON",12,R.drawable.s_12_legend,R.drawable.p_legend12,"#5f4d12"));
        colors.add(new Color("FUTTIES WINNERS",16,R.drawable.s_16_futties_winners,R.drawable.p_futtieswinners16,"#ffffff"));
        colors.add(new Color("SBC",24,R.drawable.s_24_sbc,R.drawable.p_sbc24,"#ffffff"));
        colors.add(new Color("PREMIUM SBC",25,R.drawable.s_25_sbc_premium,R.drawable.p_sbcpremium25,"#ffffff"));
        colors.add(new Color("AWARD WINNER",28,R.drawable.s_28_award_winner,R.drawable.p_awardwinner28,"#ffffff"));
        colors.add(new Color("POTM BUNDESLIGA",42,R.drawable.s_42_potm_bundesliga,R.drawable.p_potmbundesliga42,"#ffffff"));
        colors.add(new Color("POTM EPL",43,R.drawable.s_43_potm_epl,R.drawable.p_potmepl43,"#05f1ff"));
        colors.add(new Color("EUROPA SBC",44,R.drawable.s_44_europa_sbc,R.drawable.p_europasbc44,"#ffffff"));
        colors.add(new Color("EUROPA MOTM",45,R.drawable.s_45_europa_motm,R.drawable.p_europamotm45,"#ffffff"));
        colors.add(new Color("EUROPA LIVE",46,R.drawable.s_46_europa_live,R.drawable.p_europalive46,"#ffffff"));
        colors.add(new Color("UCL NON RARE",47,R.drawable.s_47_ucl_non_rare,R.drawable.p_uclnonrare47,"#ffffff"));
        colors.add(new Color("UCL RARE",48,R.drawable.s_48_ucl_rare,R.drawable.p_uclrare48,"#ffffff"));
        colors.add(new Color("UCL MOTM",49,R.drawable.s_49_ucl_motm,R.drawable.p_uclmotm49,"#ffffff"));
        colors.add(new Color("PURPLE",4,R.drawable.s_4_purple,R.drawable.p_purple4,"#ffffff"));
        colors.add(new Color("UCL LIVE",50,R.drawable.s_50_ucl_live,R.drawable.p_ucllive50,"#ffffff"));
        colors.add(new Color("SBC FLASHBACK",51,R.drawable.s_51_sbc_flashback,R.drawable.p_sbcflashback51,"#ffffff"));
        colors.add(new Color("SWAP DEALS REWARDS",63,R.drawable.s_63_swap_deals_rewards,R.drawable.p_swap_deals_rewards63,"#ffffff"));
        colors.add(new Color("EUROPA TOTT",68,R.drawable.s_68_europa_tott,R.drawable.p_europa_tott68,"#ffffff"));
        colors.add(new Color("SBC UCL",69,R.drawable.s_69_sbc_ucl,R.drawable.p_sbcucl69,"#ffffff"));
        colors.add(new Color("RECORD BREAKER",6,R.drawable.s_6_rb,R.drawable.p_rb6,"#ffffff"));
        colors.add(new Color("UCL TOTT",70,R.drawable.s_70_ucl_tott,R.drawable.p_ucltott70,"#ffffff"));
        colors.add(new Color("EUROPA BASE",78,R.drawable.s_78_europa_base,R.drawable.p_europa_base78,"#f39200"));
        colors.add(new Color("ST PATRICKS DAY",7,R.drawable.s_7_stpatrick,R.drawable.p_stpatrick7,"#ffffff"));
        colors.add(new Color("MOTM",8,R.drawable.s_8_motm,R.drawable.p_motm8,"#ffffff"));
        colors.add(new Color("PINK",9,R.drawable.s_9_pink,R.drawable.p_pink9,"#ffffff"));
        colors.add(new Color("FUT CHAMPIONS",18,R.drawable.s_fut_champ_18_gold,R.drawable.p_futchamp,"#ffffff"));
        // Id 999 uses the same drawable for both the small and the big image.
        colors.add(new Color("CONCEPT",999,R.drawable.s_concept,R.drawable.s_concept,"#ffffff"));
    }

    /**
     * Linear scan with first match winning; an id missing from the list, such as 2, returns the
     * placeholder "UPDATE APP" instead of null.
     */
    public String getColorNameById(int id) {
        for (Color color: colors) {
            if (color.getId() == id) {
                return color.getColor_quality();
            }
        }
        return "UPDATE APP";
    }

    /**
     * Returns a drawable resource id; unknown ids fall back to the UCL non-rare big card rather
     * than to 0.
     */
    public int getBigCardById (int id) {
        for (Color color: colors) {
            if (color.getId() == id) {
                return color.getImg_big();
            }
        }
        return R.drawable.p_uclnonrare47;
    }

    /**
     * Same scan as getBigCardById; unknown ids fall back to the UCL non-rare small card.
     */
    public int getSmallCardById (int id) {
        for (Color color: colors) {
            if (color.getId() == id) {
                return color.getImg_small();
            }
        }
        return R.drawable.s_47_ucl_non_rare;
    }

    /**
     * Unknown ids get "#000000", a colour that no listed entry uses, so the fallback can be told
     * apart from a real match.
     */
    public String getTextColorById (int id) {
        for (Color color: colors) {
            if (color.getId() == id) {
                return color.getTextColor();
            }
        }
        return "#000000";
    }

    /**
     * Non-static inner class, so each instance is bound to a ColorHelper; here only the
     * ColorHelper constructor creates them, and their fields are set once.
     */
    public class Color {
        String color_quality;
        int id;
        int img_small;
        int img_big;
        String textColor;

        public Color(String color_quality, int id, int img_small, int img_big, String textColor) {
            this.color_quality = color_quality;
            this.id = id;
            this.img_small = img_small;
            this.img_big = img_big;
            this.textColor = textColor;
        }

        public String getColor_quality() {
            return color_quality;
        }

        public int getId() {
            return id;
        }

        public int getImg_small() {
            return img_small;
        }

        public int getImg_big() {
            return img_big;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
