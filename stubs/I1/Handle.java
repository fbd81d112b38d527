// Stand-in for Kotlin's lambda base type (kotlin.jvm.internal.Lambda) as this build names it: only the members this project calls (none).
package I1;

/** A marker the lazy value casts its initializer to; an initializer must implement it. */
public interface Handle {
}
