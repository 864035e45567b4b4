/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served by any registry here):
 * a part of a query that renders as SQL.
 */
package com.activeandroid.query;

public interface Sqlable {
    String toSql();
}
