// Stand-in for the immutable list type of Firebase analytics-connector's name lists, reached only as C0.b_2.d (not on Maven Central): only the members this project calls.
package C0;

/** A fixed list of names; {@code d} is its size. */
public final class NameList {
    public final int d;
    private final Object[] items;

    public NameList(Object... items) {
        this.items = items.clone();
        this.d = this.items.length;
    }

    public Object get(int index) {
        if (index < 0 || index >= d) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + d);
        }
        return items[index];
    }
}
