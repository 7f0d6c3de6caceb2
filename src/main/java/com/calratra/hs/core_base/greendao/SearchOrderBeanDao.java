/*
 * greenDAO DAO that maps SearchOrderBean onto a four-column table: _id as the primary key, the
 * history text, stime and the user id. AbstractDao fills insert and update statements through
 * bindValues, using positions 1 to 4 in column order. It builds or refreshes entities through
 * readEntity, reading cursor columns from the given offset. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity. createTable and dropTable are static and are meant
 * to be run when the schema is built or reset.
 */
package com.calratra.hs.core_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calratra.hs.core_modle.greendao.SearchOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "SEARCH_ORDER_BEAN": the order numbers searched on the claim-order screen.
*/
public class SearchOrderBeanDao extends AbstractDao<SearchOrderBean, Long> {

    public static final String TABLENAME = "SEARCH_ORDER_BEAN";

    /** Properties of entity SearchOrderBean, named as SearchOrderManager reads them. */
    public static class Properties {
        /**
         * Each Property's ordinal (0 to 3) equals its cursor offset and its bind position minus
         * one. Its column name must match createTable.
         */
        public final static Property pKeyProperty = new Property(0, long.class, "pKey", true, "_id");
        public final static Property histroyTextProperty = new Property(1, String.class, "histroyText", false, "HISTROY_TEXT");
        public final static Property stimeProperty = new Property(2, long.class, "stime", false, "STIME");
        public final static Property userIdProperty = new Property(3, String.class, "userId", false, "USER_ID");
    }

    public SearchOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ORDER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: pKey
                "\"HISTROY_TEXT\" TEXT," + // 1: histroyText
                "\"STIME\" INTEGER NOT NULL ," + // 2: stime
                "\"USER_ID\" TEXT);"); // 3: userId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ORDER_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchOrderBean entity) {
        // The statement is reused, so old bindings are cleared first. A null text field then
        // leaves its slot unbound, which stores NULL.
        stmt.clearBindings();
        // pKey is a primitive long, so a key is always bound, even when it is 0. An INTEGER
        // PRIMARY KEY column takes that value as the row id.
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
    protected final void bindValues(SQLiteStatement stmt, SearchOrderBean entity) {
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public SearchOrderBean readEntity(Cursor cursor, int offset) {
        // Only the two text columns can be NULL, so only they are checked with isNull. _id and
        // STIME are NOT NULL and are read as longs directly.
        return new SearchOrderBean( //
            cursor.getLong(offset + 0), // pKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // histroyText
            cursor.getLong(offset + 2), // stime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userId
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchOrderBean entity, int offset) {
        entity.setPKey(cursor.getLong(offset + 0));
        entity.setHistroyText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStime(cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchOrderBean entity, long rowId) {
        // The row id SQLite assigned is stored in the entity, so later updates and deletes find
        // the row.
        entity.setPKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchOrderBean entity) {
        // A null entity yields a null key, not an exception.
        return entity != null ? entity.getPKey() : null;
    }

    @Override
    public boolean hasKey(SearchOrderBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
