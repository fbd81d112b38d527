/*
 * Gallery catalogue of Artwork keyed by file name, with a current artwork and a counter for
 * default titles. createArt and syncCurrent keep each key equal to its entry's fileName, and write
 * and read persist the catalogue as Json.
 */
package app.gallery;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class GalleryState implements Json.Serializable {
	public final HashMap arts = new HashMap<String, Artwork>();

	public Artwork current;
	public int titleId = 0;

	public final void logArtKeys() {
		for (String id: (Set<String>)arts.keySet()) {
			Gdx.app.log("gallery", id);
		}
	}

	public final Artwork getCurrent(){
		if (null == current) {
			Gdx.app.error("debug", "current should not new null");
			createArt();
		}
		return current;
	}

	/**
	 * Every new artwork gets the name task-0.png, so it replaces any entry already under that key;
	 * the first title is NO TITLE 0, and titleId then becomes 1.
	 */
	public final void createArt() {
		Artwork newArtwork = new Artwork();
		newArtwork.created = new Date();
		newArtwork.modified = new Date();

		newArtwork.fileName = "task-0.png";
		newArtwork.title = "NO TITLE " + titleId;
		current = newArtwork;
		titleId += 1;
		arts.put(newArtwork.fileName, newArtwork);
	}

	/**
	 * Renames the current artwork, which must be set: newid 3 turns task-0.png into task-3.png and
	 * re-files it under the new name, while newid 0 or below drops it from the map.
	 */
	public final void syncCurrent(int newid) {
		current.modified = new Date();

		String newFileName = "task-" + newid + ".png";
		arts.remove(current.fileName);

		Gdx.app.log("gallery", "syncCurrent:" + current.fileName + "->" + newFileName);
		current.fileName = newFileName;
		if (newid > 0) {
			arts.put(newFileName, current);
		}
	}

	@Override
	public final void write(Json out) {
		out.writeValue("titleId", titleId);
		out.writeValue("current", current.fileName);
		out.writeArrayStart("arts");
		for (Artwork art: (Collection<Artwork>)arts.values()) {
			out.writeValue(art);
		}
		out.writeArrayEnd();

		out.writeArrayStart("debug");
		for (String k: (Set<String>)arts.keySet()) {
			out.writeValue(k + "---" + ((Artwork)arts.get(k)).fileName);
		}
		out.writeArrayEnd();

	}

	@Override
	public final void read(Json in, JsonValue jv) {
		arts.clear();
		titleId = jv.getInt("titleId");
		JsonValue artsToRead = jv.get("arts");
		for (int i=0;i<artsToRead.size;++i) {
			Artwork art = in.readValue(Artwork.class, artsToRead.get(i));
			arts.put(art.fileName, art);
		}
		// A stored name with no matching entry leaves current null, and getCurrent will then
		// create a fresh artwork.
		current = (Artwork)arts.get(jv.getString("current"));

	}
}
