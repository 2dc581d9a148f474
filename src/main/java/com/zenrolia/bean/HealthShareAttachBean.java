package com.zenrolia.bean;

import java.io.Serializable;

/**
 * A picture attached to a share.
 */
public class HealthShareAttachBean implements Serializable {

    /**
     * Private with no accessor here, so only reflection or serialization reads or writes it.
     */
    private String attach_url;
}
