/*
 * Rebuilds the database schema on a version change while keeping the data of the listed tables.
 * onUpgrade first runs the parent helper's upgrade, then gives MigrationHelper three things: the
 * database, a callback and the DAO classes whose tables it migrates. The callback is how the
 * migration creates and drops tables. It forwards to DaoMaster's create-all and drop-all methods
 * with the if-not-exists or if-exists flag it receives.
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

import org.greenrobot.greendao.database.Database;

public class DatabaseUpgradeHelper extends DaoMaster.DaoOpenHelper {

    public DatabaseUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent upgrade runs first, so whatever it changes is done before MigrationHelper
        // starts.
        super.onUpgrade(db, oldVersion, newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.Callback() {
            @Override
            public void createTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, Category2QuestionDao.class, CollectQuestionDao.class, DoneQuestionDao.class,
                ErrQuestionRecordDao.class, ExamineQuestionDao.class, ExamRecordDao.class, PortalCategoryDao.class,
                PortalChapterDao.class);
    }
}
