/*
 * Builds SQL text for one table whose columns, names and primary keys come from a subclass, and
 * runs statements through the shared helper's databases. Every table also gets an extra
 * _updated_time column: createTableSql declares it NOT NULL, and buildReplaceSql fills it with the
 * current time in milliseconds. Writes meant to be atomic go between beginTransaction2 and
 * commitTransaction on the writable database. queryFirst reads from the readable database and maps
 * only the first row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSqlTable {

    @NotNull
    public final String tableName;

    @NotNull
    public final YtkDbHelperBase helper;

    public final int columnCount;

    /**
     * The int argument after helper is accepted but not stored.
     */
    public AbstractSqlTable(@NotNull YtkDbHelperBase helper, int extra, @NotNull String tableName, int columnCount) {
        this.helper = helper;
        this.tableName = tableName;
        this.columnCount = columnCount;
    }

    public final void beginTransaction2() {
        this.helper.getWritableDatabase().beginTransaction();
    }

    /**
     * createTableSql reads each entry as name, type and constraint at indices 0, 1 and 2, so an
     * entry with fewer than three elements throws ArrayIndexOutOfBoundsException there.
     */
    @NotNull
    public abstract String[][] columnDefinitions();

    @NotNull
    public abstract String[] columnNames();

    /**
     * If setTransactionSuccessful throws, endTransaction is skipped and the exception is only
     * logged, so callers never see a failed commit.
     */
    public final void commitTransaction() {
        SQLiteOpenHelper openHelper = this.helper;
        try {
            openHelper.getWritableDatabase().setTransactionSuccessful();
            openHelper.getWritableDatabase().endTransaction();
        } catch (Exception e) {
            IntParser.logException(this, e);
        }
    }

    @NotNull
    public abstract String[] primaryKeyColumns();

    /**
     * Returns null when the cursor is null or empty, or when the mapper throws, in which case the
     * error is logged under the database name; the cursor is closed in every case.
     */
    public final <T> T queryFirst(@NotNull final String sql, @NotNull final RowMapper<T> mapper, @NotNull final Object... params) {
        YtkDbHelperBase ytkDbHelperBase = this.helper;
        String[] args = YtkDbHelperBase.toSelectionArgs(params);
        SQLiteDatabase readableDatabase = ytkDbHelperBase.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(sql, args);
        T t = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    t = mapper.map(cursor);
                } catch (Exception e) {
                    IntParser.logError(ytkDbHelperBase.getDbName(), "fail to map row", e);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return t;
    }

    @NotNull
    public final String createTableSql() {
        StringBuilder sb = new StringBuilder();
        String[][] columnDefinitions = columnDefinitions();
        int length = columnDefinitions.length;

        for (int i = 0; i < length; ++i) {
            String[] s = columnDefinitions[i];
            // Example: {"id","INTEGER","NOT NULL"} appends "id INTEGER NOT NULL,"; the trailing
            // comma is valid because _updated_time and the PRIMARY KEY clause always follow.
            sb.append(s[0] + " " + s[1] + " " + s[2]);
            sb.append(",");
        }

        sb.append("_updated_time INTEGER NOT NULL,");
        sb.append("PRIMARY KEY (");
        String[] primaryKeys = primaryKeyColumns();

        // A comma goes only between keys, so {"a","b"} gives "PRIMARY KEY (a,b)"; an empty array
        // gives "PRIMARY KEY ()".
        for (int i1 = 0; i1 < primaryKeys.length; ++i1) {
            sb.append(primaryKeys[i1]);
            if (i1 != primaryKeys.length - 1) {
                sb.append(",");
            }
        }

        sb.append(")");
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + sb + ")";
    }

    @NotNull
    public final String buildDeleteSql(@Nullable String whereClause) {
        // A null or blank where clause yields an unconditional DELETE that removes every row.
        return !StringHelper.isBlank(whereClause) ? StringConcat.appendThree(new StringBuilder("DELETE FROM "), tableName, " WHERE ", whereClause) : "DELETE FROM " + tableName;
    }

    @NotNull
    public final String buildReplaceSql(@NotNull RowData data, @NotNull SqlValuesSerializer sqlValuesSerializer) {
        String columns = StringHelper.join(",", columnNames()) + ",_updated_time";
        // The serializer's output must list values in columnNames() order, because the timestamp
        // is appended last to match ",_updated_time". For table t with columns a,b the result is
        // "REPLACE INTO t (a,b,_updated_time) VALUES (<serialized>,<millis>)", and SQLite replaces
        // any row with the same primary key.
        String values = new StringBuilder().append(sqlValuesSerializer.serialize(data)).append(",").append(System.currentTimeMillis()).toString();
        StringBuilder sb = new StringBuilder("REPLACE INTO ");
        StringBuilderUtils.appendFour(sb, tableName, " (", columns, ") VALUES (");
        String sql = LogFormatter.appendTwo(sb, values, ")");
        return sql;
    }

    @NotNull
    public final String buildSelectSql(@NotNull String columns, @Nullable String where) {
        StringBuilder sb = new StringBuilder();

        if (StringHelper.isNotBlank(where)) {
            sb.append(" WHERE ");
            sb.append(where);
        }

        if (StringHelper.isNotBlank(null)) {
            sb.append(" ORDER BY null");
        }

        String wherePart = sb.toString();
        // Example: columns "*" and where "id=1" on table t give "SELECT * FROM t WHERE id=1"; a
        // blank where gives "SELECT * FROM t".
        return LogFormatter.appendTwo(ShareWebAppHelper.newStringBuilder3("SELECT ", columns, " FROM "), tableName, wherePart);
    }

    public final void execute(@NotNull final String sql, @NotNull final Object... params) {
        SQLiteOpenHelper openHelper = this.helper;
        String[] args = YtkDbHelperBase.toSelectionArgs(params);
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        try {
            // With no arguments the single-argument execSQL is used; failures are logged and then
            // rethrown, unlike commitTransaction.
            if (StringHelper.isEmptyArray(args)) {
                writableDatabase.execSQL(sql);
            } else {
                writableDatabase.execSQL(sql, args);
            }
        } catch (Exception e) {
            IntParser.logException(openHelper, e);
            throw e;
        }
    }
}
