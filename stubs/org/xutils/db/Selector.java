// Small replacement for xUtils' database part, written for this project: a query on one table.
package org.xutils.db;

import android.database.Cursor;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public final class Selector<T> {

    private final DbManagerImpl db;
    private final TableEntity<T> table;
    private WhereBuilder where;
    private String orderBy;

    Selector(DbManagerImpl db, TableEntity<T> table) {
        this.db = db;
        this.table = table;
    }

    public Selector<T> where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector<T> orderBy(String columnName, boolean desc) {
        // A later orderBy call replaces the earlier one in this stub, whereas the xUtils Selector
        // keeps every call as a further sort key.
        orderBy = "\"" + columnName + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public T findFirst() throws DbException {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> findAll() throws DbException {
        return query("");
    }

    private List<T> query(String limit) throws DbException {
        String sql = "SELECT * FROM \"" + table.getName() + "\"";
        String[] args = null;
        if (where != null) {
            sql += " WHERE " + where.getSql();
            args = new String[]{String.valueOf(where.getValue())};
        }
        if (orderBy != null)
            sql += " ORDER BY " + orderBy;
        sql += limit;

        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext())
                list.add(table.fromCursor(cursor));
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }
}
