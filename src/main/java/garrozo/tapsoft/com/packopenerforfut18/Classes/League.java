/*
 * Holds a league's name, numeric id and club names. The list is stored as passed, not copied, so
 * later changes made by the caller show through getClubsDerLiga.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.util.List;

public class League {

    List<String> clubsDerLiga;
    int leagueId;
    String ligaName;

    public League(String ligaName, int leagueId, List<String> clubsDerLiga) {
        this.clubsDerLiga = clubsDerLiga;
        this.leagueId = leagueId;
        this.ligaName = ligaName;
    }

    public List<String> getClubsDerLiga() {
        return clubsDerLiga;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLigaName() {
        return ligaName;
    }
}
