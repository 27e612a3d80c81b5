/*
 * Picks random captain candidates for a draft and builds summary figures for a drafted squad, both
 * working from the global player list ALLESPIELER.ALLESPIELER. For captains, that list is filtered
 * to the requested positions. Random players are then drawn from it, skipping anyone already in
 * the squad or already offered and applying acceptance odds that depend on the tier, until five
 * are taken. For summaries, the squad's most common nation, club and league are counted and their
 * link or id is looked up in the global list. Players are also split into attack, midfield and
 * defence groups with an average and a best player each. The two summary methods compute the same
 * values: one stores the result on a MainActivity, the other returns it.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Captain;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

public class DraftHelper
{

    /**
     * Draws a whole number from 0 to 999 and returns true when it is below percent times 10, so
     * percent is a chance out of 100. For example, 50 gives a threshold of 500 and succeeds half
     * the time, while 0.1 gives a threshold of 1 and succeeds only when the draw is 0, one time in
     * a thousand.
     */
    boolean returnZufall(float percent)
    {
        int random_Zahl = new Random().nextInt(1000);
        if(random_Zahl < percent * 10)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Returns five captains whose positions appear in po, none sharing a base id with a non-null
     * entry of players or with each other. The loop has no exit other than reaching five accepted
     * players. So tier must be 1, 2 or 3, and the filtered list must hold at least five eligible
     * players.
     */
    public ArrayList<Captain> get5CaptainsForDialog(final String po[], int tier,ArrayList<Player> players,Context context)
    {
        ArrayList<Captain> captainsDialogOG = new ArrayList<>();
        ArrayList<Player> gleichePoische = new ArrayList<>();
        ArrayList<Player> alleSpieler = new ArrayList<>();
        // Works on a copy of the global list, so the filtering below leaves
        // ALLESPIELER.ALLESPIELER unchanged.
        alleSpieler.addAll(ALLESPIELER.ALLESPIELER);
        System.out.println("dhaskf 1 " + alleSpieler.size());
        Random rn = new Random();
        // Turns the position array into a list so contains can test each player's position against
        // it.
        ArrayList<String> Po = new ArrayList<String>(Arrays.asList(po));

        for(Player player: alleSpieler)
        {
            if(Po.contains(player.getPosition()))
            {
                gleichePoische.add(player);
            }
        }
        System.out.println("dhaskf 2 " + gleichePoische.size());

        // Each pass draws one random player; a draw that is rejected simply leads to another pass,
        // so the same player may be drawn many times.
        while(captainsDialogOG.size() < 5){


            // Tier 3 takes every player rated above 85, except that colour id 12 passes only one
            // draw in a thousand through returnZufall(0.1f). Players rated 85 or lower pass one
            // draw in three.
            if(tier == 3)
            {
                Player zuBefüllen = gleichePoische.get(rn.nextInt(gleichePoische.size()));
                // Both id lists are rebuilt on every draw, so a captain added in an earlier pass
                // is already excluded here.
                if(!getAllBaseIdsOfPlayers(players).contains(zuBefüllen.getBaseId()) && !getAllBaseIdsOfCaptains(captainsDialogOG).contains(zuBefüllen.baseId))
                {
                    if(zuBefüllen.getRating() > 85){
                        if(zuBefüllen.getColorId() == 12){
                            if(returnZufall(0.1f))
                            {
                                captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                            }

                        }
                        else {
                            captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                        }
                    } else {
                        int randomZahl_icon = rn.nextInt(3);
                        if(randomZahl_icon == 0){
                            captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                        }

                    }

                }

            }
            // Tier 2 always takes ratings from 80 to 85 and takes any other rating on one draw in
            // five.
            if(tier == 2)
            {
                Player zuBefüllen = gleichePoische.get(rn.nextInt(gleichePoische.size()));
                if(!getAllBaseIdsOfPlayers(players).contains(zuBefüllen.getBaseId())&& !getAllBaseIdsOfCaptains(captainsDialogOG).contains(zuBefüllen.baseId))
                {
                    if(zuBefüllen.getRating() < 86 && zuBefüllen.getRating() > 79){
                        captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                    } else {
                        int randomZahl_icon = rn.nextInt(5);
                        if(randomZahl_icon == 0){
                            captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                        }

                    }

                }

            }
            // Tier 1 always takes ratings below 80 and takes 80 or above on one draw in five.
            if(tier == 1)
            {
                Player zuBefüllen = gleichePoische.get(rn.nextInt(gleichePoische.size()));
                if(!getAllBaseIdsOfPlayers(players).contains(zuBefüllen.getBaseId()) && !getAllBaseIdsOfCaptains(captainsDialogOG).contains(zuBefüllen.baseId))
                {
                    if(zuBefüllen.getRating() < 80){
                        captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                    } else {
                        int randomZahl_icon = rn.nextInt(5);
                        if(randomZahl_icon == 0){
                            captainsDialogOG.add(makePlayerCaptain(zuBefüllen,po));
                        }
                    }

                }

            }

        }

        return captainsDialogOG;
    }

    /**
     * Sets the captain's position to the 1-based index of the first entry in po equal to the
     * player's position, or to 7 when none matches. For example, po {"ST","CF"} with a CF player
     * gives 2.
     */
    public Captain makePlayerCaptain(Player f,final String po[]){
        int position = 7;
        for(int i = 0; i < po.length; i++){
            if(f.getPosition().equals(po[i])){
                position = i+1;
                return new Captain(f,position);
            }
        }
        return new Captain(f,position);
    }

    /**
     * Collects base ids in list order and skips null slots, so a squad with empty places still
     * works; duplicates are kept.
     */
    public ArrayList<Integer> getAllBaseIdsOfPlayers(ArrayList<Player> players1)
    {
        ArrayList<Integer> tempList = new ArrayList<>();

        for(Player f: players1)
        {
            if(f != null)
            {
                tempList.add(f.getBaseId());
            }
        }
        return tempList;
    }

    /**
     * Same as the player version, but reads the id through each captain's player.
     */
    private ArrayList<Integer> getAllBaseIdsOfCaptains(ArrayList<Captain> captains1){
        ArrayList<Integer> tempList = new ArrayList<>();

        for(Captain cap: captains1){
            if(cap != null){
                tempList.add(cap.getPlayer().getBaseId());
            }
        }
        return tempList;
    }

    /**
     * nextInt(11) yields 0 to 10. Draws 0 and 1 return 1, draws 2 to 4 return 2, and draws 5 to 10
     * return 3, giving odds of 2, 3 and 6 out of 11.
     */
    public int getRandomNum1To3(){
        int max = 10;
        int min = 0;
        int zufallsZahl = new Random().nextInt((max - min) + 1) + min;

        if (zufallsZahl < 2){
            return 1;
        } else if (zufallsZahl < 5){
            return 2;
        } else if (zufallsZahl < 20){
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Builds the same DraftSummary_Object as getDraftSummaryObject and assigns it to
     * draftSummaryData on the context. That context must be a MainActivity, or the cast throws
     * ClassCastException. Every entry in players must be non-null, since each is dereferenced.
     */
    public void setDataForOfflineDraftSummaryInMainActivity(ArrayList<Player> players, ArrayList<Player> pitchPlayers, int chemistry, int rating,Context context)
    {
        // Nation, club and league of every player
        ArrayList<String> nation = new ArrayList<String>();
        ArrayList<String> club = new ArrayList<String>();
        ArrayList<String> league = new ArrayList<String>();

        for (Player f : players)
        {
            String s = f.getNation();
            nation.add(s);
            String c = f.getClub();
            club.add(c);
            String l = f.getLeague();
            league.add(l);
        }

        // Finds the most frequent nation. Because the test is strictly greater, a tie keeps the
        // nation reached first; for example, in A, B, B, A the winner is A with count 2. The link
        // is looked up only when a new leader appears. An empty squad leaves an empty name, an
        // empty link and a count of 0.
        String iconNation = "";
        String nationsLink = "";
        int nationCount = 0;
        for( String s: nation){
            int nationtemp_count = Collections.frequency(nation,s);
            if(nationtemp_count > nationCount){
                iconNation = s;
                nationsLink = getNationLink(iconNation);
                nationCount = nationtemp_count;
            }
        }

        // Same counting as for nations, applied to clubs.
        String iconClub = "";
        String clubLink = "";
        int clubCount = 0;
        for( String c: club){
            int clubtemp_count = Collections.frequency(club,c);
            if(clubtemp_count > clubCount){
                iconClub = c;
                clubLink = getClubLink(iconClub);
                clubCount = clubtemp_count;
            }
        }

        // Same counting, applied to leagues; the league id is stored instead of a link.
        String iconLeague = "";
        int leagueId = 0;
        int leagueCount = 0;
        for( String l: league){
            int leaguetemp_count = Collections.frequency(league,l);
            if(leaguetemp_count > leagueCount){
                iconLeague = l;
                leagueId = getLeagueId(iconLeague);
                leagueCount = leaguetemp_count;
            }
        }

        // Sorts players by position code. GK counts as defence, and a code not listed here lands
        // in no group, so it adds to no average and cannot be a star.
        ArrayList<Player> st = new ArrayList<>();
        ArrayList<Player> mf = new ArrayList<>();
        ArrayList<Player> df = new ArrayList<>();
        for(Player fut: players){
            if(fut.getPosition().equals("ST") || fut.getPosition().equals("CF") || fut.getPosition().equals("LF") || fut.getPosition().equals("RF"))
            {
                st.add(fut);
            }
            if(fut.getPosition().equals("CDM") || fut.getPosition().equals("LM") || fut.getPosition().equals("RM") || fut.getPosition().equals("CM") || fut.getPosition().equals("CAM"))
            {
                mf.add(fut);
            }
            if(fut.getPosition().equals("LWB") || fut.getPosition().equals("LB") || fut.getPosition().equals("CB") || fut.getPosition().equals("RB") || fut.getPosition().equals("RWB") || fut.getPosition().equals("GK"))
            {
                df.add(fut);
            }
        }
        // Sums ratings for the average and keeps the highest-rated player. Ties keep the earlier
        // player, and star1 stays null if the group is empty or no rating is above 0.
        int attackRating = 0;
        Player star1 = null;
        int bestAtt = 0;
        for(Player a : st){
            attackRating = attackRating + a.getRating();
            if(a.getRating() > bestAtt){
                bestAtt = a.getRating();
                star1 = a;
            }
        }
        int midfieldRating = 0;
        Player star2 = null;
        int bestMitt = 0;
        for(Player m : mf){
            midfieldRating = midfieldRating + m.getRating();
            if(m.getRating() > bestMitt){
                bestMitt = m.getRating();
                star2 = m;
            }
        }
        int defenceRating = 0;
        Player star3 = null;
        int bestDef = 0;
        for(Player d : df){
            defenceRating = defenceRating + d.getRating();
            if(d.getRating() > bestDef){
                bestDef = d.getRating();
                star3 = d;
            }
        }

        // Integer division truncates; for example, ratings 85 and 84 give 169 / 2 = 84. The size
        // checks avoid division by zero, so an empty group reports 0.
        if(st.size() > 0)
            attackRating = attackRating / st.size();
        if(mf.size() > 0)
            midfieldRating = midfieldRating / mf.size();
        if(df.size() > 0)
            defenceRating = defenceRating / df.size();

        ((MainActivity)context).draftSummaryData = new DraftSummary_Object(clubCount,iconClub,clubLink,
            leagueCount,iconLeague,leagueId,nationCount,iconNation,nationsLink,
                attackRating,midfieldRating,defenceRating,players,pitchPlayers,star1,star2,star3,chemistry,rating);

    }


    /**
     * Computes exactly what setDataForOfflineDraftSummaryInMainActivity computes, but returns the
     * object instead of storing it; context is not read.
     */
    public DraftSummary_Object getDraftSummaryObject(ArrayList<Player> players, ArrayList<Player> pitchPlayers, int chemistry, int rating, Context context)
    {
        // Nation, club and league of every player
        ArrayList<String> nation = new ArrayList<String>();
        ArrayList<String> club = new ArrayList<String>();
        ArrayList<String> league = new ArrayList<String>();

        for (Player f : players)
        {
            String s = f.getNation();
            nation.add(s);
            String c = f.getClub();
            club.add(c);
            String l = f.getLeague();
            league.add(l);
        }

        // Most frequent nation, with the first one reached winning ties, as in the other summary
        // method.
        String iconNation = "";
        String nationsLink = "";
        int nationCount = 0;
        for( String s: nation){
            int nationtemp_count = Collections.frequency(nation,s);
            if(nationtemp_count > nationCount){
                iconNation = s;
                nationsLink = getNationLink(iconNation);
                nationCount = nationtemp_count;
            }
        }

        // Most frequent club, counted the same way.
        String iconClub = "";
        String clubLink = "";
        int clubCount = 0;
        for( String c: club){
            int clubtemp_count = Collections.frequency(club,c);
            if(clubtemp_count > clubCount){
                iconClub = c;
                clubLink = getClubLink(iconClub);
                clubCount = clubtemp_count;
            }
        }

        // Most frequent league, storing its id rather than a link.
        String iconLeague = "";
        int leagueId = 0;
        int leagueCount = 0;
        for( String l: league){
            int leaguetemp_count = Collections.frequency(league,l);
            if(leaguetemp_count > leagueCount){
                iconLeague = l;
                leagueId = getLeagueId(iconLeague);
                leagueCount = leaguetemp_count;
            }
        }

        // Position groups, using the same codes as the other summary method.
        ArrayList<Player> st = new ArrayList<>();
        ArrayList<Player> mf = new ArrayList<>();
        ArrayList<Player> df = new ArrayList<>();
        for(Player fut: players){
            if(fut.getPosition().equals("ST") || fut.getPosition().equals("CF") || fut.getPosition().equals("LF") || fut.getPosition().equals("RF"))
            {
                st.add(fut);
            }
            if(fut.getPosition().equals("CDM") || fut.getPosition().equals("LM") || fut.getPosition().equals("RM") || fut.getPosition().equals("CM") || fut.getPosition().equals("CAM"))
            {
                mf.add(fut);
            }
            if(fut.getPosition().equals("LWB") || fut.getPosition().equals("LB") || fut.getPosition().equals("CB") || fut.getPosition().equals("RB") || fut.getPosition().equals("RWB") || fut.getPosition().equals("GK"))
            {
                df.add(fut);
            }
        }
        // Per-group rating sums and best players; the stars are null for empty groups.
        int attackRating = 0;
        Player star1 = null;
        int bestAtt = 0;
        for(Player a : st){
            attackRating = attackRating + a.getRating();
            if(a.getRating() > bestAtt){
                bestAtt = a.getRating();
                star1 = a;
            }
        }
        int midfieldRating = 0;
        Player star2 = null;
        int bestMitt = 0;
        for(Player m : mf){
            midfieldRating = midfieldRating + m.getRating();
            if(m.getRating() > bestMitt){
                bestMitt = m.getRating();
                star2 = m;
            }
        }
        int defenceRating = 0;
        Player star3 = null;
        int bestDef = 0;
        for(Player d : df){
            defenceRating = defenceRating + d.getRating();
            if(d.getRating() > bestDef){
                bestDef = d.getRating();
                star3 = d;
            }
        }

        // Truncating averages, with 0 for any empty group.
        if(st.size() > 0)
            attackRating = attackRating / st.size();
        if(mf.size() > 0)
            midfieldRating = midfieldRating / mf.size();
        if(df.size() > 0)
            defenceRating = defenceRating / df.size();

        return new DraftSummary_Object(clubCount,iconClub,clubLink,
                leagueCount,iconLeague,leagueId,nationCount,iconNation,nationsLink, attackRating,midfieldRating,defenceRating,players,pitchPlayers,star1,star2,star3,chemistry,rating);
    }

    /**
     * Returns the light club link of the first player in the global list whose club equals the
     * name. With no match, such as the empty name from an empty squad, it falls back to the player
     * at index 10, so the list needs at least 11 entries.
     */
    private String getClubLink(String iconClub){

        for(Player f: ALLESPIELER.ALLESPIELER){
            if(f.getClub().equals(iconClub)){
                return f.getClub_link_light();
            }
        }
        return ALLESPIELER.ALLESPIELER.get(10).getClub_link_light();

    }

    /**
     * Same first-match search by nation, with the same fallback to index 10.
     */
    private String getNationLink(String iconNation){

        for(Player f: ALLESPIELER.ALLESPIELER){
            if(f.getNation().equals(iconNation)){
                return f.getNation_link();
            }
        }
        return ALLESPIELER.ALLESPIELER.get(10).getNation_link();
    }

    /**
     * Same first-match search by league, returning that player's league id, or index 10's id when
     * nothing matches.
     */
    private int getLeagueId(String iconLeague){

        for(Player f: ALLESPIELER.ALLESPIELER){
            if(f.getLeague().equals(iconLeague)){
                return f.getLeagueid();
            }
        }
        return ALLESPIELER.ALLESPIELER.get(10).getLeagueid();
    }
}
