package com.zenrolia.bean;

import java.io.Serializable;

/**
 * Status part of a reply.
 */
public class StatusBean implements Serializable {
    /**
     * No accessors, so status and msg are reachable only by reflection or serialization.
     */
    private int status;
    private String msg;
}
