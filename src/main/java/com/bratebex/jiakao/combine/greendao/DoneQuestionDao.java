/*
 * Maps DoneQuestion objects to DONE_QUESTION rows of four integer columns for greenDAO.
 * AbstractDao fills statements through bindValues, rebuilds objects from cursor rows through
 * readEntity and, after an insert, stores the generated key with updateKeyAfterInsert. Column
 * positions agree across Properties, createTable, bindValues and readEntity, and they must stay in
 * step when a column changes. Only the id can be null; state and order_type are ints that are
 * written with bindLong and read back with getInt.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.DoneQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "DONE_QUESTION", in greenDAO's generated form.
 */
public class DoneQuestionDao extends AbstractDao<DoneQuestion, Long> {

    public static final String TABLENAME = "DONE_QUESTION";

    /**
     * Properties of entity DoneQuestion: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0: readEntity reads it at offset + 0 and bindValues binds it at
         * index 1, and likewise State at ordinal 2 is bound at index 3.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Qid = new Property(1, long.class, "qid", false, "QID");
        public static final Property State = new Property(2, int.class, "state", false, "STATE");
        public static final Property Order_type = new Property(3, int.class, "order_type", false, "ORDER_TYPE");
    }

    public DoneQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DONE_QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QID\" INTEGER NOT NULL ," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"ORDER_TYPE\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DONE_QUESTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoneQuestion entity) {
        // Every index returns to NULL, so an entity with a null id inserts with an unbound _id and
        // SQLite chooses it.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.qid);
        stmt.bindLong(3, entity.state);
        stmt.bindLong(4, entity.order_type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoneQuestion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DoneQuestion readEntity(Cursor cursor, int offset) {
        DoneQuestion entity = new DoneQuestion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DoneQuestion entity, int offset) {
        // The NULL check keeps a missing key as null; the other three columns are NOT NULL and are
        // read directly.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.qid = cursor.getLong(offset + 1);
        entity.state = cursor.getInt(offset + 2);
        entity.order_type = cursor.getInt(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(DoneQuestion entity, long rowId) {
        // Keeps the object's id equal to the row's _id after the insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DoneQuestion entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DoneQuestion entity) {
        // Requires a non-null entity; true once a key is set.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
