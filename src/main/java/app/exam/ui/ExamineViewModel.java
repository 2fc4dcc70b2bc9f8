/*
 * Database and preference work for the exam question screens, switched by questionType. Type 4 is
 * sequential mode and 5 random mode, while 9 and 10 choose what removeQuestion deletes. It records
 * answered questions, error times and collected questions through the DAOs from AppComponent, and
 * it stores the reading position. Each greenDAO query is built on first use and cached in a field,
 * and later calls only reset its parameters. saveDoneState runs its lookup and write on the DAO
 * holder's executor instead of the calling thread.
 */
package app.exam.ui;

import androidx.lifecycle.ViewModel;

import com.bratebex.jiakao.combine.base.BaseActivity;
import com.bratebex.jiakao.combine.datemodel.CollectQuestion;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;
import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;
import com.bratebex.jiakao.combine.datemodel.EventMsg;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.greendao.CollectQuestionDao;
import com.bratebex.jiakao.combine.greendao.DoneQuestionDao;
import com.bratebex.jiakao.combine.greendao.ErrQuestionRecordDao;

import e.b.a.c.q;
import e.b.a.c.w;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.common.PrefKeys;
import app.common.ResultCallback;
import app.exam.ui.adapter.QuestionListAdapter;
import app.util.AppComponent;
import app.util.Toaster;

import java.util.List;

public class ExamineViewModel extends ViewModel {

    /**
     * Set by setQuestionType. Until then it is 0, which matches none of the codes the methods
     * test.
     */
    public int questionType;
    /**
     * Cached queries, each built on first use and then reused with fresh parameters.
     */
    public DeleteQuery<CollectQuestion> collectRemoveQuery;
    public Query<CollectQuestion> collectQuery;
    public Query<ErrQuestionRecord> errQuery;
    public Query<DoneQuestion> doneQuery;
    public Query<DoneQuestion> doneOrderQuery;

    /**
     * Returns true only when an error record with the question's qid exists, after stamping that
     * record with the current time; it never creates one. It shares errQuery with saveErrRecord.
     */
    public boolean updateErrTime(DoneQuestion doneQuestion) {
        ErrQuestionRecordDao errDao = AppComponent.getInstance().getDaoHolder().getErrDao();

        // Built once with the first qid; every call sets its own qid as parameter 0 before running
        // it.
        if (errQuery == null) {
            QueryBuilder<ErrQuestionRecord> queryBuilder = errDao.queryBuilder();
            queryBuilder.where(ErrQuestionRecordDao.Properties.Qid.eq(doneQuestion.getQid()));
            errQuery = queryBuilder.build();
        }

        errQuery.setParameter(0, doneQuestion.getQid());
        List<ErrQuestionRecord> list = errQuery.list();
        if (list != null && !list.isEmpty()) {
            ErrQuestionRecord record = list.get(0);
            record.setErr_time(System.currentTimeMillis());
            errDao.update(record);
            return true;
        }

        return false;
    }


    /**
     * Inserts or updates by qid. The new record takes the qid and the question's err_time. If a
     * row with that qid exists, the record takes its id, so the update overwrites that row instead
     * of adding a second one.
     */
    public void saveErrRecord(DoneQuestion question) {
        ErrQuestionRecordDao errDao = AppComponent.getInstance().getDaoHolder().getErrDao();

        if (errQuery == null) {
            QueryBuilder<ErrQuestionRecord> queryBuilder = errDao.queryBuilder();
            queryBuilder.where(ErrQuestionRecordDao.Properties.Qid.eq(question.getQid()));
            errQuery = queryBuilder.build();
        }

        errQuery.setParameter(0, question.getQid());
        List<ErrQuestionRecord> list = errQuery.list();

        ErrQuestionRecord errRecord = new ErrQuestionRecord();
        errRecord.setQid(question.getQid());
        errRecord.setErr_time(question.err_time);

        if (list != null && !list.isEmpty()) {
            ErrQuestionRecord record = list.get(0);
            errRecord.setId(record.getId());
            errDao.update(errRecord);
        } else {
            errDao.insert(errRecord);
        }


    }

