/*
 * Maps ExamRecord objects to EXAM_RECORD rows for greenDAO; the table holds only the _id key
 * column. bindValues binds the id when it is set, so inserting an entity with a null id creates a
 * row whose only value is a key chosen by SQLite. updateKeyAfterInsert then copies that key back
 * into the entity, and readEntity and readKey read the single column at the given cursor offset.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.ExamRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "EXAM_RECORD", in greenDAO's generated form.
 */
public class ExamRecordDao extends AbstractDao<ExamRecord, Long> {

    public static final String TABLENAME = "EXAM_RECORD";

    /**
     * Properties of entity ExamRecord: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The sole column: ordinal 0, bound at index 1, read at offset + 0.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the key of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamRecord entity) {
        // With a null id nothing is bound after clearing, so the insert sends NULL and SQLite
        // generates the key.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ExamRecord readEntity(Cursor cursor, int offset) {
        ExamRecord entity = new ExamRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamRecord entity, long rowId) {
        // Stores the generated key so the object now refers to its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ExamRecord entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ExamRecord entity) {
        // The entity must be non-null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
