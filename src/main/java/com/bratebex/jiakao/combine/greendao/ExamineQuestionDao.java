/*
 * Maps ExamineQuestion objects to EXAMINE_QUESTION rows for greenDAO, keyed by the question's own
 * qid instead of a generated _id. The eleven columns keep one order across Properties,
 * createTable, bindValues and readEntity: the bind index is ordinal + 1 and the cursor position is
 * offset + ordinal, so a new column must be placed the same way in all four. qid, cid and q_type
 * are primitives and are always written. The eight text fields may be null; a null one is left
 * unbound and is read back as null. Because the key is a primitive, no entity lacks a key, and
 * hasKey is not supported.
 */
package com.bratebex.jiakao.combine.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.migration.DaoSession;

/**
 * DAO for table "EXAMINE_QUESTION", in greenDAO's generated form.
 */
public class ExamineQuestionDao extends AbstractDao<ExamineQuestion, Long> {

    public static final String TABLENAME = "EXAMINE_QUESTION";

    /**
     * Properties of entity ExamineQuestion: can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A primitive long key, so an entity cannot have a missing key; a qid of 0 is stored as 0.
         */
        public static final Property Qid = new Property(0, long.class, "qid", true, "QID");
        public static final Property Cid = new Property(1, int.class, "cid", false, "CID");
        public static final Property Q_type = new Property(2, int.class, "q_type", false, "Q_TYPE");
        public static final Property Topic = new Property(3, String.class, "topic", false, "TOPIC");
        public static final Property Option_a = new Property(4, String.class, "option_a", false, "OPTION_A");
        public static final Property Option_b = new Property(5, String.class, "option_b", false, "OPTION_B");
        public static final Property Option_c = new Property(6, String.class, "option_c", false, "OPTION_C");
        public static final Property Option_d = new Property(7, String.class, "option_d", false, "OPTION_D");
        public static final Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public static final Property Analyse = new Property(9, String.class, "analyse", false, "ANALYSE");
        public static final Property Pic_name = new Property(10, String.class, "pic_name", false, "PIC_NAME");
    }

    public ExamineQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement skips an existing table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAMINE_QUESTION\" (" +
                "\"QID\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"CID\" INTEGER NOT NULL ," +
                "\"Q_TYPE\" INTEGER NOT NULL ," +
                "\"TOPIC\" TEXT ," +
                "\"OPTION_A\" TEXT ," +
                "\"OPTION_B\" TEXT ," +
                "\"OPTION_C\" TEXT ," +
                "\"OPTION_D\" TEXT ," +
                "\"ANSWER\" TEXT ," +
                "\"ANALYSE\" TEXT ," +
                "\"PIC_NAME\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAMINE_QUESTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamineQuestion entity) {
        // The eight optional text parameters are bound only when non-null; clearing first leaves
        // each skipped one NULL instead of the previous question's text.
        stmt.clearBindings();
        // qid is always bound, so an insert stores the caller's qid as the key rather than letting
        // SQLite pick one.
        stmt.bindLong(1, entity.qid);
        stmt.bindLong(2, entity.cid);
        stmt.bindLong(3, entity.q_type);
        String topic = entity.topic;
        if (topic != null) {
            stmt.bindString(4, topic);
        }
        String option_a = entity.option_a;
        if (option_a != null) {
            stmt.bindString(5, option_a);
        }
        String option_b = entity.option_b;
        if (option_b != null) {
            stmt.bindString(6, option_b);
        }
        String option_c = entity.option_c;
        if (option_c != null) {
            stmt.bindString(7, option_c);
        }
        String option_d = entity.option_d;
        if (option_d != null) {
            stmt.bindString(8, option_d);
        }
        String answer = entity.answer;
        if (answer != null) {
            stmt.bindString(9, answer);
        }
        String analyse = entity.analyse;
        if (analyse != null) {
            stmt.bindString(10, analyse);
        }
        String pic_name = entity.pic_name;
        if (pic_name != null) {
            stmt.bindString(11, pic_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamineQuestion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // QID is declared NOT NULL, so the key is read without a null check.
        return cursor.getLong(offset);
    }

    @Override
    public ExamineQuestion readEntity(Cursor cursor, int offset) {
        ExamineQuestion entity = new ExamineQuestion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamineQuestion entity, int offset) {
        entity.qid = cursor.getLong(offset + 0);
        entity.cid = cursor.getInt(offset + 1);
        entity.q_type = cursor.getInt(offset + 2);
        // Each text column maps NULL back to null, so a field that was null when bound is null
        // again after a read.
        entity.topic = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.option_a = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.option_b = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.option_c = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.option_d = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.answer = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.analyse = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.pic_name = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamineQuestion entity, long rowId) {
        // QID is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so rowId equals the qid
        // that was bound and this assignment keeps the value.
        entity.qid = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ExamineQuestion entity) {
        // Boxes the primitive qid; only a null entity gives a null key.
        return entity != null ? Long.valueOf(entity.qid) : null;
    }

    @Override
    public boolean hasKey(ExamineQuestion entity) {
        // Always throws, so callers must not use hasKey for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
