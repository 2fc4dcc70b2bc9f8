package i.a.a.l;

import org.greenrobot.greendao.query.Query;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Home of the obfuscated greenDAO Query name. greenDAO binds a Query to the thread that built it,
 * so the parameters are kept here and set on the calling thread's copy when the query runs.
 */
public class i_2<T> {

    private final Query<T> query;
    private final Map<Integer, Object> parameters = new TreeMap<>();

    public i_2(Query<T> query) {
        this.query = query;
    }

    /** setParameter(index, value) */
    public synchronized i_2<T> a_6(int index, Object value) {
        parameters.put(index, value);
        return this;
    }

    /** list() */
    public synchronized List<T> c() {
        Query<T> current = query.forCurrentThread();
        for (Map.Entry<Integer, Object> parameter : parameters.entrySet()) {
            current.setParameter(parameter.getKey(), parameter.getValue());
        }
        return current.list();
    }
}
