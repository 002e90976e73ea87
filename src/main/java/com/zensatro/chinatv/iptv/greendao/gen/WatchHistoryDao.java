/*
 * Maps WatchHistory objects to rows of the WATCH_HISTORY table for greenDAO. Each Properties entry
 * has an ordinal that equals its cursor offset, and its statement bind index is that ordinal plus
 * one. createTable declares the columns in that same order, and every bind and read method depends
 * on it. The primary key is cid, stored in the "_id" column, and after an insert the new row ID is
 * written back into cid.
 */
package com.zensatro.chinatv.iptv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATCH_HISTORY".
 */
public class WatchHistoryDao extends AbstractDao<WatchHistory, Long> {

    public static final String TABLENAME = "WATCH_HISTORY";

    /**
     * Properties of entity WatchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * cid is the only property marked as primary key and maps to "_id", an INTEGER PRIMARY KEY
         * column that SQLite treats as the row ID. The separate id property is an ordinary column
         * named ID.
         */
        public final static Property cid = new Property(0, long.class, "cid", true, "_id");
        public final static Property eid = new Property(1, long.class, "eid", false, "EID");
        public final static Property lId = new Property(2, long.class, "lId", false, "L_ID");
        public final static Property id = new Property(3, long.class, "id", false, "ID");
        public final static Property name = new Property(4, String.class, "name", false, "NAME");
        public final static Property subName = new Property(5, String.class, "subName", false, "SUB_NAME");
        public final static Property chName = new Property(6, String.class, "chName", false, "CH_NAME");
        public final static Property img = new Property(7, String.class, "img", false, "IMG");
        public final static Property playTime = new Property(8, long.class, "playTime", false, "PLAY_TIME");
        public final static Property type = new Property(9, long.class, "type", false, "TYPE");
        public final static Property totalProgress = new Property(10, long.class, "totalProgress", false, "TOTAL_PROGRESS");
        public final static Property playProgress = new Property(11, long.class, "playProgress", false, "PLAY_PROGRESS");
        public final static Property num = new Property(12, long.class, "num", false, "NUM");
        /**
         * The column is named FROM, an SQL keyword, which is why createTable and dropTable quote
         * every identifier.
         */
        public final static Property from = new Property(13, long.class, "from", false, "FROM");
        public final static Property isChecked = new Property(14, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public WatchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The four String columns are the only nullable ones. Every long and boolean field is NOT
        // NULL, matching the primitive getters used when binding.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cid
                "\"EID\" INTEGER NOT NULL ," + // 1: eid
                "\"L_ID\" INTEGER NOT NULL ," + // 2: lId
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"NAME\" TEXT," + // 4: name
                "\"SUB_NAME\" TEXT," + // 5: subName
                "\"CH_NAME\" TEXT," + // 6: chName
                "\"IMG\" TEXT," + // 7: img
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 8: playTime
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"TOTAL_PROGRESS\" INTEGER NOT NULL ," + // 10: totalProgress
                "\"PLAY_PROGRESS\" INTEGER NOT NULL ," + // 11: playProgress
                "\"NUM\" INTEGER NOT NULL ," + // 12: num
                "\"FROM\" INTEGER NOT NULL ," + // 13: from
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 14: isChecked
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchHistory entity) {
        // Clearing first matters because null strings are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's text in that slot; after clearing, the
        // slot is stored as NULL.
        stmt.clearBindings();
        // cid is bound like every other long, so the row takes the entity's cid as its _id instead
        // of a value chosen by SQLite.
        stmt.bindLong(1, entity.getCid());
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getLId());
        stmt.bindLong(4, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String subName = entity.getSubName();
        if (subName != null) {
            stmt.bindString(6, subName);
        }

        String chName = entity.getChName();
        if (chName != null) {
            stmt.bindString(7, chName);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
        stmt.bindLong(9, entity.getPlayTime());
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getTotalProgress());
        stmt.bindLong(12, entity.getPlayProgress());
        stmt.bindLong(13, entity.getNum());
        stmt.bindLong(14, entity.getFrom());
        // The boolean is stored as 1 or 0 in an INTEGER column, and the read methods turn it back
        // with getShort != 0.
        stmt.bindLong(15, entity.getIsChecked() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchHistory entity) {
        // This overload makes the same bindings as the DatabaseStatement overload, but on the
        // platform SQLiteStatement, so any column change must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCid());
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getLId());
        stmt.bindLong(4, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String subName = entity.getSubName();
        if (subName != null) {
            stmt.bindString(6, subName);
        }

        String chName = entity.getChName();
        if (chName != null) {
            stmt.bindString(7, chName);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
        stmt.bindLong(9, entity.getPlayTime());
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getTotalProgress());
        stmt.bindLong(12, entity.getPlayProgress());
        stmt.bindLong(13, entity.getNum());
        stmt.bindLong(14, entity.getFrom());
        stmt.bindLong(15, entity.getIsChecked() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; with offset 3 it is read from cursor
        // column 3.
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public WatchHistory readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 3, name is read
        // from column 7 and isChecked from column 17. NULL text becomes null, while numeric
        // columns are read without a NULL check because the schema declares them NOT NULL.
        WatchHistory entity = new WatchHistory( //
                cursor.getLong(offset + 0), // cid
                cursor.getLong(offset + 1), // eid
                cursor.getLong(offset + 2), // lId
                cursor.getLong(offset + 3), // id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img
                cursor.getLong(offset + 8), // playTime
                cursor.getLong(offset + 9), // type
                cursor.getLong(offset + 10), // totalProgress
                cursor.getLong(offset + 11), // playProgress
                cursor.getLong(offset + 12), // num
                cursor.getLong(offset + 13), // from
                cursor.getShort(offset + 14) != 0 // isChecked
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WatchHistory entity, int offset) {
        // Overwrites every field of an existing object using the same column mapping as the
        // constructor form above.
        entity.setCid(cursor.getLong(offset + 0));
        entity.setEid(cursor.getLong(offset + 1));
        entity.setLId(cursor.getLong(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayTime(cursor.getLong(offset + 8));
        entity.setType(cursor.getLong(offset + 9));
        entity.setTotalProgress(cursor.getLong(offset + 10));
        entity.setPlayProgress(cursor.getLong(offset + 11));
        entity.setNum(cursor.getLong(offset + 12));
        entity.setFrom(cursor.getLong(offset + 13));
        entity.setIsChecked(cursor.getShort(offset + 14) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WatchHistory entity, long rowId) {
        // Runs after an insert and copies the row ID into cid, so the entity's key matches the _id
        // that SQLite stored.
        entity.setCid(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(WatchHistory entity) {
        // Returns null only for a null entity. Otherwise the primitive cid is boxed, so any
        // non-null entity reports a key whether or not it has been stored.
        if (entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WatchHistory entity) {
        // Every call throws, so key presence cannot be tested through this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls on this entity type.
        return true;
    }

}
