/*
 * Stores one news category as a key and a display title in the NewsCategories table; the key
 * column is unique, and inserting a row whose key already exists is ignored, so the existing row
 * is kept.
 */
package com.cylano.official.objects;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "NewsCategories")
public class NewsCategory extends Model {

    // JSON Node keys
    public static final String KEY_KEY = "key";
    public static final String KEY_TITLE = "title";

    // DB column names
    public static final String COL_KEY = "Key";
    public static final String COL_TITLE = "Title";

    // DB columns
    @Column(name = "Key", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    public String key;
    @Column(name = "Title")
    public String title;

    public NewsCategory() {}

    public NewsCategory(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
