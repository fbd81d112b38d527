package app.util;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Holds a label and an icon.
 */
public final class LabelIconPair {
    /**
     * The first object in the pair.
     */
    public final CharSequence label;

    /**
     * The second object in the pair.
     */
    public final Drawable icon;

    /**
     * Constructs a new {@link LabelIconPair} with the given values.
     */
    public LabelIconPair(CharSequence first, Drawable second) {
        this.label = first;
        this.icon = second;
    }

    @Override
    public boolean equals(final Object o) {
        // Also false for null, because instanceof is false for null.
        if (!(o instanceof LabelIconPair)) {
            return false;
        }

        final LabelIconPair pair = (LabelIconPair) o;
        return Objects.equals(pair.label, label) && Objects.equals(pair.icon, icon);
    }

    @Override
    public int hashCode() {
        // XOR of both hashes, with null fields counted as 0, matching the null-tolerant
        // Objects.equals above. A label and an icon with equal hashes give 0.
        return (label == null ? 0 : label.hashCode()) ^ (icon == null ? 0 : icon.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + label + " " + icon + "}";
    }
}
