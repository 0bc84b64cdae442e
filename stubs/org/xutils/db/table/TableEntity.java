// Small replacement for xUtils' database part, written for this project: a model class read as a table.
package org.xutils.db.table;

import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TableEntity<T> {

    private final Class<T> entityType;
    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private Field id;

    public TableEntity(Class<T> entityType) {
        this.entityType = entityType;
        this.name = entityType.getAnnotation(Table.class).name();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (column == null)
                    continue;
                f.setAccessible(true);
                if (column.isId())
                    id = f;
                columns.add(f);
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<Field> getColumns() {
        return columns;
    }

    public Field getId() {
        return id;
    }

    public static String columnName(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    public static boolean isAutoId(Field f) {
        Column column = f.getAnnotation(Column.class);
        return column.isId() && column.autoGen();
    }

    public String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
        for (int i = 0; i < columns.size(); i++) {
            Field f = columns.get(i);
            if (i > 0)
                sql.append(", ");
            sql.append('"').append(columnName(f)).append("\" ").append(sqlType(f.getType()));
            if (f == id)
                sql.append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class)
            return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class)
            return "REAL";
        // Any other field type is stored as TEXT here and read back in fromCursor with getString,
        // whereas xUtils has converters for types such as Date, byte[], short and char.
        return "TEXT";
    }

    // 读取游标当前行为一个对象
    public T fromCursor(Cursor cursor) throws Exception {
        Constructor<T> constructor = entityType.getDeclaredConstructor();
        constructor.setAccessible(true);
        T entity = constructor.newInstance();
        for (Field f : columns) {
            int index = cursor.getColumnIndex(columnName(f));
            if (index < 0 || cursor.isNull(index))
                continue;
            Class<?> type = f.getType();
            if (type == int.class || type == Integer.class)
                f.set(entity, cursor.getInt(index));
            else if (type == long.class || type == Long.class)
                f.set(entity, cursor.getLong(index));
            else if (type == boolean.class || type == Boolean.class)
                f.set(entity, cursor.getInt(index) != 0);
            else if (type == float.class || type == Float.class)
                f.set(entity, cursor.getFloat(index));
            else if (type == double.class || type == Double.class)
                f.set(entity, cursor.getDouble(index));
            else
                f.set(entity, cursor.getString(index));
        }
        return entity;
    }

    // 把自增 id 写回对象
    public void setId(Object entity, long rowId) throws IllegalAccessException {
        if (id.getType() == int.class || id.getType() == Integer.class)
            id.set(entity, (int) rowId);
        else
            id.set(entity, rowId);
    }
}
