/*
 * Rebuilds a greenDAO schema while keeping its rows. Each given DAO's existing table is first
 * copied into a temporary table. The callback then drops and recreates all tables, and each copy
 * is inserted back through the columns the new table and the copy share, then dropped. The copies
 * must be made before the drop, or the rows are lost.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A schema upgrade that keeps the rows: the tables of the given DAOs are copied aside, every
 * table is dropped and created anew through the callback, and the rows come back in the columns
 * that the old and the new table share.
 */
public class MigrationHelper {

    public interface MigrationCallback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, MigrationCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // DAOs with no table yet are skipped, so they get an empty new table and have nothing
            // to restore.
            if (tableExists(db, config.tablename)) {
                // Drops any leftover copy of the same name first, so the CREATE cannot fail on it.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempName(config) + "\"");
                // CREATE ... AS SELECT copies the rows; in SQLite a temporary table lasts only for
                // this connection.
                db.execSQL("CREATE TEMPORARY TABLE \"" + tempName(config) + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                kept.add(config);
            }
        }
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (DaoConfig config : kept) {
            // Keeps only the new columns that also exist in the copy. For new columns A, B, C and
            // old columns A, C, D, rows come back through A and C, and B takes its default.
            List<String> columns = new ArrayList<>(Arrays.asList(config.allColumns));
            columns.retainAll(columnsOf(db, tempName(config)));
            // With no shared column the insert is skipped, but the copy is still dropped.
            if (!columns.isEmpty()) {
                String names = "\"" + TextUtils.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + names + ") SELECT " + names + " FROM \"" + tempName(config) + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempName(config) + "\"");
        }
    }

    private static String tempName(DaoConfig config) {
        return config.tablename + "_TEMP";
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            columns.addAll(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
        return columns;
    }
}
