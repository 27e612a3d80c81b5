/*
 * Pairs a league id with a league name string; both are fixed at construction and read through
 * getters.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

public class LeagueAndLeagueId {
    int leagueId;
    String league;

    public LeagueAndLeagueId(int leagueId, String league) {
        this.leagueId = leagueId;
        this.league = league;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeague() {
        return league;
    }
}
