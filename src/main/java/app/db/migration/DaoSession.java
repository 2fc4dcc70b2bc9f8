/*
 * Builds one DAO for each entity the app reads and writes, using the master's registered configs.
 * Each DAO is registered under its entity class, so the session's generic insert, load and delete
 * calls reach the right DAO, and getters hand the DAOs out to callers. All four DAOs share the
 * identity scope type passed to the constructor.
 */
package app.db.migration;

import com.bratebex.jiakao.combine.datemodel.CollectQuestion;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;
import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.greendao.CollectQuestionDao;
import com.bratebex.jiakao.combine.greendao.DoneQuestionDao;
import com.bratebex.jiakao.combine.greendao.ErrQuestionRecordDao;
import com.bratebex.jiakao.combine.greendao.ExamineQuestionDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the DAOs the app reads and writes, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final CollectQuestionDao collectQuestionDao;
    private final DoneQuestionDao doneQuestionDao;
    private final ErrQuestionRecordDao errQuestionRecordDao;
    private final ExamineQuestionDao examineQuestionDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each DAO gets a cloned config, so the identity scope set up for this session stays out
        // of the master's shared map and out of other sessions.
        collectQuestionDao = new CollectQuestionDao(config(daoConfigMap, CollectQuestionDao.class, type), this);
        doneQuestionDao = new DoneQuestionDao(config(daoConfigMap, DoneQuestionDao.class, type), this);
        errQuestionRecordDao = new ErrQuestionRecordDao(config(daoConfigMap, ErrQuestionRecordDao.class, type), this);
        examineQuestionDao = new ExamineQuestionDao(config(daoConfigMap, ExamineQuestionDao.class, type), this);

        // registerDao maps an entity class to its DAO. Without it, AbstractDaoSession calls such
        // as insert(entity) could not find a DAO for that class.
        registerDao(CollectQuestion.class, collectQuestionDao);
        registerDao(DoneQuestion.class, doneQuestionDao);
        registerDao(ErrQuestionRecord.class, errQuestionRecordDao);
        registerDao(ExamineQuestion.class, examineQuestionDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // get returns null for a DAO class the master never registered, and the clone call then
        // throws a NullPointerException. The master's registration list must therefore cover every
        // DAO built here.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Creates the entity cache that matches type; with IdentityScopeType.None, no cache is
        // used.
        config.initIdentityScope(type);
        return config;
    }

    public CollectQuestionDao getCollectQuestionDao() {
        return collectQuestionDao;
    }

    public DoneQuestionDao getDoneQuestionDao() {
        return doneQuestionDao;
    }

    public ErrQuestionRecordDao getErrQuestionRecordDao() {
        return errQuestionRecordDao;
    }

    public ExamineQuestionDao getExamineQuestionDao() {
        return examineQuestionDao;
    }
}
