/*
 * Defines the stored form of one news item and builds it from one JSON object of the news feed.
 * Deserializer.deserialize copies each plain text member that is present and not JSON null into
 * the matching field. It parses the published and modified dates with the shared
 * dateTimeFormatter, flattens the nested images.main and images.thumb objects into separate
 * columns, and keeps the galleries member as raw JSON text. The returned object is not saved here;
 * the KEY_ and COL_ constants let other code name feed members and table columns without repeating
 * the literal strings.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Table(name = "News")
public class News extends Model {

    // Constants
    public static final float IMG_WIDTH = 510f;
    /**
     * IMG_HEIGHT / IMG_WIDTH is 287 / 510, about 0.563; both are floats, so dividing them does not
     * truncate to 0 as int division would.
     */
    public static final float IMG_HEIGHT = 287f;

    // JSON Node keys
    public static final String KEY_NEWS = "News";
    /**
     * These are read directly from the top level of each news object.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_LINK = "link";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * The colon is part of the member name, so it is looked up as one exact key and is not a path
     * into a nested object.
     */
    public static final String KEY_CONTENT = "content:encoded";
    public static final String KEY_PUBLISHED = "published";
    public static final String KEY_MODIFIED = "modified";
    public static final String KEY_IMAGES = "images";
    public static final String KEY_GALLERY = "gallery";
    /**
     * main and thumb are members of the images object, and url, title, medium and the image
     * description key are read inside each of them.
     */
    public static final String KEY_MAIN = "main";
    public static final String KEY_THUMB = "thumb";
    public static final String KEY_URL = "url";
    public static final String KEY_MEDIUM = "medium";
    public static final String KEY_IMG_DESCRIPTION = "description ";
    /**
     * Its whole value is kept as JSON text in the galleries field rather than parsed into objects.
     */
    public static final String KEY_GALLERIES = "galleries";

    // DB column names
    public static final String COL_TITLE = "Title";
    public static final String COL_LINK = "Link";
    public static final String COL_CATEGORY_KEY = "CategoryKey";
    public static final String COL_DESCRIPTION = "Description";
    public static final String COL_CONTENT = "Content";
    public static final String COL_PUBLISHED = "Published";
    public static final String COL_MODIFIED = "Modified";
    /**
     * Each image's four properties get their own columns, prefixed MainImage or ThumbImage,
     * instead of one nested value.
     */
    public static final String COL_MAINIMAGEURL = "MainImageUrl";
    public static final String COL_MAINIMAGETITLE = "MainImageTitle";
    public static final String COL_MAINIMAGEMEDIUM = "MainImageMedium";
    public static final String COL_MAINIMAGEDESCRIPTION = "MainImageDescription";
    public static final String COL_THUMBIMAGEURL = "ThumbImageUrl";
    public static final String COL_THUMBIMAGETITLE = "ThumbImageTitle";
    public static final String COL_THUMBIMAGEMEDIUM = "ThumbImageMedium";
    public static final String COL_THUMBIMAGEDESCRIPTION = "ThumbImageDescription";
    public static final String COL_GALLERIES = "Galleries";

    /**
     * Parses a value such as "5 Mar 2014 14:30:00 +0000" once the weekday prefix is cut off. The
     * feed's month abbreviations are English, so they are matched in English whatever the device
     * locale. Joda formatters are immutable, so sharing this static one across threads is fine.
     */
    public static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("d MMM yyyy HH:mm:ss Z").withLocale(Locale.ENGLISH);

    // DB columns
    @Column(name = COL_TITLE)
    public String title;
    @Column(name = COL_LINK)
    public String link;
    @Column(name = COL_CATEGORY_KEY)
    public String categoryKey;
    @Column(name = COL_DESCRIPTION)
    public String description;
    @Column(name = COL_CONTENT)
    public String content;
    @Column(name = COL_PUBLISHED)
    public DateTime published;
    @Column(name = COL_MODIFIED)
    public DateTime modified;
    @Column(name = COL_MAINIMAGEURL)
    public String mainImageUrl;
    @Column(name = COL_MAINIMAGETITLE)
    public String mainImageTitle;
    @Column(name = COL_MAINIMAGEMEDIUM)
    public String mainImageMedium;
    @Column(name = COL_MAINIMAGEDESCRIPTION)
    public String mainImageDescription;
    @Column(name = COL_THUMBIMAGEURL)
    public String thumbImageUrl;
    @Column(name = COL_THUMBIMAGETITLE)
    public String thumbImageTitle;
    @Column(name = COL_THUMBIMAGEMEDIUM)
    public String thumbImageMedium;
    @Column(name = COL_THUMBIMAGEDESCRIPTION)
    public String thumbImageDescription;
    /**
     * Holds the galleries member as Gson's toString renders it, so anything reading it must parse
     * it again.
     */
    @Column(name = COL_GALLERIES)
    public String galleries; // total JSON String

    /**
     * Builds a News by hand, so the feed's member names, nesting and date text need not match
     * Gson's default reflective field mapping.
     */
    public static class Deserializer implements JsonDeserializer<News> {

        @Override
        public News deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Throws IllegalStateException if json is not an object, so each call must receive a
            // single news entry.
            JsonObject jsonObject = json.getAsJsonObject();

            News deserializedJsonNews = new News();

            // Each has-and-not-null guard leaves its field at the default null when the member is
            // absent or JSON null; a present member that is an object or array would make
            // getAsString throw.
            if (jsonObject.has(KEY_TITLE) && !jsonObject.get(KEY_TITLE).isJsonNull()) {
                deserializedJsonNews.title = jsonObject.get(KEY_TITLE).getAsString();
            }

            if (jsonObject.has(KEY_LINK) && !jsonObject.get(KEY_LINK).isJsonNull()) {
                deserializedJsonNews.link = jsonObject.get(KEY_LINK).getAsString();
            }

            if (jsonObject.has(KEY_CATEGORY) && !jsonObject.get(KEY_CATEGORY).isJsonNull()) {
                deserializedJsonNews.categoryKey = jsonObject.get(KEY_CATEGORY).getAsString();
            }

            if (jsonObject.has(KEY_DESCRIPTION) && !jsonObject.get(KEY_DESCRIPTION).isJsonNull()) {
                deserializedJsonNews.description = jsonObject.get(KEY_DESCRIPTION).getAsString();
            }

            if (jsonObject.has(KEY_CONTENT) && !jsonObject.get(KEY_CONTENT).isJsonNull()) {
                deserializedJsonNews.content = jsonObject.get(KEY_CONTENT).getAsString();
            }

            // The try covers only this date, so a bad published value clears just that field and
            // the rest of the item is still built.
            try {
                if (jsonObject.has(KEY_PUBLISHED) && !jsonObject.get(KEY_PUBLISHED).isJsonNull()) {
                    // Keeps only the part after the first comma, e.g. "Wed, 5 Mar 2014 14:30:00
                    // +0000" becomes "5 Mar 2014 14:30:00 +0000"; a value without the weekday
                    // prefix (and so without a comma) is kept whole.
                    String published = jsonObject.get(KEY_PUBLISHED).getAsString();
                    String date = published.substring(published.indexOf(',') + 1).trim();
                    // Without withOffsetParsed, Joda converts the parsed offset into the default
                    // time zone; the instant itself is unchanged.
                    deserializedJsonNews.published = dateTimeFormatter.parseDateTime(date);
                }
            } catch (IllegalArgumentException e) {
                // Logs and leaves published null, for example for an empty string or a month name
                // the English formatter does not know.
                e.printStackTrace();
                deserializedJsonNews.published = null;
            }

            // Uses the same weekday stripping and parsing as published, in its own try so one bad
            // date does not affect the other.
            try {
                if (jsonObject.has(KEY_MODIFIED) && !jsonObject.get(KEY_MODIFIED).isJsonNull()) {
                    String modified = jsonObject.get(KEY_MODIFIED).getAsString();
                    String date = modified.substring(modified.indexOf(',') + 1).trim();
                    deserializedJsonNews.modified = dateTimeFormatter.parseDateTime(date);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                deserializedJsonNews.modified = null;
            }

            // If images is present but is not an object, getAsJsonObject throws
            // ClassCastException, and nothing here catches it.
            if (jsonObject.has(KEY_IMAGES) && !jsonObject.get(KEY_IMAGES).isJsonNull()) {
                // Save the main news image
                if (jsonObject.getAsJsonObject(KEY_IMAGES).has(KEY_MAIN) && !jsonObject.getAsJsonObject(KEY_IMAGES).get(KEY_MAIN).isJsonNull()) {
                    // main and thumb are handled independently, so an item can end up with only
                    // one of the two images filled in.
                    JsonObject mainImageObj = jsonObject.getAsJsonObject(KEY_IMAGES).getAsJsonObject(KEY_MAIN);
                    if (mainImageObj.has(KEY_URL) && !mainImageObj.get(KEY_URL).isJsonNull()) {
                        deserializedJsonNews.mainImageUrl = mainImageObj.get(KEY_URL).getAsString();
                    }
                    if (mainImageObj.has(KEY_TITLE) && !mainImageObj.get(KEY_TITLE).isJsonNull()) {
                        deserializedJsonNews.mainImageTitle = mainImageObj.get(KEY_TITLE).getAsString();
                    }
                    if (mainImageObj.has(KEY_MEDIUM) && !mainImageObj.get(KEY_MEDIUM).isJsonNull()) {
                        deserializedJsonNews.mainImageMedium = mainImageObj.get(KEY_MEDIUM).getAsString();
                    }
                    if (mainImageObj.has(KEY_IMG_DESCRIPTION) && !mainImageObj.get(KEY_IMG_DESCRIPTION).isJsonNull()) {
                        deserializedJsonNews.mainImageDescription = mainImageObj.get(KEY_IMG_DESCRIPTION).getAsString();
                    }
                }

                // Save thumbnail image
                if (jsonObject.getAsJsonObject(KEY_IMAGES).has(KEY_THUMB) && !jsonObject.getAsJsonObject(KEY_IMAGES).get(KEY_THUMB).isJsonNull()) {
                    // Mirrors the main image block field for field, writing into the thumb columns
                    // instead.
                    JsonObject thumbImageObj = jsonObject.getAsJsonObject(KEY_IMAGES).getAsJsonObject(KEY_THUMB);
                    if (thumbImageObj.has(KEY_URL) && !thumbImageObj.get(KEY_URL).isJsonNull()) {
                        deserializedJsonNews.thumbImageUrl = thumbImageObj.get(KEY_URL).getAsString();
                    }
                    if (thumbImageObj.has(KEY_TITLE) && !thumbImageObj.get(KEY_TITLE).isJsonNull()) {
                        deserializedJsonNews.thumbImageTitle = thumbImageObj.get(KEY_TITLE).getAsString();
                    }
                    if (thumbImageObj.has(KEY_MEDIUM) && !thumbImageObj.get(KEY_MEDIUM).isJsonNull()) {
                        deserializedJsonNews.thumbImageMedium = thumbImageObj.get(KEY_MEDIUM).getAsString();
                    }
                    if (thumbImageObj.has(KEY_IMG_DESCRIPTION) && !thumbImageObj.get(KEY_IMG_DESCRIPTION).isJsonNull()) {
                        deserializedJsonNews.thumbImageDescription = thumbImageObj.get(KEY_IMG_DESCRIPTION).getAsString();
                    }
                }
            }

            // Save galleries
            if(jsonObject.has(KEY_GALLERIES) && !jsonObject.get(KEY_GALLERIES).isJsonNull()) {
                // toString renders the element as compact JSON with no added whitespace; for
                // example, an array of two gallery objects becomes one "[{...},{...}]" string.
                deserializedJsonNews.galleries = jsonObject.get(KEY_GALLERIES).toString();
            }

            // The object is returned unsaved, so it has no database id until save is called on it.
            return deserializedJsonNews;
        }
    }
}
