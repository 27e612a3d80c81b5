// Stand-in for the particle library com.plattysoft.leonids, which no registry here serves:
// the type ParticleSystem.addModifier takes.
package com.plattysoft.leonids.modifiers;

public interface ParticleModifier {
}
