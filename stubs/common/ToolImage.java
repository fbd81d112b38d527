// Stand-in for a library result type this build names common.ToolImage: only the members this project calls (none).
package common;

public class ToolImage {
}
