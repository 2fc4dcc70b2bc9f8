/*
 * Defines schema version 2 and the tables of the greenDAO database. The static helpers create or
 * drop all eight tables in a fixed order. The constructor registers the DAO classes whose configs
 * later sessions are built from, and newSession passes those configs on to a DaoSession. The
 * nested open helper creates every table when the database is new and leaves handling a version
 * change to a subclass that overrides onUpgrade.
 */
package app.db.migration;

import android.content.Context;

import com.bratebex.jiakao.combine.greendao.Category2QuestionDao;
import com.bratebex.jiakao.combine.greendao.CollectQuestionDao;
import com.bratebex.jiakao.combine.greendao.DoneQuestionDao;
import com.bratebex.jiakao.combine.greendao.ErrQuestionRecordDao;
import com.bratebex.jiakao.combine.greendao.ExamRecordDao;
import com.bratebex.jiakao.combine.greendao.ExamineQuestionDao;
import com.bratebex.jiakao.combine.greendao.PortalCategoryDao;
import com.bratebex.jiakao.combine.greendao.PortalChapterDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import e.b.a.c.q;

/**
 * Master of the schema, in greenDAO's generated form: creates and drops all tables and opens
 * sessions. Schema version 2 added the questions' ANALYSE column.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Both AbstractDaoMaster and the open helper receive this number. Raising it makes SQLite call
     * onUpgrade on an existing database, passing the stored version and the new one.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates the underlying database tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, so callers pass
        // true unless the schema is known to be empty.
        Category2QuestionDao.createTable(db, ifNotExists);
        CollectQuestionDao.createTable(db, ifNotExists);
        DoneQuestionDao.createTable(db, ifNotExists);
        ErrQuestionRecordDao.createTable(db, ifNotExists);
        ExamineQuestionDao.createTable(db, ifNotExists);
        ExamRecordDao.createTable(db, ifNotExists);
        PortalCategoryDao.createTable(db, ifNotExists);
        PortalChapterDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        Category2QuestionDao.dropTable(db, ifExists);
        CollectQuestionDao.dropTable(db, ifExists);
        DoneQuestionDao.dropTable(db, ifExists);
        ErrQuestionRecordDao.dropTable(db, ifExists);
        ExamineQuestionDao.dropTable(db, ifExists);
        ExamRecordDao.dropTable(db, ifExists);
        PortalCategoryDao.dropTable(db, ifExists);
        PortalChapterDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Only these four DAO classes get a DaoConfig in daoConfigMap. DaoSession looks up each
        // DAO it builds by class, so every DAO it builds must be registered here.
        registerDaoClass(CollectQuestionDao.class);
        registerDaoClass(DoneQuestionDao.class);
        registerDaoClass(ErrQuestionRecordDao.class);
        registerDaoClass(ExamineQuestionDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A session identity scope caches entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on create; the upgrade is left to subclasses.
     */
    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {

        public DaoOpenHelper(Context context, String name) {
            // The helper uses the same SCHEMA_VERSION, so the version stored in the database and
            // the one given to the DAO master agree.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            q.a("greenDAO", new Object[]{"Creating tables for schema version " + SCHEMA_VERSION});
            // Passes false because onCreate runs only when the database has just been created and
            // has no tables yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            q.a("greenDAO", new Object[]{"Upgrading schema from version " + oldVersion + " to " + newVersion});
        }
    }
}
