/*
 * Single-method callback that receives a ToolImage as its result.
 */
package app.util;

import common.ToolImage;

public interface ResultCallback {
    void accept(final ToolImage result);
}
