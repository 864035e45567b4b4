/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served by any registry here):
 * the base of a stored row. save() inserts a new row (or updates the row it was loaded from) and
 * returns its id; a row refused by a unique column with ON CONFLICT IGNORE keeps a null id.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = info.toValues(this);
        if (mId == null) {
            long id = db.insert(info.getTableName(), null, values);
            mId = id == -1 ? null : id;
        } else {
            db.update(info.getTableName(), values, info.getIdName() + "=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete(info.getTableName(), info.getIdName() + "=?",
                new String[]{String.valueOf(mId)});
        mId = null;
    }

    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = TableInfo.of(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        info.load(this, cursor);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + mId;
    }
}
