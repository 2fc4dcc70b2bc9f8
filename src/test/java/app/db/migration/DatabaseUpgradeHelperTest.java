/*
 * Writes a version 1 database file by hand, with question and error-record tables that lack the
 * ANALYSE column. It then lets the app open that file through AppComponent. The checks are that
 * both rows survived, ANALYSE was added and reads null, and the version became 2.
 */
package app.db.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratebex.jiakao.combine.AppTestRule;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppComponent;
import app.util.DaoHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeHelperTest {

    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void upgradeFromVersionOneKeepsRowsAndAddsTheNewColumn() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the databases directory first, since openOrCreateDatabase fails on a path whose
        // parent directory is absent.
        context.getDatabasePath("jiakao.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("jiakao.db"), null);
        old.execSQL("CREATE TABLE \"EXAMINE_QUESTION\" (\"QID\" INTEGER PRIMARY KEY NOT NULL ,\"CID\" INTEGER NOT NULL ,"
                + "\"Q_TYPE\" INTEGER NOT NULL ,\"TOPIC\" TEXT,\"OPTION_A\" TEXT,\"OPTION_B\" TEXT,\"OPTION_C\" TEXT,"
                + "\"OPTION_D\" TEXT,\"ANSWER\" TEXT,\"PIC_NAME\" TEXT)");
        old.execSQL("INSERT INTO EXAMINE_QUESTION VALUES (41, 1, 1, 'old question', '正确', '错误', NULL, NULL, '1', '')");
        old.execSQL("CREATE TABLE \"ERR_QUESTION_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"QID\" INTEGER NOT NULL ,\"ERR_TIME\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO ERR_QUESTION_RECORD (QID, ERR_TIME) VALUES (41, 1000)");
        // Closing releases this connection, so the app's later open of jiakao.db is the one that
        // sees version 1.
        old.setVersion(1);
        old.close();

        // The rule cleared AppComponent.instance before the test, so this call opens the file just
        // written instead of reusing an earlier test's database.
        DaoHolder daoHolder = AppComponent.getInstance().getDaoHolder();

        List<ExamineQuestion> questions = daoHolder.getQuestionDao().loadAll();
        assertEquals(1, questions.size());
        assertEquals("old question", questions.get(0).topic);
        // The old row had no value for the added column, so it reads back as null.
        assertNull(questions.get(0).analyse);
        List<ErrQuestionRecord> errors = daoHolder.getErrDao().loadAll();
        assertEquals(1, errors.size());
        assertEquals(1000, errors.get(0).err_time);
        try (Cursor cursor = daoHolder.session.getDatabase().rawQuery("PRAGMA table_info(EXAMINE_QUESTION)", null)) {
            boolean found = false;
            while (cursor.moveToNext()) {
                found |= "ANALYSE".equals(cursor.getString(1));
            }
            assertEquals(true, found);
        }
        // getRawDatabase is cast to SQLiteDatabase to read the version number the upgrade left.
        assertEquals(2, ((SQLiteDatabase) daoHolder.session.getDatabase().getRawDatabase()).getVersion());
    }
}
