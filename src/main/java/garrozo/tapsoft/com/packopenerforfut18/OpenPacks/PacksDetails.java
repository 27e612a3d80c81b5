/*
 * Static catalogue of the nine packs, held as parallel arrays where one index describes one pack
 * across every array. For example, index 7 is "PREMIUM GOLD PACK", priced 5000 with special code
 * 3, using packpremiumgold_img and packpremiumgold_unpressed. Entries run from the most expensive
 * pack to the free one, so the arrays must stay the same length and in the same order. The getters
 * return the field arrays themselves, so an element changed by a caller changes the table for
 * every holder of this instance.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class PacksDetails {
    String[] packtitles = {"ELITE PRIME SET", "ULTIMATIVE PACK", "JUMBO PREMIUM PACK", "MEGA PACK",
            "PRIME PLAYERS PACK", "80+ PLAYERS PACK", "RARE PLAYERS PACK", "PREMIUM GOLD PACK", "FREE PACK"};
    String[] descriptions = {"The best pack ever. Only 83+ Players and great potential for the best players","A crazy good pack with high chances for good players" , "The Jumbo Premium Gold Set is a beast! Get it!", "The Mega pack offers a high possibility for packing nice players",
            "Only 80+ players but a higher potential for good players than 80+ PACK", "Buy a 80+ Set. Only players higher or equals 80 contained. Very good potential",
            "Draw 9 completely random gold players, which are all rare", "The Premium Gold Pack is the cheapest pack, but better chances than Free Pack",
            "Draw 9 random gold players. It's a free pack, so you have nothing to loose"};

    int[] next_activity_images = {R.drawable.packeliteprime_img, R.drawable.packultimative_img, R.drawable.packjumbo_img,
            R.drawable.packmega_img, R.drawable.packprimeplayers_img, R.drawable.pack80_img,
            R.drawable.packrare_img, R.drawable.packpremiumgold_img, R.drawable.packfree_img};

    int[] images = {R.drawable.packeliteprime_unpressed, R.drawable.packultimativeunpressed, R.drawable.packjumbounpressed, R.drawable.packmega_unpresed,
            R.drawable.packprimeplayers_unpressed, R.drawable.pack80unpressed, R.drawable.packrare_unpressed,
            R.drawable.packpremiumgold_unpressed, R.drawable.packfree_unpressed};

    /**
     * Prices fall from index 0 to index 8; the free pack at index 8 costs 0.
     */
    int[] price  = {175000,125000,100000,75000,75000,30000,15000,5000,0};

    /**
     * One code per pack in the same order, odd values from 17 down to 1.
     */
    int[] special_code = {17,15,13,11,9,7,5,3,1};

    public String[] getPacktitles() {
        return packtitles;
    }
    public String[] getDescriptions() {
        return descriptions;
    }
    public int[] getNext_activity_images() {
        return next_activity_images;
    }
    public int[] getImages(){
        return images;
    }
    public int[] getPrices(){return price;}
    public int[] getSpecialCodes(){return special_code;}
}
