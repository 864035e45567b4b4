/*
 * Stores a video category as a key and a display title in the VideoCategories table through
 * ActiveAndroid.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "VideoCategories")
public class VideoCategory extends Model
{
	public static final String COL_KEY = "Key";
	public static final String COL_TITLE = "Title";
	public static final String KEY_KEY = "key";
	public static final String KEY_TITLE = "title";
	
	/**
	 * Saving a second row with an existing key is ignored, so the title that was stored first
	 * stays.
	 */
	@Column(name = COL_KEY, unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
	public String key;
	
	@Column(name = COL_TITLE)
	public String title;
	
	public VideoCategory()
	{
	}
	
	public VideoCategory(String key, String title)
	{
		this.key = key;
		this.title = title;
	}
}
