package com.zenrolia.bean;

import java.io.Serializable;

/**
 * Where a share was published.
 */
public class PublishLocBean implements Serializable {
    /**
     * Coordinates are kept as strings and not parsed here.
     */
    private String lat;
    private String lng;
}
