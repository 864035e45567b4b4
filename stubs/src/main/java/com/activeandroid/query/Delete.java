/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served by any registry here):
 * DELETE, read as new Delete().from(Model.class).where(...).execute().
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete implements Sqlable {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    @Override
    public String toSql() {
        return "DELETE ";
    }
}
