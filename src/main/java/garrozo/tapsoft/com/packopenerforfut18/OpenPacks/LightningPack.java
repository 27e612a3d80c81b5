/*
 * Holds a duration string and a special code; Fragment2RvAdapter matches the code against
 * PacksDetails to find the pack's data.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

public class LightningPack {
    String duration;
    int specialCode;

    public LightningPack(String duration, int specialCode) {
        this.duration = duration;
        this.specialCode = specialCode;
    }

    public String getDuration() {
        return duration;
    }

    public int getSpecialCode() {
        return specialCode;
    }

}
