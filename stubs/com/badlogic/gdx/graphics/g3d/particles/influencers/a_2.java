// Stand-in for datatransport's no-op TransportScheduleCallback, which the obfuscator placed in this package (not in gdx 1.12.1): only the members this project calls.
package com.badlogic.gdx.graphics.g3d.particles.influencers;

/** A schedule callback that ignores the outcome; holds only its lambda kind. */
public final class a_2 {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }
}
