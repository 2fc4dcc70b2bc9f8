/*
 * Carries table data through a schema change in three passes. First, existing tables are copied
 * into temporary tables. Next, the callback drops and recreates the whole schema. Finally, each
 * copy's rows are reinserted using only the column names found in both the copy and the new DAO
 * definition, and the copy is dropped. Callers supply the create and drop code through Callback
 * and list the DAO classes whose rows must survive.
 */
package app.db.migration;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of the listed tables across a schema upgrade: each table is copied aside, all
 * tables are dropped and created again through the callback, and the columns both schemas share
 * are copied back.
 */
public final class MigrationHelper {

    public interface Callback {
        void createTables(Database db, boolean ifNotExists);

        void dropTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, Callback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // A table that does not exist yet reports no columns and is skipped, so a DAO that is
            // new in this schema starts empty instead of breaking the copy.
            if (!columns(db, config.tablename).isEmpty()) {
                // The name is quoted so it still parses if it is an SQL keyword. A copy left
                // behind by an earlier run that stopped midway is dropped first.
                String temp = "\"" + config.tablename + "_TEMP\"";
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                // The copy is a TEMPORARY table, so it disappears with the connection if the
                // migration is interrupted.
                db.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config);
            }
        }

        callback.dropTables(db, true);
        // Passes false because every table was just dropped, so each CREATE must succeed.
        callback.createTables(db, false);

        for (DaoConfig config : saved) {
            String temp = config.tablename + "_TEMP";
            List<String> oldColumns = columns(db, temp);
            List<String> shared = new ArrayList<>();
            // Example: the copy has _id, QID and STATE, and the new schema has _id, QID, STATE and
            // NOTE. The list becomes those three quoted names, and NOTE takes its column default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            // If no column is shared, no rows come back, but the copy is still dropped below.
            if (!shared.isEmpty()) {
                String list = TextUtils.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return columns;
    }
}
