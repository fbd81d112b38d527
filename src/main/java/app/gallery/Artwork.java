/*
 * Artwork record whose title, file name and two dates are serialized through libGDX Json, with the
 * dates stored as text in a shared date-time format.
 */
package app.gallery;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class Artwork implements Json.Serializable {
	public static final DateFormat dateFormat = DateFormat.getDateTimeInstance();

	public String title;
	public Date created, modified;
	public String fileName;

	@Override
	public final void write(Json out) {
		out.writeValue("title", title);
		out.writeValue("fileName", fileName);
		// Both dates must be non-null; the default date-time style drops milliseconds, so dates
		// round-trip only to the second.
		out.writeValue("created", dateFormat.format(created));
		out.writeValue("modified", dateFormat.format(modified));


	}

	@Override
	public final void read(Json in, JsonValue jv) {
		DateFormat format = dateFormat;
		fileName  = jv.getString("fileName");
		title     = jv.getString("title");

		try {
			// An unparseable date falls back to the current time after the stack trace is printed;
			// modified below is handled the same way.
			created = format.parse(jv.getString("created"));
		} catch (ParseException e) {
			created = new Date();
			e.printStackTrace();
		}
		try {
			modified = format.parse(jv.getString("modified"));
		} catch (ParseException e) {
			modified = new Date();
			e.printStackTrace();
		}
	}
}
