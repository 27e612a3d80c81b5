/*
 * Builds text that lists the clubs of the global player list grouped by league id, each group
 * written as quoted names inside braces. The constructor and getAlleClubsDerLeagues both copy
 * every player's league id, club and league name into LeagueIdAndClub records and sort them by id.
 * Each then walks the sorted list and starts a new brace group whenever the id changes. The
 * constructor drops repeated clubs within a league, while getAlleClubsDerLeagues keeps one entry
 * per player and prints the result.
 */
package garrozo.tapsoft.com.packopenerforfut18.Sonstiges;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class GetLeagueDelete {
    /**
     * All the work happens at construction and reads ALLESPIELER.ALLESPIELER as it stands at that
     * moment; with an empty player list the text stays "{".
     */
    public GetLeagueDelete() {
         ArrayList<LeagueIdAndClub> listtt = new ArrayList<>();
        for(Player p : ALLESPIELER.ALLESPIELER){
             listtt.add(new LeagueIdAndClub(p.getLeagueid(), p.getClub(), p.getLeague()));
        }
        System.out.println("size of listtt " + listtt.size());

        // Collections.sort is stable, so entries that share a league id keep their player-list
        // order; only the id is compared.
        Collections.sort(listtt, new Comparator<LeagueIdAndClub>() {
            @Override
            public int compare(LeagueIdAndClub o1, LeagueIdAndClub o2) {
                return Integer.compare(o1.getLeagueId(), o2.getLeagueId());
            }
        });

        String resultWithLeagueAndClubsAsArrays = "{";
        // Starting at 0 means the first entry already opens a group unless its id is 0; e.g. a
        // first id of 13 yields "{}\n,{" before its clubs.
        int letzteLeagueIdWars = 0;
        ArrayList<String> listWithoutDuplicateClubs = new ArrayList<>();
        for(LeagueIdAndClub leagueIdAndClub: listtt ){

            if(leagueIdAndClub.getLeagueId() != letzteLeagueIdWars){
                resultWithLeagueAndClubsAsArrays += "}\n,{";
                // Clearing on each league change limits duplicate checks to one league, so a club
                // listed under one id can appear again under another.
                listWithoutDuplicateClubs.clear();
            }
            letzteLeagueIdWars = leagueIdAndClub.getLeagueId();

                if(!listWithoutDuplicateClubs.contains(leagueIdAndClub.getClub())){
                    resultWithLeagueAndClubsAsArrays += "\"" + leagueIdAndClub.getClub() + "\", ";
                    listWithoutDuplicateClubs.add(leagueIdAndClub.getClub());
                }

        }


    }

    public void getAlleClubsDerLeagues(){

        ArrayList<LeagueIdAndClub> leagueIdsAndClubs = new ArrayList<>();
        for(Player p : ALLESPIELER.ALLESPIELER){
            leagueIdsAndClubs.add(new LeagueIdAndClub(p.getLeagueid(), p.getClub(), p.getLeague()));
        }
        System.out.println("size of leagueIdsAndClubs " + leagueIdsAndClubs.size());

        Collections.sort(leagueIdsAndClubs, new Comparator<LeagueIdAndClub>() {
            @Override
            public int compare(LeagueIdAndClub o1, LeagueIdAndClub o2) {
                return Integer.compare(o1.getLeagueId(), o2.getLeagueId());
            }
        });

        String resultWithLeagueAndClubsAsArrays = "{";
        int letzteLeagueIdWars = 0;
        // This counter is never reset when the league changes, so a line break goes before every
        // 16th entry of the whole list (16th, 32nd, …), not of each league.
        int zählerDerClubsInEinerLiga = 0;
        for(LeagueIdAndClub leagueIdAndClub: leagueIdsAndClubs ){

            if(leagueIdAndClub.getLeagueId() != letzteLeagueIdWars){
                resultWithLeagueAndClubsAsArrays += "},\n{";

            }
            zählerDerClubsInEinerLiga++;
            if(zählerDerClubsInEinerLiga%16 == 0){
                resultWithLeagueAndClubsAsArrays += "\n";
            }

            letzteLeagueIdWars = leagueIdAndClub.getLeagueId();

                // No duplicate check here: a club with 20 players in the list appears 20 times.
                resultWithLeagueAndClubsAsArrays += "\"" + leagueIdAndClub.getClub() + "\", ";


        }

        System.out.println(resultWithLeagueAndClubsAsArrays);


    }

    /**
     * Non-static inner class, so each record is tied to an enclosing GetLeagueDelete; it holds the
     * three values copied from one player.
     */
    public class LeagueIdAndClub {
        int leagueId;
        String club;
        String leagueName;
        public LeagueIdAndClub(int leagueId, String club, String leagueName) {
            this.leagueId = leagueId;
            this.club = club;
            this.leagueName = leagueName;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public String getClub() {
            return club;
        }

        public String getLeagueName() {
            return leagueName;
        }
    }
}
