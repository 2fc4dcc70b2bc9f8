/*
 * Maps Category2Question to the CATEGORY2_QUESTION table, whose only column is the autoincrement
 * _id. Static methods create and drop the table. bindValues writes the key for inserts and
 * updates, while readKey and readEntity rebuild objects from cursor rows starting at a given
 * column offset. After an insert, updateKeyAfterInsert stores the new row id back into the entity.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.Category2Question;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "CATEGORY2_QUESTION", in greenDAO's generated form.
 */
public class Category2QuestionDao extends AbstractDao<Category2Question, Long> {

    public static final String TABLENAME = "CATEGORY2_QUESTION";

    /**
     * Properties of entity Category2Question: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's index in the DAO's column list; the property is a Long named
         * id, is the primary key, and maps to column _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public Category2QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY2_QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY2_QUESTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category2Question entity) {
        // Bindings are cleared first because statements are reused. A null id then leaves
        // parameter 1 unbound, which binds NULL, and SQLite picks the next key.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category2Question entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Category2Question readEntity(Cursor cursor, int offset) {
        Category2Question entity = new Category2Question();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category2Question entity, int offset) {
        // offset is where this entity's columns start in the cursor, so a joined query can read
        // the entity from a later position.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Category2Question entity, long rowId) {
        // rowId is SQLite's id for the inserted row, which equals _id because _id is the INTEGER
        // PRIMARY KEY.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Category2Question entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Category2Question entity) {
        // Unlike getKey, this throws a NullPointerException for a null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
