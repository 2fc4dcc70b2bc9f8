package i.a.a.i;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Home of the obfuscated greenDAO Database name: greenDAO's StandardDatabase over an SQLiteDatabase.
 */
public class a extends StandardDatabase {

    public a(SQLiteDatabase db) {
        super(db);
    }
}
