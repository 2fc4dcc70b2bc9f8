/*
 * Entity holding only a nullable Long id as its key.
 */
package com.bratebex.jiakao.combine.datemodel;

/**
 * Stored in its own table; nothing in the app reads more than its key yet.
 */
public class PortalCategory {

    public Long id;
}
