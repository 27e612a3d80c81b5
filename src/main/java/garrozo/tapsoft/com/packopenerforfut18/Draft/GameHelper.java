/*
 * Simulates one draft match against a club drawn at random from a fixed list. getRandomGame picks
 * the opponent and looks up its crest link and de-duplicated squad in ALLESPIELER.ALLESPIELER. It
 * reads the user's draft players, rating and chemistry from the calling MainActivity, then rolls
 * five goal chances whose odds depend on rating plus chemistry. A drawn score gets one late
 * deciding goal, so every returned Game has a winner. The fields hold the state of the latest
 * call.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

public class GameHelper {

    String teams[] = {"Real Madrid", "FC Barcelona", "Paris Saint-Germain", "Chelsea", "Liverpool", "FC Bayern München", "Manchester United", "Juventus", "Manchester City", "Milan", "Borussia Dortmund",
    "Atlético Madrid", "Napoli", "Tottenham Hotspur", "Roma"};
    Random random = new Random();
    ArrayList<Goal> goalArrayList;

    String club;
    String club_link;
    ArrayList<Player> myPlayers;
    ArrayList<Player> gegnerSpieler;

    public Game getRandomGame(Context context, int gameCount){

        club = teams[random.nextInt(teams.length)];

        club_link = getClubLink(club);

        gegnerSpieler = getCLubPlayers(club);
        int level = 0;
        // The context must be a MainActivity; any other Context throws ClassCastException here.
        MainActivity mainActivity = (MainActivity) context;

        myPlayers = mainActivity.draftSummaryData.getDraftPlayersOhneRes();

        // level is rating plus chemistry; e.g. rating 120 and chemistry 68 give 188, which falls
        // in the middle band below.
        level += mainActivity.draftSummaryData.getRating();
        level += mainActivity.draftSummaryData.getChemistry();


        goalArrayList = new ArrayList<>();


        System.out.println("game num gsgsdgdsfsdfgsdg " + gameCount);
        boolean meHome = false;
        // Five chances, each at a random minute from 1 to 90 and tagged with its slot index i;
        // several goals may share a minute, and the list stays in slot order, not minute order.
        for(int i = 0; i < 5; i++) {
            int random2;
            int minute;


            minute = random.nextInt(90)+1;


            //Bei top level 0-9 Tor für mich, 13 Tor für Gegner, sonst Tor für niemand
            if(level >= 190){
                // Top band, out of 14 equally likely rolls: 0-9 (10/14) score for the user, 13
                // (1/14) for the opponent, and 10-12 for nobody.
                random2 = random.nextInt(14);
                if(random2 < 10){
                    goalArrayList.add(new Goal(true, getRandScorer(myPlayers), minute, i));
                }else if(random2 == 13) {
                    goalArrayList.add(new Goal(false, getRandScorer(gegnerSpieler), minute, i));
                }

            }if(level >= 185 && level <= 189){
                // Middle band: 0-6 (7/14) score for the user, 11-13 (3/14) for the opponent, and
                // 7-10 for nobody.
                random2 = random.nextInt(14);
                if(random2 < 7){
                    goalArrayList.add(new Goal(true, getRandScorer(myPlayers), minute, i));
                }else if(random2 <= 13 && random2 > 10) {
                    goalArrayList.add(new Goal(false, getRandScorer(gegnerSpieler), minute, i));
                }

            }if(level <= 184){
                // Low band: 0-2 (3/14) score for the user, 8-13 (6/14) for the opponent, and 3-7
                // for nobody. The three bands cover every int, so each chance is rolled exactly
                // once.
                random2 = random.nextInt(14);
                if(random2 < 3){
                    goalArrayList.add(new Goal(true, getRandScorer(myPlayers), minute, i));
                }else if(random2 <= 13 && random2 > 7) {
                    goalArrayList.add(new Goal(false, getRandScorer(gegnerSpieler), minute, i));
                }

            }


            System.out.println("gsgsdgdsfsdfgsdg" + minute);

        }

        //nachspiel bei gleichem ergebnis
        if(getMyGoalsAmount(goalArrayList) == getGegnerGoalsAmount(goalArrayList)){
           // Also covers 0-0. The opponent wins on roll 0 (1 in 3) and the user otherwise (2 in
           // 3); the goal falls in minute 80-89 and carries slot 10, outside the 0-4 range of
           // normal chances.
           int winner = random.nextInt(3);
          int minute = random.nextInt(10) + 80;
            System.out.println("last minute rechnen: " + minute);
            if(winner == 0){
                goalArrayList.add(new Goal(false, getRandScorer(gegnerSpieler),minute, 10));
            }else{
                goalArrayList.add(new Goal(true, getRandScorer(myPlayers),minute, 10));
            }
        }

        // Odd game numbers (1, 3, ...) are home games; PlayDraftGame_Fragment uses the same parity
        // to place the crests.
        if(gameCount % 2 != 0){
            meHome = true;
        }
        return new Game(goalArrayList, club, club_link, meHome );
    }

    int getMyGoalsAmount( ArrayList<Goal> goals){
        int myGoals = 0;
        for(Goal g : goals){
            if(g.isForMe())
                myGoals++;
        }
        return myGoals;
    }

    int getGegnerGoalsAmount(ArrayList<Goal> goals){
        int gegnerGoals = 0;
        for(Goal g : goals){
            if(!g.isForMe())
                gegnerGoals++;
        }
        return gegnerGoals;
    }

    /**
     * Returns the dark crest link of the first player whose club matches. If none matches, it
     * falls back to the entry at fixed index 10, which needs the list to hold at least 11 entries.
     */
    private String getClubLink(String clubName){
        for(Player p : ALLESPIELER.ALLESPIELER){
            if(p.getClub().equals(clubName)){
                return p.getClub_link_dark();
            }
        }
        return ALLESPIELER.ALLESPIELER.get(10).getClub_link_dark();
    }


    /**
     * Keeps only the first player seen for each base id, so entries sharing a base id count once
     * as possible scorers.
     */
    private ArrayList<Player> getCLubPlayers(String clubname){
        ArrayList<Player> al = new ArrayList<>();

        ArrayList<Integer> baseids = new ArrayList<>();

        for(Player p: ALLESPIELER.ALLESPIELER){
            if(p.getClub().equals(clubname)) {
                if (!baseids.contains(p.getBaseId())){
                    al.add(p);
                }
                baseids.add(p.getBaseId());

            }
        }


        return al;
    }

    /**
     * Picks a uniformly random player whose position isn't "GK". If the list is empty or holds
     * only goalkeepers, it returns the entry at fixed index 90 instead.
     */
    Player getRandScorer(ArrayList<Player> arrayList){
        System.out.println("skhdfkjs" + arrayList.size());

        ArrayList<Player> al = new ArrayList<>();
        for(Player p: arrayList){
            if(!p.getPosition().equals("GK")){
                al.add(p);
            }
        }

        System.out.println("skhdfkjs  " + arrayList.size() + "vgl" +  al.size());
        if(al.size() == 0)
            return ALLESPIELER.ALLESPIELER.get(90);

        return al.get(random.nextInt(al.size()));
    }
}
