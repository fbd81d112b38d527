// Stand-in for Firebase datatransport's SynchronizationGuard (Google's Maven only): only the members this project calls (none).
package progress;

public interface ProgressReporter {
}
