package util;

import com.badlogic.gdx.graphics.Color;

/** HSV conversions on the colour picker's scale: hue in degrees, saturation and value 0 to 255. */
public final class ColorUtils {
    public static Color fromHsv(int hue, int saturation, int value) {
        Color color = new Color(0, 0, 0, 1);
        color.fromHsv(hue, saturation / 255f, value / 255f);
        return color;
    }

    /** Hue 0 to 359, saturation and value 0 to 255, each rounded. */
    public static int[] toHsv(Color color) {
        float[] hsv = color.toHsv(new float[3]);
        return new int[]{Math.round(hsv[0]) % 360, Math.round(hsv[1] * 255), Math.round(hsv[2] * 255)};
    }
}
