// Stand-in for Firebase datatransport's WorkScheduler (Google's Maven only): only the members this project calls (none).
package app.tasks;

public interface TaskListener {
}
