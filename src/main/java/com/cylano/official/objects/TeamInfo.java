/*
 * Holds one team-news entry about a player, built from JSON by the nested Gson deserializer. The
 * deserializer reads each known key only when it is present and not JSON null, so missing keys
 * leave fields at their defaults (null, 0 or false). Player and media are nested objects whose
 * members are flattened into prefixed fields. LastUpdated is parsed with the shared formatter, and
 * LastFixture is handed to a separate Gson instance that has Fixture's own deserializer
 * registered.
 */
package com.cylano.official.objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Used to report the state of the first team.
 */
public class TeamInfo
{
	public static final String KEY_INJURIES = "Injuries";
	public static final String KEY_INJURY = "Injury";
	public static final String KEY_ID = "-id";
	public static final String KEY_TYPE = "-type";
	public static final String KEY_PLAYER = "Player";
	public static final String KEY_PAID = "-paid";
	public static final String KEY_NAME = "-name";
	public static final String KEY_MEDIA = "media";
	public static final String KEY_THUMBNAIL_URL = "-thumbnailurl";
	public static final String KEY_MEDIUM = "-medium";
	public static final String KEY_INJURY_DETAIL = "InjuryDetail";
	public static final String KEY_LAST_UPDATED = "LastUpdated";
	public static final String KEY_LAST_FIXTURE = "LastFixture";
	
	public String type;
	public int id;
	public String playerPaid;
	public String playerName;
	public String mediaThumbnailUrl;
	public String mediaMedium;
	public String injuryDetail;
	public boolean hasTime;
	public DateTime lastUpdated;
	public Fixture lastFixture;
	
	/**
	 * Parses text of the form year-month-day, one space, then 24-hour time with seconds; the
	 * result is in the JVM's default time zone because no zone is set on the formatter.
	 */
	public static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
	
	public static final float IMG_WIDTH = 510;
	public static final float IMG_HEIGHT = 321;
	
	public static class Deserializer implements JsonDeserializer<TeamInfo>
	{
		@Override
		public TeamInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
		{
			// getAsJsonObject throws if the element is not a JSON object, so the top-level value
			// must be one.
			JsonObject jsonObject = json.getAsJsonObject();
			TeamInfo teamNews = new TeamInfo();
			
			if (jsonObject.has(KEY_TYPE) && !jsonObject.get(KEY_TYPE).isJsonNull())
			{
				teamNews.type = jsonObject.get(KEY_TYPE).getAsString();
			}
			
			if (jsonObject.has(KEY_ID) && !jsonObject.get(KEY_ID).isJsonNull())
			{
				teamNews.id = jsonObject.get(KEY_ID).getAsInt();
			}
			
			// Player is fetched as a JSON object, so a Player value that is a string or an array
			// makes getAsJsonObject throw instead of being skipped.
			if (jsonObject.has(KEY_PLAYER) && !jsonObject.get(KEY_PLAYER).isJsonNull())
			{
				if (jsonObject.getAsJsonObject(KEY_PLAYER).has(KEY_PAID)
						 && !jsonObject.getAsJsonObject(KEY_PLAYER).get(KEY_PAID).isJsonNull())
				{
					teamNews.playerPaid = jsonObject.getAsJsonObject(KEY_PLAYER).get(KEY_PAID).getAsString();
				}
				
				if (jsonObject.getAsJsonObject(KEY_PLAYER).has(KEY_NAME)
						 && !jsonObject.getAsJsonObject(KEY_PLAYER).get(KEY_NAME).isJsonNull())
				{
					teamNews.playerName = jsonObject.getAsJsonObject(KEY_PLAYER).get(KEY_NAME).getAsString();
				}
			}
			if (jsonObject.has(KEY_MEDIA) && !jsonObject.get(KEY_MEDIA).isJsonNull())
			{
				if (jsonObject.getAsJsonObject(KEY_MEDIA).has(KEY_THUMBNAIL_URL)
						 && !jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_THUMBNAIL_URL).isJsonNull())
				{
					teamNews.mediaThumbnailUrl = jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_THUMBNAIL_URL)
							 .getAsString();
				}
				
				if (jsonObject.getAsJsonObject(KEY_MEDIA).has(KEY_MEDIUM)
						 && !jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_MEDIUM).isJsonNull())
				{
					teamNews.mediaMedium = jsonObject.getAsJsonObject(KEY_MEDIA).get(KEY_MEDIUM).getAsString();
				}
			}
			
			if (jsonObject.has(KEY_INJURY_DETAIL) && !jsonObject.get(KEY_INJURY_DETAIL).isJsonNull())
			{
				teamNews.injuryDetail = jsonObject.get(KEY_INJURY_DETAIL).getAsString();
			}
			
			// A value that does not match the pattern is logged and leaves lastUpdated null, so
			// callers get null both for a missing date and for a malformed one.
			if (jsonObject.has(KEY_LAST_UPDATED) && !jsonObject.get(KEY_LAST_UPDATED).isJsonNull())
			{
				try
				{
					teamNews.lastUpdated = dateTimeFormatter.parseDateTime(jsonObject.get(KEY_LAST_UPDATED).getAsString());
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					
					teamNews.lastUpdated = null;
				}
			}
			
			if (jsonObject.has(KEY_LAST_FIXTURE) && !jsonObject.get(KEY_LAST_FIXTURE).isJsonNull())
			{
				// A fresh Gson is built for each LastFixture instead of using context, so Fixture
				// is decoded only through the Fixture.Deserializer registered here.
				GsonBuilder builder = new GsonBuilder();
				builder.registerTypeAdapter(Fixture.class, new Fixture.Deserializer());
				Gson gson = builder.create();
				
				teamNews.lastFixture = gson.fromJson(jsonObject.getAsJsonObject(KEY_LAST_FIXTURE), Fixture.class);
			}
			
			return teamNews;
		}
	}
}
