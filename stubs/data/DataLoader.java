// Stand-in for Firebase datatransport's EventStore (Google's Maven only): only the members this project calls (none).
package data;

public interface DataLoader {
}
