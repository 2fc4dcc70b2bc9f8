package i.a.a;

import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import i.a.a.l.j_2;

/**
 * Home of the obfuscated greenDAO AbstractDao name: hands each call on to greenDAO's AbstractDao.
 */
public abstract class a<T, K> extends AbstractDao<T, K> {

    public a(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** queryBuilder() */
    public j_2<T> j() {
        return new j_2<>(this);
    }

    /** insert(entity): the new row id. */
    public long g(T entity) {
        return insert(entity);
    }

    /** update(entity) */
    public void l(T entity) {
        update(entity);
    }

    /** insertOrReplace(entity) */
    public long k(T entity) {
        return insertOrReplace(entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
