/*
 * Narrows the shared card collection ALLESPIELER.myCards to the cards matching the given criteria
 * and returns them as a new list, leaving the shared list itself unchanged.
 */
package garrozo.tapsoft.com.packopenerforfut18.MyCards;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class FilterMyCards {



    /**
     * Starts from a copy of myCards and removes non-matching cards, so the result is the
     * intersection of every active criterion. Sentinels: 0 for baseId and league, null for country
     * and club, -1 for colorId means "don't filter".
     */
    ArrayList<Player> filter(int baseId, String country, int league, String club, int colorId) {


        ArrayList<Player> tempFilteredList = new ArrayList<>();
        tempFilteredList.addAll(ALLESPIELER.myCards);


        // A set baseId ends the method here, so nation, league, club and color are ignored;
        // filter(5, "Spain", 13, null, -1) returns every card with base id 5 from any nation or
        // league.
        if (baseId != 0) {

            // Each loop walks the shared list while removing from the copy, so the removals never
            // disturb the iteration.
            for (Player check: ALLESPIELER.myCards) {

                if (check.getBaseId() != baseId) {
                    tempFilteredList.remove(check);
                }

            }
            return tempFilteredList;
        }


        if (country != null) {

            for (Player check: ALLESPIELER.myCards) {

                // Nation and club are compared case-insensitively by lowercasing both sides, so
                // "spain" matches "Spain".
                if (!(check.getNation().toLowerCase().equals(country.toLowerCase()))) {
                    tempFilteredList.remove(check);
                }

            }

        }

        if (league != 0) {

            for (Player check: ALLESPIELER.myCards) {

                if (check.getLeagueid() != league) {
                    tempFilteredList.remove(check);
                }

            }

        }

        if (club != null) {

            for (Player check: ALLESPIELER.myCards) {

                if (!(check.getClub().toLowerCase().equals(club.toLowerCase()))) {
                    tempFilteredList.remove(check);
                }

            }

        }

        if (colorId != -1) {

            for (Player check: ALLESPIELER.myCards) {

                if (check.getColorId() != colorId) {
                    tempFilteredList.remove(check);
                }

            }

        }



        return tempFilteredList;


    }


    }
