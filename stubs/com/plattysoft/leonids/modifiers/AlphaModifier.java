// Stand-in for the particle library com.plattysoft.leonids, which no registry here serves:
// an alpha change over time, kept by nothing since no particles are drawn.
package com.plattysoft.leonids.modifiers;

public class AlphaModifier implements ParticleModifier {

    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis) {
    }
}
