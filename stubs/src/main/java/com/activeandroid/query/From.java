/*
 * Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served by any registry here):
 * the FROM part of a Select or Delete with its WHERE/ORDER BY/LIMIT; where() arguments are bound
 * as parameters (booleans as 1/0, dates as epoch milliseconds).
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From implements Sqlable {
    private final Class<? extends Model> type;
    private final Sqlable queryBase;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, Sqlable queryBase) {
        this.type = type;
        this.queryBase = queryBase;
    }

    public From where(String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        addArguments(args);
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public From addArguments(Object[] args) {
        if (args != null) {
            Collections.addAll(arguments, args);
        }
        return this;
    }

    public String[] getArguments() {
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = TableInfo.toSqlValue(arguments.get(i));
            args[i] = value == null ? null : value.toString();
        }
        return args;
    }

    @Override
    public String toSql() {
        TableInfo info = TableInfo.of(type);
        StringBuilder sql = new StringBuilder(queryBase.toSql()).append("FROM ").append(info.getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        // ORDER BY and LIMIT are written for a Select only, so a Delete drops them, whereas
        // ActiveAndroid appends them to either query.
        if (queryBase instanceof Select) {
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            if (limit != null) {
                sql.append(" LIMIT ").append(limit);
            }
        }
        return sql.toString();
    }

    /**
     * Select: the rows found, as instances of the model class. Delete: runs and returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (queryBase instanceof Select) {
            List<T> rows = new ArrayList<>();
            Cursor cursor = ActiveAndroid.getDatabase().rawQuery(toSql(), getArguments());
            try {
                while (cursor.moveToNext()) {
                    T row = (T) newInstance();
                    row.loadFromCursor(cursor);
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            return rows;
        }
        // No change notice is sent after the delete, while ActiveAndroid also notifies the content
        // resolver for the model's URI.
        ActiveAndroid.execSQL(toSql(), (Object[]) getArguments());
        return null;
    }

    public <T extends Model> T executeSingle() {
        if (queryBase instanceof Select) {
            limit(1);
            List<T> rows = execute();
            return rows.isEmpty() ? null : rows.get(0);
        }
        execute();
        return null;
    }

    private Model newInstance() {
        try {
            java.lang.reflect.Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No default constructor in " + type.getName(), e);
        }
    }
}
