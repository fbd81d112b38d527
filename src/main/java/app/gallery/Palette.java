/*
 * Named set of colors serialized through libGDX Json, each color written as its hex string from
 * Color.toString and rebuilt with Color.valueOf.
 */
package app.gallery;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Palette implements Json.Serializable {
	public String title;
	public Color[] colors;

	public Palette() {
	}

	@Override
	public final void write(Json out) {
		out.writeValue("title", title);
		out.writeArrayStart("colors");
		// colors must be non-null, and so must each of its elements.
		for (int i=0; i<colors.length; ++i) {
			out.writeValue(colors[i].toString());
		}
		out.writeArrayEnd();
	}

	@Override
	public final void read(Json in, JsonValue jv) {
		title = jv.getString("title");

		JsonValue hexInts = jv.get("colors");
		String[] hexs = hexInts.asStringArray();
		colors = new Color[hexs.length];
		for (int i=0;i<hexs.length;++i) {
			colors[i] = Color.valueOf(hexs[i]);
		}
	}

	// The argument is ignored.
	public Palette(int i) {
	}
}
