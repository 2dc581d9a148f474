package com.zenrolia.bean;

import java.io.Serializable;

/**
 * Paging part of a reply.
 */
public class PageBean implements Serializable {
    /**
     * No accessors here; both stay 0 unless filled by serialization or reflection.
     */
    private int page;
    private int total;
}
