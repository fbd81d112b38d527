// Stand-in for a multi-kind library lambda (datatransport's payload Transformer) merged by the obfuscator: only the members this project calls.
package E0;

/** Holds the lambda's receiver and kind; nothing in this build runs it. */
public final class a_2 {
    public final Object a;
    public final int b;

    public a_2(Object receiver, int kind) {
        this.a = receiver;
        this.b = kind;
    }
}
