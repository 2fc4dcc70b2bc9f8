/*
 * Maps ErrQuestionRecord objects, a qid plus an err_time, to ERR_QUESTION_RECORD rows for
 * greenDAO. The Properties list, createTable, bindValues and readEntity agree on three columns in
 * the same order. Bind indexes run one above the ordinals, and cursor reads are at offset plus
 * ordinal. A null id is left unbound and SQLite assigns the key, which updateKeyAfterInsert then
 * stores back in the entity so that later updates and deletes find that row.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "ERR_QUESTION_RECORD", in greenDAO's generated form.
 */
public class ErrQuestionRecordDao extends AbstractDao<ErrQuestionRecord, Long> {

    public static final String TABLENAME = "ERR_QUESTION_RECORD";

    /**
     * Properties of entity ErrQuestionRecord: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Qid = new Property(1, long.class, "qid", false, "QID");
        /**
         * Ordinal 2: bound at parameter 3 and read at offset + 2.
         */
        public static final Property Err_time = new Property(2, long.class, "err_time", false, "ERR_TIME");
    }

    public ErrQuestionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation harmless when ifNotExists is true.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERR_QUESTION_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QID\" INTEGER NOT NULL ," +
                "\"ERR_TIME\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERR_QUESTION_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrQuestionRecord entity) {
        // Clearing first makes a skipped id bind as NULL rather than keep an earlier value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.qid);
        stmt.bindLong(3, entity.err_time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrQuestionRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at the key column; NULL maps to null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ErrQuestionRecord readEntity(Cursor cursor, int offset) {
        ErrQuestionRecord entity = new ErrQuestionRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrQuestionRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.qid = cursor.getLong(offset + 1);
        // err_time is declared NOT NULL, so getLong reads it without a null check.
        entity.err_time = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrQuestionRecord entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ErrQuestionRecord entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ErrQuestionRecord entity) {
        // The entity must be non-null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
