package util;

/** Formats a size for the log. */
public final class DebugFormat {
    /** For example (32, 16, "size:", " height=") gives "size:32 height=16". */
    public static String sizeMessage(int width, int height, String first, String second) {
        return first + width + second + height;
    }
}
