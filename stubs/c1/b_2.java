// Stand-in for Firebase's inject Provider in its non-generic obfuscated form: only the members this project calls.
package c1;

/** Supplies an instance on demand. */
public interface b_2 {
    Object get();
}
