// Stand-in for a Kotlin function type as the obfuscated build names it: only what this project uses (a type, no members).
package H1;

/** A function value handed to PurchaseHandler's constructor. */
public interface l_2 {
}
