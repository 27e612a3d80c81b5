/*
 * Carries the results of a finished draft to the summary screen: the most common club, league and
 * nation with their counts and image links, the average rating per line, the three best players,
 * two player lists, chemistry and team rating. All values are computed elsewhere and passed in
 * through the single 19-argument constructor, then read back through plain getters. Nothing here
 * derives or checks them.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class DraftSummary_Object {

    /**
     * These zero initializers are always overwritten, since the only constructor assigns every
     * field.
     */
    int maxClubsAmount = 0;
    String maxClub, maxClubLink;
    int maxLeaguesAmount = 0;
    String maxLeague;
    /**
     * The summary screen builds a drawable name from this, "league" followed by the id.
     */
    int maxLeagueId;
    int maxNationAmount = 0;
    String maxNation, maxNationLink;

    int averageForward = 0;
    int averageMidfielder = 0;
    int averageDefender = 0;

    /**
     * Both lists are kept by reference and the getters hand back the same objects, so changes a
     * caller makes to them show up here too.
     */
    ArrayList<Player> draftPlayersSubUndRes;
    ArrayList<Player> draftPlayersOhneRes;

    Player bestForward;
    Player bestMidfielder;
    Player bestDefender;

    /**
     * The summary screen adds chemistry and rating together to show the squad rating.
     */
    int chemistry;
    int rating;

    /**
     * Arguments are positional and many share a type (several ints and Strings), so swapping two
     * of them still compiles. Keep every call site in exactly this order.
     */
    public DraftSummary_Object(int maxClubsAmount, String maxClub, String maxClubLink, int maxLeaguesAmount, String maxLeague, int maxLeagueId, int maxNationAmount, String maxNation, String maxNationLink, int averageForward, int averageMidfielder, int averageDefender, ArrayList<Player> draftPlayersSubUndRes, ArrayList<Player> draftPlayersOhneRes, Player bestForward, Player bestMidfielder, Player bestDefender, int chemistry, int rating) {
        this.maxClubsAmount = maxClubsAmount;
        this.maxClub = maxClub;
        this.maxClubLink = maxClubLink;
        this.maxLeaguesAmount = maxLeaguesAmount;
        this.maxLeague = maxLeague;
        this.maxLeagueId = maxLeagueId;
        this.maxNationAmount = maxNationAmount;
        this.maxNation = maxNation;
        this.maxNationLink = maxNationLink;
        this.averageForward = averageForward;
        this.averageMidfielder = averageMidfielder;
        this.averageDefender = averageDefender;
        this.draftPlayersSubUndRes = draftPlayersSubUndRes;
        this.draftPlayersOhneRes = draftPlayersOhneRes;
        this.bestForward = bestForward;
        this.bestMidfielder = bestMidfielder;
        this.bestDefender = bestDefender;
        this.chemistry = chemistry;
        this.rating = rating;
    }

    public int getMaxClubsAmount() {
        return maxClubsAmount;
    }

    public String getMaxClub() {
        return maxClub;
    }

    public String getMaxClubLink() {
        return maxClubLink;
    }

    public int getMaxLeaguesAmount() {
        return maxLeaguesAmount;
    }

    public String getMaxLeague() {
        return maxLeague;
    }

    public int getMaxLeagueId() {
        return maxLeagueId;
    }

    public int getMaxNationAmount() {
        return maxNationAmount;
    }

    public String getMaxNation() {
        return maxNation;
    }

    public String getMaxNationLink() {
        return maxNationLink;
    }

    public int getAverageForward() {
        return averageForward;
    }

    public int getAverageMidfielder() {
        return averageMidfielder;
    }

    public int getAverageDefender() {
        return averageDefender;
    }

    public ArrayList<Player> getDraftPlayersSubUndRes() {
        return draftPlayersSubUndRes;
    }

    public ArrayList<Player> getDraftPlayersOhneRes() {
        return draftPlayersOhneRes;
    }

    public Player getBestForward() {
        return bestForward;
    }

    public Player getBestMidfielder() {
        return bestMidfielder;
    }

    public Player getBestDefender() {
        return bestDefender;
    }

    public int getChemistry() {
        return chemistry;
    }

    public int getRating() {
        return rating;
    }
}
