// Small replacement for xUtils' database part, written for this project: one "column op ?" condition.
package org.xutils.db.sqlite;

public class WhereBuilder {

    private final String sql;
    private final Object value;

    private WhereBuilder(String sql, Object value) {
        this.sql = sql;
        this.value = value;
    }

    // op is one of the fixed operators the code writes ("=", "<", ...); the value is always bound
    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder("\"" + columnName + "\" " + op + " ?", value);
    }

    public String getSql() {
        return sql;
    }

    public Object getValue() {
        return value;
    }
}
