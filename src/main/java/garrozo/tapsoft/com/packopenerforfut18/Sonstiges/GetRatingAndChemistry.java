/*
 * Works out a formation card's chemistry and colours its links and position label to match.
 * getCardChem scores each link between the card and its linked cards from shared nation, league
 * and club, with a separate rule when either player is in the "Icons" league, then draws each link
 * in its colour and averages the points. It rates how well the player's position fits the slot
 * with getPositionChem and merges both numbers through finalSpielerChem into a value from 0 to 10.
 * That value is stored on the card and returned.
 */
package garrozo.tapsoft.com.packopenerforfut18.Sonstiges;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.SmallCardFormationAndLink;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;

public class GetRatingAndChemistry {

    Context ctx;
    /**
     * Link colours and their points: RED goes with 0, ORANGE with 1, GREEN with 2 and HYPER (plain
     * Color.GREEN) with 3.5.
     */
    int RED = Color.RED;
    int HYPER = Color.GREEN;
    int ORANGE = Color.parseColor("#d29e16");
    int GREEN = Color.parseColor("#05c209");




    public GetRatingAndChemistry(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * herePosition is the slot the card stands in, compared with the player's own position. The
     * average divides by the list size, so for an empty list 0f/0 gives NaN, which passes no range
     * in finalSpielerChem and ends as 0. Each call redraws every link of the card.
     */
    public int getCardChem(String herePosition, SmallCardFormation theOriginalSmallCardFormation, ArrayList<SmallCardFormationAndLink> listOfAllOtherCards){
        float sumOfAllAdditionChemPoints = 0;
        for(int sc = 0; sc < listOfAllOtherCards.size(); sc++  ){

            // Defaults kept when a card has myPosition -1 or nothing matches: a red link worth 0
            // points.
            int allgemeineFarbe =  RED;
            float allgemeinChemAgain = 0;

            // Matching runs only when both cards have a myPosition other than -1.
            if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().myPosition != -1 && theOriginalSmallCardFormation.getSmallCard().myPosition != -1){
                System.out.println("legende");
                boolean ICONS = listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getLeague().equals("Icons");
                boolean ICON =  theOriginalSmallCardFormation.getSmallCard().getPlayer().getLeague().equals("Icons");

                // Icon rule, used when either player is in "Icons": same nation gives 2, both in
                // Icons 2, both in Icons and same nation 3.5. Any other pairing is lifted to 1, so
                // such a link is never worth 0 here. Club is not compared in this branch. Example:
                // an Icon beside a player from another league and nation scores 1.
                if(ICONS || ICON){
                    if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getNation().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getNation()))         {
                        allgemeinChemAgain = 2;
                        allgemeineFarbe = GREEN;
                    }

                    if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getLeague().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getLeague()))   {
                        allgemeineFarbe = GREEN;
                        allgemeinChemAgain = 2;
                        if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getNation().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getNation())){
                            allgemeineFarbe = HYPER;
                            allgemeinChemAgain = 3.5f;
                        }
                    }

                    if(allgemeineFarbe == RED){
                        allgemeineFarbe = ORANGE;
                        allgemeinChemAgain = 1;
                    }
                }   else
                {


                // Later checks overwrite earlier ones, so the strongest match wins. Nation alone
                // or league alone gives 1, league plus nation 2, same club 2 whatever the league,
                // and same club plus nation 3.5. Example: same league and club but other nation
                // gives 1 from the league check, then 2 from the club check.
                if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getNation().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getNation()))         {
                    allgemeineFarbe = ORANGE;
                    allgemeinChemAgain = 1;
                }

                if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getLeague().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getLeague()))   {
                    allgemeineFarbe = ORANGE;
                    allgemeinChemAgain = 1;
                    if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getNation().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getNation())){
                        allgemeineFarbe = GREEN;
                        allgemeinChemAgain = 2;
                    }
                }

                if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getClub().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getClub())) {
                    allgemeineFarbe = GREEN;
                    allgemeinChemAgain = 2;
                    if(listOfAllOtherCards.get(sc).getSmallCardFormation().getSmallCard().getPlayer().getNation().equals(theOriginalSmallCardFormation.getSmallCard().getPlayer().getNation())){
                        allgemeineFarbe = HYPER;
                        allgemeinChemAgain = 3.5f;
                    } else {
                        allgemeineFarbe = GREEN;
                        allgemeinChemAgain = 2;

                    }}
                }
            }
            System.out.println("diecolor: " + allgemeineFarbe);


            // Points add up over all links before averaging. The linked card's link object draws
            // the line between the two cards in the colour chosen above.
            sumOfAllAdditionChemPoints += allgemeinChemAgain;
            listOfAllOtherCards.get(sc).getLinksDesSpielers().drawLine(allgemeineFarbe, theOriginalSmallCardFormation, listOfAllOtherCards.get(sc).getSmallCardFormation());

        }

        if(theOriginalSmallCardFormation.getSmallCard().myPosition != -1){
            System.out.println("lol " + (sumOfAllAdditionChemPoints / listOfAllOtherCards.size()) + ": " + theOriginalSmallCardFormation.getSmallCard().getPlayer().getName());
        }

        // Durchschnitt der Chemiepunkte über alle Links der Karte
        float smallCardChemistryFloat = sumOfAllAdditionChemPoints / listOfAllOtherCards.size();

        // Umrahmung der PositionTV, die die Position ausspuckt
        int positionsChem = 0;
        // Position fit is rated only for a card whose myPosition is not -1. Otherwise
        // positionsChem stays 0, and finalSpielerChem turns 0 into a final chemistry of 0 whatever
        // the links give.
        if(theOriginalSmallCardFormation.getSmallCard().myPosition != -1)
        {


                positionsChem = getPositionChem(herePosition, theOriginalSmallCardFormation.getSmallCard().getPlayer().getPosition());

            // Levels 2 and 3 share the same orange. A 0 from getPositionChem (slot not in its
            // table) matches no case and leaves the label colour unchanged.
            switch (positionsChem) {
                case 1:
                    theOriginalSmallCardFormation.getPositionTv().setTextColor(RED);
                   break;
                case 2:
                    theOriginalSmallCardFormation.getPositionTv().setTextColor(Color.parseColor("#FFA500"));
                    break;
                case 3:
                    theOriginalSmallCardFormation.getPositionTv().setTextColor(Color.parseColor("#FFA500"));
                    break;
                case 4:
                    theOriginalSmallCardFormation.getPositionTv().setTextColor(HYPER);
                    break;
            }





        }
        else {
            // A card with myPosition -1 always shows a red position label.
            theOriginalSmallCardFormation.getPositionTv().setTextColor(RED);

        }




        // Example: links worth 2, 1 and 0 average 1.0. With position level 4 that becomes 10, with
        // level 3 it becomes 9, with 2 it becomes 6 and with 1 it becomes 3.
        int positionAndChemIntoOneNumber = finalSpielerChem(positionsChem, smallCardChemistryFloat);

        theOriginalSmallCardFormation.setChemistrySmallCard(positionAndChemIntoOneNumber);

        return positionAndChemIntoOneNumber;
    }








    /**
     * Returns how well the player's position (second argument) fits the slot (first): 4 for the
     * same position, 3 for a close one, 2 for a related one and 1 otherwise. The table is not
     * symmetric: slot CDM with a CAM player gives 2, but slot CAM with a CDM player gives 1. A
     * slot name missing from the switch returns 0. A null slot name throws NullPointerException,
     * because a String switch calls hashCode.
     */
    private int getPositionChem(String herePosition, String positionOfSmallCardAgainstMine){   // HEADER:   / HERE VALUE ... AGAINST MINE
    switch(herePosition){
        // Only a GK fits a goalkeeper slot. Because no other case lists GK, a GK in any outfield
        // slot also gets 1.
        case "GK":
            if(positionOfSmallCardAgainstMine.equals("GK"))
                return 4;
            return 1;
        // Full-back slots: the same-side wing-back gives 3 and the opposite full back 2. The
        // opposite wing-back gets 1 like any unlisted position.
        case "LB":
            if(positionOfSmallCardAgainstMine.equals("LB"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("LWB"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RB"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RWB"))
                return 1;
            return 1;
        // Centre-back slot: a CDM or either full back gives 2, either wing-back only 1.
        case "CB":
            if(positionOfSmallCardAgainstMine.equals("CB"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("CDM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RB"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RWB"))
                return 1;
            if(positionOfSmallCardAgainstMine.equals("LB"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("LWB"))
                return 1;
            return 1;
        case "RB":
            if(positionOfSmallCardAgainstMine.equals("RB"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("RWB"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LB"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("LWB"))
                return 1;
            return 1;
        // Wing-back slots: the same-side full back gives 3, the other wing-back 2 and the other
        // full back 1.
        case "RWB":
            if(positionOfSmallCardAgainstMine.equals("RB"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RWB"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("LB"))
                return 1;
            if(positionOfSmallCardAgainstMine.equals("LWB"))
                return 2;
            return 1;
        case "LWB":
            if(positionOfSmallCardAgainstMine.equals("LB"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LWB"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("RB"))
                return 1;
            if(positionOfSmallCardAgainstMine.equals("RWB"))
                return 2;
            return 1;
        case "CDM":
            if(positionOfSmallCardAgainstMine.equals("CDM"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("CM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("CAM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("CB"))
                return 2;
            return 1;
        case "CM":
            if(positionOfSmallCardAgainstMine.equals("CDM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("CM"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("CAM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RM"))
                return 2;
            return 1;
        case "CAM":
            if(positionOfSmallCardAgainstMine.equals("CM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("CAM"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("CF"))
                return 3;
            return 1;
        case "CF":
            if(positionOfSmallCardAgainstMine.equals("CAM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("CF"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("ST"))
                return 3;
            return 1;
        case "ST":
            if(positionOfSmallCardAgainstMine.equals("ST"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("CF"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LF"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RF"))
                return 2;
            return 1;
        case "LM":
            if(positionOfSmallCardAgainstMine.equals("LM"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("LW"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LF"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("CM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RM"))
                return 2;
            return 1;
        case "RM":
            if(positionOfSmallCardAgainstMine.equals("RM"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("RW"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RF"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("CM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("LM"))
                return 2;
            return 1;
        // Side-forward slots: the same-side winger gives 3, the same-side midfielder and the other
        // side forward 2.
        case "RF":
            if(positionOfSmallCardAgainstMine.equals("RM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("RW"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RF"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("LF"))
                return 2;
            return 1;
        case "LF":
            if(positionOfSmallCardAgainstMine.equals("LM"))
                return 2;
            if(positionOfSmallCardAgainstMine.equals("LW"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LF"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("RF"))
                return 2;
            return 1;
        // Winger slots: the same-side midfielder or forward gives 3 and the opposite winger 2.
        case "LW":
            if(positionOfSmallCardAgainstMine.equals("LM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LW"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("LF"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RW"))
                return 2;
            return 1;
        case "RW":
            if(positionOfSmallCardAgainstMine.equals("RM"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("RW"))
                return 4;
            if(positionOfSmallCardAgainstMine.equals("RF"))
                return 3;
            if(positionOfSmallCardAgainstMine.equals("LW"))
                return 2;
            return 1;

    }
    // Reached only when the slot name matches no case; 00 is an octal literal equal to 0.
    return 00;
    }


    /**
     * Merges position level and average link points into the card's final chemistry from 0 to 10,
     * each level with its own thresholds. Level 1 gives 1 below 0.35, 2 below 0.9 and 3 from 0.9
     * up. The cases have no break, but for any average of 0 or more a branch in the matched case
     * returns. Only NaN falls into the next case, and since it passes no test it ends at 0. Levels
     * outside 1 to 4, such as the 0 used for unplaced cards, also return 0.
     */
    private int finalSpielerChem(int theirPositionChem, float theirChemPointAverage){
        int finalChemOfThisSmallCard = 0;

        switch(theirPositionChem){
            case 1:
                if(theirChemPointAverage >= 0 && theirChemPointAverage < 0.35)
                    return finalChemOfThisSmallCard = 1;
                if(theirChemPointAverage >= 0.35f && theirChemPointAverage < 0.9f)
                    return finalChemOfThisSmallCard = 2;
                if(theirChemPointAverage >= 0.9f)
                        return finalChemOfThisSmallCard = 3;
            case 2:
                // Level 2 ignores the size of the average: anything above 0, even 0.1, gives 6,
                // and exactly 0 gives 2.
                if(theirChemPointAverage == 0)
                    return finalChemOfThisSmallCard = 2;
                if(theirChemPointAverage > 0)
                    return finalChemOfThisSmallCard = 6;
            case 3:
                if(theirChemPointAverage == 0)
                    return finalChemOfThisSmallCard = 3;
                if(theirChemPointAverage > 0 && theirChemPointAverage < 1.0f)
                    return finalChemOfThisSmallCard = 6;
                // Level 3 gives 9 for averages from 1 to 1.3 inclusive and 10 only above 1.3; e.g.
                // 1.3 gives 9, 1.34 gives 10.
                if(theirChemPointAverage >= 1 && theirChemPointAverage <= 1.3f)
                    return finalChemOfThisSmallCard = 9;
                if(theirChemPointAverage > 1.3f)
                    return finalChemOfThisSmallCard = 10;
            case 4:
                // Level 4 gives 4 below 0.3, 7 from 0.3 up to 1.0 and 10 from 1.0 up; e.g. an
                // average of 0.5 gives 7.
                if(theirChemPointAverage >= 0 && theirChemPointAverage < 0.3f)
                    return finalChemOfThisSmallCard = 4;
                if(theirChemPointAverage >= 0.3f && theirChemPointAverage < 1.0f)
                    return finalChemOfThisSmallCard = 7;
                if(theirChemPointAverage >= 1.0f)
                    return finalChemOfThisSmallCard = 10;
        }


        return 0;
    }

}
