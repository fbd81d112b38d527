// Stand-in for Guava's ToStringHelper.ValueHolder (package-private): only the members this project calls.
package u1;

/** One link of a ToStringHelper chain: a value and the next holder. */
public class ModeConfirmListener {
    public ModeConfirmListener next;
    public Object value;
}
