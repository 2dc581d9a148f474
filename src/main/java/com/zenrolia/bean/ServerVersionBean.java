package com.zenrolia.bean;

import java.io.Serializable;

/**
 * The newest version of the app on the server.
 */
public class ServerVersionBean implements Serializable {

    private String version;
    private String description;

    /**
     * Neither field has a setter, so both stay null unless filled reflectively.
     */
    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }
}
