/*
 * Holds one simulated draft match as built by GameHelper.getRandomGame: the opponent club name,
 * its crest link, the goals in the order they were rolled (not by minute), and whether the user
 * plays at home.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;

public class Game {

ArrayList<Goal> goals;
String  club;
String club_link;
boolean meHome;

    public Game(ArrayList<Goal> goals, String club, String club_link, boolean meHome) {
        this.goals = goals;
        this.club = club;
        this.club_link = club_link;
        this.meHome = meHome;
    }

    public ArrayList<Goal> getGoals() {
        return goals;
    }

    public String getClub() {
        return club;
    }

    public String getClub_link() {
        return club_link;
    }

    public boolean isMeHome() {
        return meHome;
    }
}
