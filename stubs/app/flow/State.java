// Stand-in for AndroidX DataStore's State (not on Maven Central): only the members this project calls.
package app.flow;

/** The base of the store's states; the states themselves are own classes. */
public abstract class State {
}