    /**
     * Only sequential and random modes write anything. Order type 1 is stored for sequential and 2
     * for random, so the same qid can have one row per mode.
     */
    public void saveDoneState(boolean correct, DoneQuestion doneQuestion) {
        if (isSequentialMode() || isRandomMode()) {
            DoneQuestion question = new DoneQuestion();
            question.setQid(doneQuestion.getQid());
            question.setState(correct ? 1 : 2);
            int orderType = isSequentialMode() ? 1 : 2;
            question.setOrder_type(orderType);

            DoneQuestionDao doneDao = AppComponent.getInstance().getDaoHolder().getDoneDao();

            // Built once with the first call's qid and order type; the worker thread sets both
            // parameters again on every call.
            if (doneQuery == null) {
                QueryBuilder<DoneQuestion> queryBuilder = doneDao.queryBuilder();
                queryBuilder.where(DoneQuestionDao.Properties.Qid.eq(question.getQid()),
                        DoneQuestionDao.Properties.Order_type.eq(orderType));
                doneQuery = queryBuilder.build();
            }

            // The lookup and write run on the executor, so this method returns before the row is
            // saved.
            AppComponent.getInstance().getDaoHolder().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // greenDAO binds a query to the thread that built it; this task runs that
                    // thread's copy.
                    Query<DoneQuestion> query = doneQuery.forCurrentThread();
                    query.setParameter(0, question.getQid());
                    query.setParameter(1, orderType);

                    List<DoneQuestion> list = query.list();
                    // An existing row for this qid and order type lends its id and is overwritten.
                    // Otherwise a new row is inserted, and the key returned by insert goes into
                    // the q.a message.
                    if (list != null && !list.isEmpty()) {
                        question.setId(list.get(0).id);
                        doneDao.update(question);
                        q.a("sheetDialo", new Object[]{"update," + "Qid:" + question.qid});
                    } else {
                        q.a("sheetDialo", new Object[]{"insert:" + doneDao.insert(question)
                                + ",Qid:" + question.qid});
                    }
                }
            });

        }
    }

    /**
     * The progress text is one-based: position 4 of 50 gives "(5/50)". It is sent with
     * questionType in an EventMsg. Then it is stored with the position under the sequential keys
     * in mode 4, and under the general keys for every other type.
     */
    public void refreshProgress(int position, int total) {
        String text = "(" + (position + 1) + "/" + total + ")";

        e.b.a.c.f_2.b("EVENTBUS_REFRESH_HOME_UI", new EventMsg(questionType, text));
        if (isSequentialMode()) {
            w.a().b(PrefKeys.sequentialPositionKey(), position);
            w.a().b(PrefKeys.sequentialTextKey(), text);
        } else {
            w.a().b(PrefKeys.positionKey(), position);
            w.a().b(PrefKeys.textKey(), text);
        }
    }

    /**
     * Copies saved done states onto the matching items and refreshes only those adapter rows.
     * Matching goes through indexOf and so through DoneQuestion's equals; saved rows not in the
     * list are skipped.
     */
    public void loadDoneStates(List<DoneQuestion> questions, QuestionListAdapter adapter) {
        if (isRandomMode() || isSequentialMode()) {

            if (doneOrderQuery == null) {
                QueryBuilder<DoneQuestion> queryBuilder =
                        AppComponent.getInstance().getDaoHolder().getDoneDao().queryBuilder();
                queryBuilder.where(DoneQuestionDao.Properties.Order_type.eq(isSequentialMode() ? 1 : 2));
                doneOrderQuery = queryBuilder.build();
            }

            // Set again on every call so the cached query follows the current mode.
            doneOrderQuery.setParameter(0, isSequentialMode() ? 1 : 2);
            List<DoneQuestion> list = doneOrderQuery.list();

            if (list != null && !list.isEmpty()) {

                for (DoneQuestion doneQuestion : list) {
                    int index = questions.indexOf(doneQuestion);
                    if (index != -1) {
                        questions.get(index).setState(doneQuestion.getState());
                        q.a("SheetDialo", new Object[]{"load DoneQuestion:qid:" + doneQuestion.getQid()
                                + "state:" + doneQuestion.getState()});
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    /**
     * Uses the same key choice as refreshProgress, so sequential mode and the other types keep
     * separate positions.
     */
    public int getSavedPosition() {
        String key = isSequentialMode() ? PrefKeys.sequentialPositionKey()
                : PrefKeys.positionKey();
        return w.a().a(key, 0);
    }

    /**
     * True when at least one collect row has this qid.
     */
    public boolean isCollected(ExamineQuestion question) {
        if (collectQuery == null) {
            CollectQuestionDao collectDao = AppComponent.getInstance().getDaoHolder().getCollectDao();
            QueryBuilder<CollectQuestion> queryBuilder = collectDao.queryBuilder();
            queryBuilder.where(CollectQuestionDao.Properties.Qid.eq(question.qid));
            collectQuery = queryBuilder.build();
        }

        collectQuery.setParameter(0, question.qid);
        List<CollectQuestion> list = collectQuery.list();

        return list != null && !list.isEmpty();
    }

    /**
     * Returns the new collected state: true after adding, false after removing. A null question
     * returns false with no change. Each branch reports its event to the activity before writing.
     */
    public boolean toggleCollect(BaseActivity activity, boolean collect, ExamineQuestion question) {
        if (question == null) {
            return false;
        }

        CollectQuestionDao collectDao = AppComponent.getInstance().getDaoHolder().getCollectDao();

        if (collect) {
            activity.reportEvent("add_collection");

            CollectQuestion collectQuestion = new CollectQuestion();
            collectQuestion.setQid(question.qid);
            collectQuestion.setCid(question.cid);
            collectQuestion.setCollect_time(System.currentTimeMillis());

            collectDao.insertOrReplace(collectQuestion);
            Toaster.show("收藏完成");
            return true;
        } else {
            activity.reportEvent("remove_collection");

            if (collectRemoveQuery == null) {
                QueryBuilder<CollectQuestion> queryBuilder = collectDao.queryBuilder();
                queryBuilder.where(CollectQuestionDao.Properties.Qid.eq(question.qid));
                collectRemoveQuery = queryBuilder.buildDelete();
            }

            collectRemoveQuery.setParameter(0, question.qid);
            // Deletes directly in the database; entities already loaded stay in the DAO's identity
            // scope.
            collectRemoveQuery.executeDeleteWithoutDetachingEntities();
            Toaster.show("已移除收藏");
            return false;
        }

    }

    /**
     * Type 10 removes the question from the collection, type 9 deletes its error records, and
     * other types delete nothing. The toast and the null callback run in every case.
     */
    public void removeQuestion(BaseActivity activity, ExamineQuestion question,
                               ResultCallback<List<ExamineQuestion>> callback) {
        if (questionType == 10) {
            toggleCollect(activity, false, question);

        } else if (questionType == 9) {
            ErrQuestionRecordDao errDao = AppComponent.getInstance().getDaoHolder().getErrDao();
            QueryBuilder<ErrQuestionRecord> queryBuilder = errDao.queryBuilder();
            queryBuilder.where(ErrQuestionRecordDao.Properties.Qid.eq(question.qid));
            // This delete query is built fresh on each call, not cached like the others.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
        Toaster.show("移除完成");
        if (callback != null) {
            callback.onResult(null);
        }
    }

    public final boolean isRandomMode() {
        return questionType == 5;
    }

    public final boolean isSequentialMode() {
        return questionType == 4;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
