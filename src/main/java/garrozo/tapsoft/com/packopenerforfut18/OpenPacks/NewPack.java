/*
 * Builds one nine-card pack from the shared ALLESPIELER.ALLESPIELER list, saves the new cards and
 * marks which of them were already owned. setSpecialCode must be called first, because newPack
 * branches on that code. The code chooses a rating or colour filter for the pool and a rating from
 * which a drawn player is kept only on a small percent chance. Each branch draws at random until
 * it has nine players with distinct base ids, and the pack is then sorted highest rating first.
 * The card ids fill the visibility array that getNewArray returns, are passed to
 * SharedPrefsCards.addPackToCards, and an AsyncGetPlayers task is started.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncGetPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsCards;

public class NewPack {
    /**
     * Card store: setNewArray reads it before this pack's ids are passed to addPackToCards.
     */
    private SharedPrefsCards sharedPrefsCards;
    /**
     * Reused across calls: newPack clears this list and returns it, so a list from an earlier call
     * is emptied and refilled by the next call.
     */
    private ArrayList<Player> newPack = new ArrayList<>();
    /**
     * One View visibility flag per card slot, in the sorted pack order, filled by setNewArray.
     */
    private int[] newArray;
    /**
     * Picks the branch in newPack. It is 0 until setSpecialCode is called, and 0 matches none of
     * the branches.
     */
    private int specialCode;

    Random rand;

    public NewPack(Context context) {
        sharedPrefsCards = new SharedPrefsCards(context);
        rand = new Random();
    }

    /**
     * Compares base ids, not card ids, so two cards that share a base id can never both be in one
     * pack.
     */
    boolean playerAlreadyInPack(Player inPlayer) {
        for (Player player : newPack) {
            if (player.getBaseId() == inPlayer.getBaseId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strict bound: with under 82, a player rated 81 is kept and one rated 82 is not. Builds a new
     * list and leaves the input unchanged.
     */
    public ArrayList<Player> getPlayersUnder(int under, ArrayList<Player> list) {
        ArrayList<Player> listPlayers = new ArrayList<>();
        for (Player player : list) {
            if (player.getRating() < under) {
                listPlayers.add(player);
            }
        }
        return listPlayers;
    }

    /**
     * Strict bound: with over 79, the result starts at rating 80. Builds a new list and leaves the
     * input unchanged.
     */
    public ArrayList<Player> getPlayersOver(int over, ArrayList<Player> list) {
        ArrayList<Player> listPlayers = new ArrayList<>();
        for (Player player : list) {
            if (player.getRating() > over) {
                listPlayers.add(player);
            }
        }
        return listPlayers;
    }

    /**
     * Compares the name ColorHelper returns for the player's colour id with equals, so case and
     * spacing must match exactly.
     */
    public ArrayList<Player> getPlayersColor(String color, ArrayList<Player> list) {
        ArrayList<Player> listPlayers = new ArrayList<>();
        for (Player player : list) {
            if (new ColorHelper().getColorNameById(player.getColorId()).equals(color)) {
                listPlayers.add(player);
            }
        }
        return listPlayers;
    }

    /**
     * Complement of getPlayersColor: keeps each player whose colour name differs from color.
     */
    public ArrayList<Player> getPlayersNotColor(String color, ArrayList<Player> list) {
        ArrayList<Player> listPlayers = new ArrayList<>();
        for (Player player : list) {
            if (!new ColorHelper().getColorNameById(player.getColorId()).equals(color)) {
                listPlayers.add(player);
            }
        }
        return listPlayers;
    }

    // true with the given percent chance, in steps of 0.1 %
    boolean returnZufall(float percent) {
        // nextInt(1000) gives 0 to 999, so percent 5 passes 0 to 49, which is 50 of 1000 draws.
        // Percent 0.01 gives a bound of 0.1, which only 0 passes.
        if (rand.nextInt(1000) < percent * 10) {
            return true;
        } else {
            return false;
        }
    }

    // falls back to a fixed player when there is nothing to pick from
    Player getRandomPlayer(ArrayList<Player> list) {
        if (list != null && list.size() != 0) {
            return list.get(rand.nextInt(list.size()));
        } else {
            // The fallback gets a random card id from 999999 to 1000008 but always base id 211591,
            // so a second fallback in the same pack counts as already in it.
            return new Player("Dembélé", 75, "ST", 82, 74, 73, 30, 58, 78, "https://www.easports.com/fifa/ultimate-team/web-app/content/7D49A6B1-760B-4491-B10C-167FBC81D58A/2019/fut/items/images/mobile/portraits/211591.png", "https://www.easports.com/fifa/ultimate-team/web-app/content/7D49A6B1-760B-4491-B10C-167FBC81D58A/2019/fut/items/images/mobile/clubs/normal/66.png", "https://www.easports.com/fifa/ultimate-team/web-app/content/7D49A6B1-760B-4491-B10C-167FBC81D58A/2019/fut/items/images/mobile/clubs/dark/66.png", " https://www.easports.com/fifa/ultimate-team/web-app/content/7D49A6B1-760B-4491-B10C-167FBC81D58A/2019/fut/items/images/mobile/flags/list/18.png", "Olympique Lyonnais", "Ligue 1 Conforama", 16, "France", 1, 211591, new Random().nextInt(10) + 999999);
        }
    }

    /**
     * Each branch draws with replacement from its pool and skips players whose base id is already
     * in the pack. A draw at or above the branch's rare rating is added only when returnZufall
     * passes, so such players are drawn many times for each one that is kept.
     */
    public ArrayList<Player> newPack(final Context context) {
        // Cleared first so the distinct-base-id check and the nine-card loop see only this pack.
        newPack.clear();

        if (specialCode == 1) {
            System.out.println("code 1");
            // Pool is players rated 81 and below. Those rated 78 to 81 are added on 2 % of draws,
            // and lower ratings are always added.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersUnder(82, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 78) {
                        if (returnZufall(2)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 3) {
            System.out.println("code 3");
            // Pool is players rated 84 and below. Those rated 80 and up are added on 5 % of draws.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersUnder(85, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 80) {
                        if (returnZufall(5)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 5) {
            System.out.println("code 5");
            // The pool is every player whose colour name is not "GOLD NON RARE". A player at 81 or
            // above is kept only on a 1 in 1000 draw.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersNotColor("GOLD NON RARE", new ArrayList<>(ALLESPIELER.ALLESPIELER)));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 81) {
                        if (returnZufall((float) 0.01)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 7) {
            System.out.println("code 7");
            // Pool is players rated 80 and up. Ratings 80 to 82 are always added, and 83 and up on
            // 2 % of draws.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(79, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 83) {
                        if (returnZufall(2)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 9) {
            // Same pool as code 7, but 81 and up is added on 7 % of draws, so only a player rated
            // exactly 80 goes in at once.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(79, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 81) {
                        if (returnZufall(7)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 11) {
            // Same as code 9 except that the rare draw passes 8 % of the time.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(79, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 81) {
                        if (returnZufall(8)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 13) {
            // Pool is players rated 80 and up. Ratings 80 and 81 are always added, and 82 and up
            // on 9 % of draws.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(79, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 82) {
                        if (returnZufall(9)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 15) {
            // Pool is players rated 81 and up. Ratings 81 and 82 are always added, and 83 and up
            // on 7 % of draws.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(80, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 83) {
                        if (returnZufall(7)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        } else if (specialCode == 17) {
            // Pool is players rated 83 and up. Only a rating of 83 is added at once; 84 and up is
            // added on 9 % of draws.
            ArrayList<Player> possiblePlayers = new ArrayList<>(getPlayersOver(82, ALLESPIELER.ALLESPIELER));
            while (newPack.size() < 9) {
                Player player = getRandomPlayer(possiblePlayers);
                if (!playerAlreadyInPack(player)) {
                    if (player.getRating() >= 84) {
                        if (returnZufall(9)) {
                            newPack.add(player);
                        }
                    } else {
                        newPack.add(player);
                    }
                }
            }
        }

        // Sorts ascending and then reverses, so the pack ends highest first. Collections.sort is
        // stable, so players with equal ratings end up in the reverse of their draw order.
        Collections.sort(newPack, new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                return Integer.valueOf(o1.getRating()).compareTo(o2.getRating());
            }
        });
        Collections.reverse(newPack);
        // Card ids, not base ids, collected in the final display order.
        ArrayList<Integer> cardIds = new ArrayList<>();
        for (int i = 0; i < newPack.size(); i++) {
            cardIds.add(newPack.get(i).getId());
        }

        // setNewArray runs after this call and before addPackToCards, so the ownership check sees
        // the stored ids without this pack's ids.
        sharedPrefsCards.cardIdsundCardsAuslesen();
        setNewArray();

        sharedPrefsCards.addPackToCards(cardIds);
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        AsyncGetPlayers asyncGetPlayers = new AsyncGetPlayers(context, true);
        asyncGetPlayers.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        return newPack;
    }

    // A hidden new badge (View.INVISIBLE) marks a card that was already owned before this pack
    private void setNewArray() {
        // Slot i matches newPack.get(i), so the flags follow the sorted order. Nine slots are
        // read, which every branch's loop fills.
        newArray = new int[9];
        for (int i = 0; i < 9; i++) {
            // Checked by card id, so an owned card with the same base id but a different card id
            // still counts as new.
            if (sharedPrefsCards.getCardsIds().contains(newPack.get(i).getId())) {
                newArray[i] = View.INVISIBLE;
            } else {
                newArray[i] = View.VISIBLE;
            }
        }
    }

    /**
     * Holds the flags from the most recent newPack call, and is null before the first call.
     */
    public int[] getNewArray() {
        return newArray;
    }

    /**
     * Read by the next newPack call, whose branches test 1, 3, 5, 7, 9, 11, 13, 15 and 17.
     */
    public void setSpecialCode(int specialCode) {
        this.specialCode = specialCode;
    }
}
