// Stand-in for an unidentified library payload type: only the members this project calls (none).
package R0;

public interface Payload {
}
