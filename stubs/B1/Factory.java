// Stand-in for Guava's MoreObjects.ToStringHelper (its constructor and fields are private): only the members this project calls.
package B1;

import u1.ModeConfirmListener;

/** Builds "Name{value, value}" from a chain of value holders; callers append at holderTail. */
public class Factory {
    private final String className;
    private final ModeConfirmListener holderHead = new ModeConfirmListener();
    public Object holderTail = holderHead;

    public Factory(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (ModeConfirmListener holder = holderHead.next; holder != null; holder = holder.next) {
            text.append(separator).append(holder.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
