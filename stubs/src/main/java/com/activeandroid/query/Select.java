/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served by any registry here):
 * SELECT, read as new Select().from(Model.class).where(...).orderBy(...).execute().
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select implements Sqlable {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    @Override
    public String toSql() {
        return "SELECT * ";
    }
}
