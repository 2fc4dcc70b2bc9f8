/*
 * Holds one wrongly answered question: its qid, the time of its last wrong answer and a nullable
 * Long key, accessed through plain getters and setters.
 */
package com.bratebex.jiakao.combine.datemodel;

/**
 * A question answered wrongly, with the time of the last wrong answer.
 */
public class ErrQuestionRecord {

    public Long id;
    public long qid;
    public long err_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setErr_time(long err_time) {
        this.err_time = err_time;
    }
}
