package com.zenrolia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A reply that is a list.
 */
public class ResultsBean<T> implements Serializable {

    /**
     * Filled only by reflection; stays null when the reply has no results field.
     */
    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
