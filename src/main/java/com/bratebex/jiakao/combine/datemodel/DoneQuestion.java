/*
 * Records the answer state of one question for a practice order. Equality and hashing use qid
 * alone, so lists and sets treat two records for the same question as one, whatever their state,
 * id or order_type.
 */
package com.bratebex.jiakao.combine.datemodel;

/**
 * The answer state of one question. state: 0 none, 1 right, 2 wrong. order_type: 1 sequential,
 * 2 random. position and err_time are not stored. Two DoneQuestions are equal when their qid is.
 */
public class DoneQuestion {

    public Long id;
    public long qid;
    public int state;
    public int order_type;

    public transient int position;
    public transient long err_time;

    public DoneQuestion() {
    }

    /**
     * Leaves id null and order_type 0, so callers set them before storing the record if needed.
     */
    public DoneQuestion(int position, long qid, int state) {
        this.position = position;
        this.qid = qid;
        this.state = state;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    @Override
    public boolean equals(Object o) {
        // Records with qid 7 and states 1 and 2 are equal, so list.indexOf with either one finds
        // the other.
        return o instanceof DoneQuestion && ((DoneQuestion) o).qid == qid;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which HashSet and HashMap require.
        return Long.hashCode(qid);
    }
}
