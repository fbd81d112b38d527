// Stand-in for the Dagger/javax.inject Provider in its non-generic obfuscated form: only the members this project calls.
package l0;

/** Supplies an instance on demand. */
public interface b_2 {
    Object get();
}
