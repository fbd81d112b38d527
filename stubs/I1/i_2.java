// Stand-in for Kotlin's lambda base type as the obfuscated build names it: only what this project uses (a cast target, no members).
package I1;

/** The lambda type PurchaseHandler keeps a function value as. */
public interface i_2 {
}
