/*
 * Holds the version 1.8.22 packed into one int, and compares, hashes and tests equality through
 * that int alone; INSTANCE is the shared instance.
 */
package version.result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ReleaseVersion implements Comparable<ReleaseVersion> {
    public static final ReleaseVersion INSTANCE = new ReleaseVersion();
    public final int packedVersion;

    public ReleaseVersion() {
        int major = 1;
        int minor = 8;
        int patch = 22;
        // Each component must lie in 0..255 so it fills its own 8 bits and the packing below
        // cannot mix components.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(8) || !new IntRange(0, 255).contains(22)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        }
        // For 1.8.22 this gives 65536 + 2048 + 22 = 67606.
        packedVersion = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public final int compareTo(ReleaseVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values stay below 2^24, so this subtraction cannot overflow and its sign alone
        // orders two versions.
        return packedVersion - other.packedVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ReleaseVersion releaseVersion = obj instanceof ReleaseVersion ? (ReleaseVersion) obj : null;
        if (releaseVersion == null) {
            return false;
        }
        return packedVersion == releaseVersion.packedVersion;
    }

    public final int hashCode() {
        return packedVersion;
    }

    public final String toString() {
        return "1.8.22";
    }
}
