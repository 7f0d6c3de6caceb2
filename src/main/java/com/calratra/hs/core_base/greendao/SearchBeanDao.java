/*
 * A greenDAO DAO that maps SearchBean entities to rows of the SEARCH_BEAN table. Its four
 * Properties ordinals fix the column layout: ordinal i is SQL bind index i + 1 when writing and
 * cursor column offset + i when reading. createTable and dropTable issue the DDL. The long pKey
 * maps to the _id primary key and is set from the row id after an insert.
 */
package com.calratra.hs.core_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calratra.hs.core_modle.greendao.SearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "SEARCH_BEAN".
*/
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * Properties of entity SearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property pKey maps to the _id column. stime is a primitive long, so its column
         * is declared NOT NULL.
         */
        public final static Property pKeyProperty = new Property(0, long.class, "pKey", true, "_id");
        public final static Property histroyTextProperty = new Property(1, String.class, "histroyText", false, "HISTROY_TEXT");
        public final static Property stimeProperty = new Property(2, long.class, "stime", false, "STIME");
        public final static Property userIdProperty = new Property(3, String.class, "userId", false, "USER_ID");
    }


    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS, so an existing table is left
        // alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: pKey
                "\"HISTROY_TEXT\" TEXT," + // 1: histroyText
                "\"STIME\" INTEGER NOT NULL ," + // 2: stime
                "\"USER_ID\" TEXT);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // Clearing first keeps a skipped null histroyText or userId unbound, which SQLite stores
        // as NULL, instead of reusing a value from an earlier entity.
        stmt.clearBindings();
 
        // Ordinal 0 binds at index 1, because SQL bind indexes start at 1.
        stmt.bindLong(1, entity.getPKey());
 
        String histroyText = entity.getHistroyText();
        if (histroyText != null) {
            stmt.bindString(2, histroyText);
        }
        stmt.bindLong(3, entity.getStime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // The same binding sequence as the DatabaseStatement variant, for Android's
        // SQLiteStatement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPKey());
 
        String histroyText = entity.getHistroyText();
        if (histroyText != null) {
            stmt.bindString(2, histroyText);
        }
        stmt.bindLong(3, entity.getStime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // Columns start at offset in the cursor row. The two text columns are checked with isNull,
        // while pKey and stime are read directly as longs.
        SearchBean entity = new SearchBean( //
            cursor.getLong(offset + 0), // pKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // histroyText
            cursor.getLong(offset + 2), // stime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // The same column mapping as the constructor form, written into an existing instance.
        entity.setPKey(cursor.getLong(offset + 0));
        entity.setHistroyText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStime(cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // The SQLite row id becomes pKey, so the entity and the returned key both match the
        // inserted row.
        entity.setPKey(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchBean entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getPKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchBean entity) {
        // This method always throws UnsupportedOperationException, so callers cannot use it on
        // this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
