/*
 * Records one match goal: whether it counts for the user's side, the scoring Player and the
 * minute. All values are fixed at construction and read through getters.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

public class Goal {
    private boolean forMe;
    private Player scorer;
    private int minute;
    private int idnichtwichtig;

    public Goal(boolean forMe, Player scorer, int minute, int idnichtwichtig) {
        this.forMe = forMe;
        this.scorer = scorer;
        this.minute = minute;
        this.idnichtwichtig = idnichtwichtig;
    }

    public boolean isForMe() {
        return forMe;
    }

    public Player getScorer() {
        return scorer;
    }

    public int getMinute() {
        return minute;
    }
}
