/*
 * A greenDAO DAO that maps JPushData entities to rows of the JPUSH_DATA table. The Properties
 * ordinals fix the column layout: ordinal i is SQL bind index i + 1 in both bindValues variants
 * and cursor column offset + i in both readEntity variants. createTable and dropTable issue the
 * DDL. The long _id is the primary key, and after an insert it is written back into the entity.
 */
package com.calratra.hs.core_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calratra.hs.core_modle.greendao.JPushData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/** 
 * DAO for table "JPUSH_DATA".
*/
public class JPushDataDao extends AbstractDao<JPushData, Long> {

    /**
     * Matches the table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "JPUSH_DATA";

    /**
     * Properties of entity JPushData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row layout used by the bind and read
         * methods. The key maps to the _id column.
         */
        public final static Property idProperty = new Property(0, long.class, "id", true, "_id");
        public final static Property contentProperty = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property imageProperty = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property pushTypeProperty = new Property(3, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property uriProperty = new Property(4, String.class, "uri", false, "URI");
        public final static Property cmdTypeProperty = new Property(5, String.class, "cmdType", false, "CMD_TYPE");
        /**
         * arriveTime and isRead are primitives, which is why their columns are declared NOT NULL
         * in createTable.
         */
        public final static Property arriveTimeProperty = new Property(6, long.class, "arriveTime", false, "ARRIVE_TIME");
        public final static Property isReadProperty = new Property(7, boolean.class, "isRead", false, "IS_READ");
        public final static Property titleProperty = new Property(8, String.class, "title", false, "TITLE");
        public final static Property moneyProperty = new Property(9, String.class, "money", false, "MONEY");
    }


    public JPushDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "JPUSH_DATA" (...),
        // so an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"IMAGE\" TEXT," + // 2: image
                "\"PUSH_TYPE\" TEXT," + // 3: pushType
                "\"URI\" TEXT," + // 4: uri
                "\"CMD_TYPE\" TEXT," + // 5: cmdType
                "\"ARRIVE_TIME\" INTEGER NOT NULL ," + // 6: arriveTime
                "\"IS_READ\" INTEGER NOT NULL ," + // 7: isRead
                "\"TITLE\" TEXT," + // 8: title
                "\"MONEY\" TEXT);"); // 9: money
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSH_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JPushData entity) {
        // Clearing first matters because null strings are skipped below; their parameters stay
        // unbound, which SQLite treats as NULL, instead of keeping a value from an earlier entity.
        stmt.clearBindings();
 
        // SQL bind indexes start at 1, so ordinal 0, the id, binds at 1, and every later column is
        // shifted by one the same way.
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(5, uri);
        }
 
        String cmdType = entity.getCmdType();
        if (cmdType != null) {
            stmt.bindString(6, cmdType);
        }
        stmt.bindLong(7, entity.getArriveTime());
        // The boolean is stored as 1 or 0. The read methods turn it back with getShort != 0.
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(10, money);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JPushData entity) {
        // The same binding sequence as the DatabaseStatement variant, for Android's
        // SQLiteStatement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(5, uri);
        }
 
        String cmdType = entity.getCmdType();
        if (cmdType != null) {
            stmt.bindString(6, cmdType);
        }
        stmt.bindLong(7, entity.getArriveTime());
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(10, money);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JPushData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. Nullable text columns are
        // checked with isNull, while the NOT NULL integer columns are read directly.
        JPushData entity = new JPushData( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uri
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cmdType
            cursor.getLong(offset + 6), // arriveTime
            cursor.getShort(offset + 7) != 0, // isRead
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // money
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JPushData entity, int offset) {
        // The same column mapping as the constructor form, written into an existing instance.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCmdType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArriveTime(cursor.getLong(offset + 6));
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMoney(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JPushData entity, long rowId) {
        // The SQLite row id becomes the entity's id, so the entity and the returned key both match
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JPushData entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(JPushData entity) {
        // This method always throws UnsupportedOperationException, so callers cannot use it on
        // this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
