/*
 * Defines the greenDAO schema for three entity DAOs. The constructor registers each DAO class so
 * the base class builds its config map, and newDaoSession hands that map and the database to a new
 * DaoSession. createAllTables and dropAllTables apply the three DAOs in the same order. The open
 * helpers create every table for a new database, and DaoHelper answers any version change by
 * dropping all tables and creating them again, so stored rows are lost on upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calratra.hs.core_base.greendao.JPushDataDao;
import com.calratra.hs.core_base.greendao.SearchBeanDao;
import com.calratra.hs.core_base.greendao.SearchOrderBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes DaoHelper.onUpgrade drop
     * and recreate every table.
     */
    public static final int SCHEMA_VERSION = 3;

    @Override
    public DaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return newDaoSession(type);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        JPushDataDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
        SearchOrderBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        JPushDataDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
        SearchOrderBeanDao.dropTable(db, ifExists);
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists false gives plain CREATE TABLE, which fails if a table exists; onCreate
            // only runs for a database that has no version yet.
            createAllTables(db, false);
        }
    }

    public static class DaoHelper extends DevOpenHelper {
        public DaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                    + " by dropping all tables");
            // ifExists true keeps the drop from failing on a table the old schema lacked; onCreate
            // then rebuilds every table with the current definitions.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(JPushDataDao.class);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(SearchOrderBeanDao.class);
    }

    public DaoSession newDaoSession() {
        // Session scope gives the session an identity cache, so loading the same key twice returns
        // the same entity object within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newDaoSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
