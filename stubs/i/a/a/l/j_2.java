package i.a.a.l;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Home of the obfuscated greenDAO QueryBuilder name.
 */
public class j_2<T> extends QueryBuilder<T> {

    public j_2(AbstractDao<T, ?> dao) {
        super(dao);
    }

    /** where(cond, more) */
    public j_2<T> a(WhereCondition cond, WhereCondition... more) {
        where(cond, more);
        return this;
    }

    /** build() */
    public i_2<T> a() {
        return new i_2<>(build());
    }

    /** buildDelete() */
    public f_2<T> c() {
        return new f_2<>(buildDelete());
    }
}
