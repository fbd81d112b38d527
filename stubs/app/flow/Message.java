// Stand-in for AndroidX DataStore's SingleProcessDataStore.Message (not on Maven Central): only the members this project calls.
package app.flow;

/** The base of the messages sent to the store. */
public abstract class Message {
}
