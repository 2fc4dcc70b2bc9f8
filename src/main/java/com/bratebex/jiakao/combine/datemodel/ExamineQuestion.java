/*
 * Serializable record of one question, filled from the JSON bank and stored in the question table.
 * The fixed serialVersionUID keeps serialized instances readable as long as the fields stay
 * compatible.
 */
package com.bratebex.jiakao.combine.datemodel;

import java.io.Serializable;

/**
 * One question of the bank. q_type: 1 true/false, 2 single choice, 3 multiple choice. answer holds
 * the option numbers "1" to "4", e.g. "24". pic_name is "" or a picture name ending in .png, .jpg,
 * .gif or .mp4.
 */
public class ExamineQuestion implements Serializable {

    private static final long serialVersionUID = 1L;

    public long qid;
    public int cid;
    public int q_type;
    public String topic;
    public String option_a;
    public String option_b;
    public String option_c;
    public String option_d;
    public String answer;
    public String analyse;
    public String pic_name;
}
