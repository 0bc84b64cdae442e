// Small replacement for xUtils' database part, written for this project: DbManager over android.database.sqlite.
package org.xutils.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DbManagerImpl implements DbManager {

    private final DaoConfig config;
    private final SQLiteDatabase database;
    private final Map<Class<?>, TableEntity<?>> tables = new HashMap<>();

    /**
     * Each construction opens the database anew and runs the version check and the open listener
     * again, while xUtils keeps one DbManagerImpl per config and returns it on later calls.
     */
    public DbManagerImpl(Context context, DaoConfig config) {
        this.config = config;
        database = context.openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        int oldVersion = database.getVersion();
        if (oldVersion != config.getDbVersion()) {
            // When the version has changed and no upgrade listener is set, this stub only writes
            // the new version and keeps every table, whereas xUtils drops the database's tables in
            // that case.
            if (oldVersion != 0 && config.getDbUpgradeListener() != null)
                config.getDbUpgradeListener().onUpgrade(this, oldVersion, config.getDbVersion());
            database.setVersion(config.getDbVersion());
        }
        if (config.getDbOpenListener() != null)
            config.getDbOpenListener().onDbOpened(this);
    }

    // 第一次用到某个表时建表
    @SuppressWarnings("unchecked")
    private synchronized <T> TableEntity<T> table(Class<T> entityType) throws DbException {
        TableEntity<T> table = (TableEntity<T>) tables.get(entityType);
        if (table != null)
            return table;
        try {
            table = new TableEntity<>(entityType);
            boolean exists;
            try (Cursor cursor = database.rawQuery(
                    "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table.getName()})) {
                exists = cursor.moveToFirst();
            }
            if (!exists) {
                database.execSQL(table.createTableSql());
                if (config.getTableCreateListener() != null)
                    config.getTableCreateListener().onTableCreated(this, table);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        tables.put(entityType, table);
        return table;
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, table(entityType));
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return selector(entityType).findAll();
    }

    @Override
    public boolean saveBindingId(Object entity) throws DbException {
        TableEntity<?> table = table(entity.getClass());
        List<Field> fields = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : table.getColumns()) {
            if (TableEntity.isAutoId(f))
                continue;
            if (!fields.isEmpty()) {
                names.append(", ");
                marks.append(", ");
            }
            names.append('"').append(TableEntity.columnName(f)).append('"');
            marks.append('?');
            fields.add(f);
        }
        String sql = "INSERT INTO \"" + table.getName() + "\" (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            for (int i = 0; i < fields.size(); i++)
                DatabaseUtils.bindObjectToProgram(statement, i + 1, fields.get(i).get(entity));
            long rowId = statement.executeInsert();
            if (rowId == -1)
                return false;
            if (table.getId() != null && TableEntity.isAutoId(table.getId()))
                table.setId(entity, rowId);
            return true;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @Override
    public void delete(Object entity) throws DbException {
        TableEntity<?> table = table(entity.getClass());
        Field id = table.getId();
        try {
            database.execSQL("DELETE FROM \"" + table.getName() + "\" WHERE \""
                    + TableEntity.columnName(id) + "\" = ?", new Object[]{id.get(entity)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @Override
    public int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) throws DbException {
        TableEntity<?> table = table(entityType);
        StringBuilder sql = new StringBuilder("UPDATE \"" + table.getName() + "\" SET ");
        for (int i = 0; i < nameValuePairs.length; i++) {
            if (i > 0)
                sql.append(", ");
            sql.append('"').append(nameValuePairs[i].key).append("\" = ?");
        }
        if (whereBuilder != null)
            sql.append(" WHERE ").append(whereBuilder.getSql());
        try (SQLiteStatement statement = database.compileStatement(sql.toString())) {
            int i = 0;
            for (; i < nameValuePairs.length; i++)
                DatabaseUtils.bindObjectToProgram(statement, i + 1, nameValuePairs[i].value);
            if (whereBuilder != null)
                DatabaseUtils.bindObjectToProgram(statement, i + 1, whereBuilder.getValue());
            return statement.executeUpdateDelete();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }
}
