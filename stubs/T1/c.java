// Stand-in for kotlinx.coroutines' FlowCollector as the obfuscated build names it: only what this project uses (a type, no members).
package T1;

/** The receiving end of a flow. */
public interface c {
}
