package app.edit;

public final class IntPair {
    public int x;
    public int y;

    public IntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int hashCode() {
        // Packs x into the high and y into the low 16 bits: (1,2) gives 65538. A negative y also
        // fills the high bits.
        return this.x << 16 | this.y;
    }

    @Override
    public final boolean equals(Object other) {
        // Pairs with the same coordinates are equal, so sets, maps and queue lookups find them.
        return other instanceof IntPair && ((IntPair) other).x == this.x && ((IntPair) other).y == this.y;
    }
}
