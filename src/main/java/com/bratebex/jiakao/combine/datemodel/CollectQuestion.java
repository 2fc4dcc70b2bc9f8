/*
 * Holds a collected question's qid, cid and collection time, with a nullable Long id as its key;
 * the setters only assign fields.
 */
package com.bratebex.jiakao.combine.datemodel;

/**
 * A question the user collected.
 */
public class CollectQuestion {

    public Long id;
    public long qid;
    public int cid;
    public long collect_time;

    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }
}
