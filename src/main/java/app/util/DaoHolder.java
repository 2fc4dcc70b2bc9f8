/*
 * Opens jiakao.db through the upgrade helper and starts one session over it. If the question table
 * has no rows, it parses the bundled JSON bank and inserts it before the constructor returns.
 * Other code gets the DAOs from here, along with a single-thread executor on which queued database
 * writes run one at a time in submission order.
 */
package app.util;

import android.content.Context;

import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.greendao.CollectQuestionDao;
import com.bratebex.jiakao.combine.greendao.DoneQuestionDao;
import com.bratebex.jiakao.combine.greendao.ErrQuestionRecordDao;
import com.bratebex.jiakao.combine.greendao.ExamineQuestionDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.db.migration.DaoMaster;
import app.db.migration.DaoSession;
import app.db.migration.DatabaseUpgradeHelper;

/**
 * Opens the app database and hands out its DAOs and the one background thread that writes to it.
 * The question table is filled from assets/questions.json while it is empty.
 */
public final class DaoHolder {

    public final DaoSession session;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public DaoHolder(Context context) {
        // Opening the database, counting the rows and any bulk insert all run on the calling
        // thread, so the first caller bears their cost.
        session = new DaoMaster(new DatabaseUpgradeHelper(context, "jiakao.db").getWritableDb()).newSession();
        // Seeding happens only when the table is empty, so an existing bank is never reloaded or
        // merged with a newer JSON file.
        if (session.getExamineQuestionDao().count() == 0) {
            // insertInTx puts all rows in one transaction, so either the whole bank is stored or
            // none of it is.
            session.getExamineQuestionDao().insertInTx(readQuestionBank(context));
        }
    }

    private static List<ExamineQuestion> readQuestionBank(Context context) {
        List<ExamineQuestion> questions = new ArrayList<>();
        // try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = context.getAssets().open("questions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1. A read can return fewer bytes than the buffer holds, so
            // only the first n bytes are copied each time.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The whole file is held in memory twice, as bytes and as one UTF-8 decoded string.
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ExamineQuestion question = new ExamineQuestion();
                // getLong, getInt and getString throw JSONException when a key is missing, so qid,
                // cid, q_type, topic and answer are required. The optString fields become "" when
                // they are absent.
                question.qid = item.getLong("qid");
                question.cid = item.getInt("cid");
                question.q_type = item.getInt("q_type");
                question.topic = item.getString("topic");
                question.option_a = item.optString("option_a");
                question.option_b = item.optString("option_b");
                question.option_c = item.optString("option_c");
                question.option_d = item.optString("option_d");
                question.answer = item.getString("answer");
                question.analyse = item.optString("analyse");
                question.pic_name = item.optString("pic_name");
                questions.add(question);
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure ends in an unchecked exception thrown from the
            // constructor, so no holder is created.
            throw new IllegalStateException("The question bank can't be read", e);
        }
        return questions;
    }

    public ErrQuestionRecordDao getErrDao() {
        return session.getErrQuestionRecordDao();
    }

    public CollectQuestionDao getCollectDao() {
        return session.getCollectQuestionDao();
    }

    public DoneQuestionDao getDoneDao() {
        return session.getDoneQuestionDao();
    }

    public ExamineQuestionDao getQuestionDao() {
        return session.getExamineQuestionDao();
    }

    public Executor getExecutor() {
        return executor;
    }
}
