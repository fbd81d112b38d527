/*
 * State variant pairing an arbitrary value with an integer count.
 */
package app.flow;

public final class ValueState extends State {
    public final Object value;
    public final int count;

    public ValueState(Object obj, int i) {
        this.value = obj;
        this.count = i;
    }
}
