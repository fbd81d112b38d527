// Stand-in for AndroidX core's WindowInsetsCompat.Impl20 (not served by any registry): an impl backed by platform insets.
package app.insets;

import android.view.WindowInsets;

import java.util.Objects;

public class PlatformInsetsImpl extends InsetsImpl {
    public final WindowInsets platformInsets;

    public PlatformInsetsImpl(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof PlatformInsetsImpl
                && Objects.equals(platformInsets, ((PlatformInsetsImpl) o).platformInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(platformInsets);
    }
}
