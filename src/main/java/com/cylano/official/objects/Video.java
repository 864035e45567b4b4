/*
 * Maps one row of the Video table through ActiveAndroid, with each COL_ constant naming the column
 * its field is stored in. The nested deserializer fills a new Video from a JSON object whose keys
 * are the KEY_ constants. It copies each value only when the key is present and not JSON null, and
 * absent keys leave fields null. The returned object is not written to the database, because
 * nothing here calls save().
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * This class is representative of the table Video.
 *
 */
@Table(name = "Video")
public class Video extends Model {
	public static final String	COL_TITLE			= "Title";
	public static final String	COL_DESCRIPTION		= "Description";
	public static final String	COL_EMBEDCODE		= "EmbedCode";
	public static final String	COL_PUBDATE			= "PubDate";
	public static final String	COL_HIGHLIGHTS		= "Highlights";
	public static final String	COL_PREMIUM			= "Premium";
	public static final String	COL_THUMBNAIL		= "Thumbnail";
	public static final String	COL_VIDEOID			= "VideoId";
	public static final String	COL_CATEGORY_KEY	= "CategoryKey";

	public static final String	KEY_VIDEOID			= "videoId";
	public static final String	KEY_PREMIUM			= "-premium";
	public static final String	KEY_HIGHLIGHTS		= "-highlights";
	public static final String	KEY_TITLE			= "title";
	public static final String	KEY_DESCRIPTION		= "description";
	public static final String	KEY_THUMBNAIL		= "thumbnail";
	public static final String	KEY_EMBEDCODE		= "embedCode";
	public static final String	KEY_PUBDATE			= "pubDate";
	public static final String	KEY_FILES			= "files";
	public static final String	KEY_FILE			= "File";
	public static final String	KEY_CATEGORY		= "category";

	@Column(name = COL_VIDEOID)
	public String				videoId;
	@Column(name = COL_PREMIUM)
	public String				premium;
	@Column(name = COL_HIGHLIGHTS)
	public String				highlights;
	@Column(name = COL_TITLE)
	public String				title;
	@Column(name = COL_DESCRIPTION)
	public String				description;
	@Column(name = COL_THUMBNAIL)
	public String				thumbnail;
	@Column(name = COL_EMBEDCODE)
	public String				embedCode;
	/**
	 * Stored as a Joda DateTime column; it is null when the JSON has no pubDate.
	 */
	@Column(name = COL_PUBDATE)
	public DateTime				pubDate;
	/**
	 * Holds the JSON category value as a plain string, so no link to a VideoCategory row is
	 * checked or created here.
	 */
	@Column(name = COL_CATEGORY_KEY)
	public String				categoryKey;

	/**
	 * Same pattern as in TeamInfo: date, a single space, then 24-hour time with seconds, parsed in
	 * the default time zone.
	 */
	public static DateTimeFormatter	dateTimeFormatter	= DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

	public static class Deserializer implements JsonDeserializer<Video> {
		@Override
		public Video deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			JsonObject jsonObject = json.getAsJsonObject();
			Video video = new Video();
			if (jsonObject.has(KEY_VIDEOID) && !jsonObject.get(KEY_VIDEOID).isJsonNull()) {
				video.videoId = jsonObject.get(KEY_VIDEOID).getAsString();
			}
			if (jsonObject.has(KEY_PREMIUM) && !jsonObject.get(KEY_PREMIUM).isJsonNull()) {
				// premium and highlights keep the raw strings from the JSON, so a JSON boolean
				// true arrives as the text true.
				video.premium = jsonObject.get(KEY_PREMIUM).getAsString();
			}
			if (jsonObject.has(KEY_HIGHLIGHTS) && !jsonObject.get(KEY_HIGHLIGHTS).isJsonNull()) {
				video.highlights = jsonObject.get(KEY_HIGHLIGHTS).getAsString();
			}
			if (jsonObject.has(KEY_TITLE) && !jsonObject.get(KEY_TITLE).isJsonNull()) {
				video.title = jsonObject.get(KEY_TITLE).getAsString();
			}
			if (jsonObject.has(KEY_DESCRIPTION) && !jsonObject.get(KEY_DESCRIPTION).isJsonNull()) {
				video.description = jsonObject.get(KEY_DESCRIPTION).getAsString();
			}
			if (jsonObject.has(KEY_THUMBNAIL) && !jsonObject.get(KEY_THUMBNAIL).isJsonNull()) {
				video.thumbnail = jsonObject.get(KEY_THUMBNAIL).getAsString();
			}
			if (jsonObject.has(KEY_EMBEDCODE) && !jsonObject.get(KEY_EMBEDCODE).isJsonNull()) {
				video.embedCode = jsonObject.get(KEY_EMBEDCODE).getAsString();
			}
			if (jsonObject.has(KEY_PUBDATE) && !jsonObject.get(KEY_PUBDATE).isJsonNull()) {
				// Unlike the other fields, this parse has no catch: a pubDate that does not match
				// the pattern throws IllegalArgumentException out of deserialize, and no Video is
				// returned.
				video.pubDate = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_PUBDATE).getAsString());
			}
			if (jsonObject.has(KEY_CATEGORY) && !jsonObject.get(KEY_CATEGORY).isJsonNull()) {
				video.categoryKey = jsonObject.get(KEY_CATEGORY).getAsString();
			}
			return video;
		}
	}
}
