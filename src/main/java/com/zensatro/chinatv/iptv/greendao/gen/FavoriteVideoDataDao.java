/*
 * greenDAO mapping of FavoriteVideoData to a seven-column SQLite table. One column order runs
 * through the Properties ordinals, the CREATE TABLE statement, the 1-based bind indices and the
 * 0-based cursor offsets, so a column change must be made in all four places at once. The key is
 * _id, held as an int by the entity and as a Long by greenDAO.
 */
package com.zensatro.chinatv.iptv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVORITE_VIDEO_DATA" (written by hand in the shape of WatchHistoryDao).
 */
public class FavoriteVideoDataDao extends AbstractDao<FavoriteVideoData, Long> {

    public static final String TABLENAME = "FAVORITE_VIDEO_DATA";

    /**
     * Properties of entity FavoriteVideoData; each ordinal is the column's position.
     */
    public static class Properties {
        /**
         * The fourth argument marks id as the primary key, stored in _id; its Java type is int
         * while the DAO's key type is Long.
         */
        public final static Property id = new Property(0, int.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property img = new Property(2, String.class, "img", false, "IMG");
        public final static Property type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property countStr = new Property(4, String.class, "countStr", false, "COUNT_STR");
        public final static Property score = new Property(5, String.class, "score", false, "SCORE");
        public final static Property favoriteTime = new Property(6, long.class, "favoriteTime", false, "FAVORITE_TIME");
    }

    public FavoriteVideoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS. The two primitive
        // columns are NOT NULL because the binders always fill them, while the text columns may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_VIDEO_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG\" TEXT," + // 2: img
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"COUNT_STR\" TEXT," + // 4: countStr
                "\"SCORE\" TEXT," + // 5: score
                "\"FAVORITE_TIME\" INTEGER NOT NULL );"); // 6: favoriteTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_VIDEO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteVideoData entity) {
        // The statement is reused across entities and a null string is skipped rather than bound.
        // Without clearing, entity A's name "x" would be written again for an entity B whose name
        // is null.
        stmt.clearBindings();
        // The id is always bound, so an insert writes the entity's current id into _id rather than
        // leaving the choice to SQLite.
        stmt.bindLong(1, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
        stmt.bindLong(4, entity.getType());
        String countStr = entity.getCountStr();
        if (countStr != null) {
            stmt.bindString(5, countStr);
        }
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
        stmt.bindLong(7, entity.getFavoriteTime());
    }

    /**
     * Same bindings as the DatabaseStatement overload. Both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteVideoData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
        stmt.bindLong(4, entity.getType());
        String countStr = entity.getCountStr();
        if (countStr != null) {
            stmt.bindString(5, countStr);
        }
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
        stmt.bindLong(7, entity.getFavoriteTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, read as a long even though readEntity reads the same column
        // as an int.
        return cursor.getLong(offset + 0);
    }

    @Override
    public FavoriteVideoData readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same reader works when this entity's columns
        // start partway through a wider cursor; NULL text columns come back as null.
        return new FavoriteVideoData(
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countStr
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // score
                cursor.getLong(offset + 6) // favoriteTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, FavoriteVideoData entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setCountStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFavoriteTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoriteVideoData entity, long rowId) {
        // The entity keeps the row id cast to int while the returned key keeps the long, so the
        // two agree only for row ids up to 2147483647.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoriteVideoData entity) {
        if (entity != null) {
            // Widens the int id to a Long; a null entity yields a null key.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteVideoData entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
