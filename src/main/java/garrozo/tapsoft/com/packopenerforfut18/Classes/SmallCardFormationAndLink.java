/*
 * Pairs a Link with a SmallCardFormation so that both can be passed around as one object. Both are
 * fixed at construction and only exposed through getters.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.Link;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;

public class SmallCardFormationAndLink {


    private Link linksDesSpielers;
    private SmallCardFormation smallCardFormation;

    /**
     * Stores the given references as they are; neither argument is checked for null.
     */
    public SmallCardFormationAndLink(Link linksDesSpielers, SmallCardFormation smallCardFormation) {
        this.linksDesSpielers=linksDesSpielers;
        this.smallCardFormation=smallCardFormation;
    }



    public Link getLinksDesSpielers() {
        return linksDesSpielers;
    }

    public SmallCardFormation getSmallCardFormation() {
        return smallCardFormation;
    }

}
