/*
 * Maps PushMessage objects to rows of one SQLite table and back for greenDAO. Properties fixes
 * each column's ordinal, and createTable, bindValues and readEntity all follow that order: bind
 * slot n + 1 holds the column of ordinal n. A new column must therefore go in at the same position
 * in all four places. Inserts go through bindValues, then updateKeyAfterInsert copies the
 * generated row id into the entity; loads go through readKey and readEntity at a cursor offset.
 */
package com.lorrinex.staging.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * greenDAO access to table "PUSH_MESSAGE" (entity PushMessage). Query values are bound as
 * statement parameters by greenDAO.
 */
public class PushMessageDao extends AbstractDao<PushMessage, Long> {

    public static final String TABLENAME = "PUSH_MESSAGE";

    /**
     * Properties of entity PushMessage. Can be used for QueryBuilder and for referencing column
     * names. greenDAO reads these fields by reflection, in ordinal order.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id, which readKey and readEntity read at offset +
         * 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgType = new Property(2, int.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgEntity = new Property(3, String.class, "msgEntity", false, "MSG_ENTITY");
        public final static Property IsRead = new Property(4, boolean.class, "isRead", false, "IS_READ");
        public final static Property ReceiveTime = new Property(5, Date.class, "receiveTime", false, "RECEIVE_TIME");
        public final static Property MessMsg = new Property(6, String.class, "messMsg", false, "MESS_MSG");
        public final static Property MessNo = new Property(7, int.class, "messNo", false, "MESS_NO");
        public final static Property JumpPage = new Property(8, int.class, "jumpPage", false, "JUMP_PAGE");
    }

    public PushMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PUSH_MESSAGE"
        // (...), so an existing table is left alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: msgId
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 2: msgType
                "\"MSG_ENTITY\" TEXT," + // 3: msgEntity
                "\"IS_READ\" INTEGER NOT NULL ," + // 4: isRead
                "\"RECEIVE_TIME\" INTEGER," + // 5: receiveTime
                "\"MESS_MSG\" TEXT," + // 6: messMsg
                "\"MESS_NO\" INTEGER NOT NULL ," + // 7: messNo
                "\"JUMP_PAGE\" INTEGER NOT NULL );"); // 8: jumpPage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessage entity) {
        // Cleared first so a null field, which binds nothing below, is NULL rather than a value
        // left from an earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite generates the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getMsgType());
        String msgEntity = entity.getMsgEntity();
        if (msgEntity != null) {
            stmt.bindString(4, msgEntity);
        }
        // Example: isRead true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getIsRead() ? 1L : 0L);
        Date receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(6, receiveTime.getTime());
        }
        String messMsg = entity.getMessMsg();
        if (messMsg != null) {
            stmt.bindString(7, messMsg);
        }
        stmt.bindLong(8, entity.getMessNo());
        stmt.bindLong(9, entity.getJumpPage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessage entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is _id, the first column of the entity at this offset; a NULL reads as a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushMessage readEntity(Cursor cursor, int offset) {
        PushMessage entity = new PushMessage();
        // Delegates to the three-argument form so that a fresh entity and a reused one are filled
        // by the same column reads.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgType(cursor.getInt(offset + 2));
        entity.setMsgEntity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true, so the 1 written by bindValues comes back as
        // isRead true.
        entity.setIsRead(cursor.getShort(offset + 4) != 0);
        entity.setReceiveTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setMessMsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessNo(cursor.getInt(offset + 7));
        entity.setJumpPage(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushMessage entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so after an insert hasKey is
        // true and getKey returns that id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessage entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PushMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
