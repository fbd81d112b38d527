package util;

/** Sides a panel slides in from, numbered from 1: left, right, top. */
public final class SlideDirection {
    /** The side's ordinal: 0 for left, 1 for right, 2 for top. */
    public static int index(int side) {
        return side - 1;
    }
}
