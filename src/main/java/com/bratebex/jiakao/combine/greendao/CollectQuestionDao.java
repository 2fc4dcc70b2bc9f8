/*
 * Maps CollectQuestion objects to rows of the COLLECT_QUESTION table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, readEntity to rebuild an
 * object from a cursor row, and updateKeyAfterInsert to store the key SQLite assigned. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * all describe the same four columns in the same order, so a column added or moved in one place
 * must be added or moved in all of them. The id is a nullable Long, while qid, cid and
 * collect_time are primitives that are always written.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.CollectQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "COLLECT_QUESTION", in greenDAO's generated form.
 */
public class CollectQuestionDao extends AbstractDao<CollectQuestion, Long> {

    /**
     * Same name as the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECT_QUESTION";

    /**
     * Properties of entity CollectQuestion: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: bindValues binds at ordinal + 1 and readEntity reads
         * at offset + ordinal, so Collect_time at ordinal 3 is bound at 4 and read at offset + 3.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Qid = new Property(1, long.class, "qid", false, "QID");
        public static final Property Cid = new Property(2, int.class, "cid", false, "CID");
        public static final Property Collect_time = new Property(3, long.class, "collect_time", false, "COLLECT_TIME");
    }

    public CollectQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a call on an existing table into a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QID\" INTEGER NOT NULL ," +
                "\"CID\" INTEGER NOT NULL ," +
                "\"COLLECT_TIME\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_QUESTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectQuestion entity) {
        // Resets every parameter to NULL first, so a null id leaves index 1 unbound and SQLite
        // assigns the key on insert.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.qid);
        stmt.bindLong(3, entity.cid);
        stmt.bindLong(4, entity.collect_time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectQuestion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column comes back as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CollectQuestion readEntity(Cursor cursor, int offset) {
        CollectQuestion entity = new CollectQuestion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectQuestion entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.qid = cursor.getLong(offset + 1);
        entity.cid = cursor.getInt(offset + 2);
        entity.collect_time = cursor.getLong(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectQuestion entity, long rowId) {
        // Writes the generated _id back so later updates and deletes of this object reach the row
        // just inserted.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CollectQuestion entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CollectQuestion entity) {
        // The entity must not be null here; a null id means no key has been assigned.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
