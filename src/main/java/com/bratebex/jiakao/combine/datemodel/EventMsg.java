/*
 * Plain message object pairing an int type with text; both fields are public and can be changed.
 */
package com.bratebex.jiakao.combine.datemodel;

/**
 * Event bus message: the question type it concerns and its text.
 */
public class EventMsg {

    public int type;
    public String text;

    public EventMsg(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
