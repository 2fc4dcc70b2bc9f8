package i.a.a;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Home of the obfuscated greenDAO Property name used by the DAOs' Properties.
 */
public class g extends Property {

    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    /** eq(value) */
    public WhereCondition a(Object value) {
        return eq(value);
    }
}
