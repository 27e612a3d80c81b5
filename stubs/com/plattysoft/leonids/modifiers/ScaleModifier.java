// Stand-in for the particle library com.plattysoft.leonids, which no registry here serves:
// a scale change over time, kept by nothing since no particles are drawn.
package com.plattysoft.leonids.modifiers;

public class ScaleModifier implements ParticleModifier {

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
    }
}
