package i.a.a.l;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.Map;
import java.util.TreeMap;

/**
 * Home of the obfuscated greenDAO DeleteQuery name; like i_2 it sets its parameters on the calling
 * thread's copy.
 */
public class f_2<T> {

    private final DeleteQuery<T> query;
    private final Map<Integer, Object> parameters = new TreeMap<>();

    public f_2(DeleteQuery<T> query) {
        this.query = query;
    }

    /** setParameter(index, value) */
    public synchronized f_2<T> a_5(int index, Object value) {
        parameters.put(index, value);
        return this;
    }

    /** executeDeleteWithoutDetachingEntities() */
    public synchronized void b() {
        DeleteQuery<T> current = query.forCurrentThread();
        for (Map.Entry<Integer, Object> parameter : parameters.entrySet()) {
            current.setParameter(parameter.getKey(), parameter.getValue());
        }
        current.executeDeleteWithoutDetachingEntities();
    }
}
