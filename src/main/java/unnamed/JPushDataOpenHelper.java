/*
 * Opens the push-message database. It overrides onUpgrade so a schema version change goes through
 * MigrationHelper for the JPushDataDao table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calratra.hs.core_base.greendao.JPushDataDao;

import org.greenrobot.greendao.database.Database;

public class JPushDataOpenHelper extends DaoMaster.DevOpenHelper {

    public JPushDataOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callback lets MigrationHelper drop and create the schema through DaoMaster;
        // JPushDataDao is the only DAO passed in.
        MigrationHelper.migrate(db, new MigrationHelper.MigrationCallback() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, JPushDataDao.class);
    }
}
