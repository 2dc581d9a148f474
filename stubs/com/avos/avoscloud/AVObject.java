/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud): a data object saved into an in-memory store
 * of this process, by class name.
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVObject {
    static final Map<String, List<Map<String, Object>>> STORE = new HashMap<>();

    private final String className;
    private final Map<String, Object> values = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void saveInBackground(SaveCallback callback) {
        synchronized (STORE) {
            if (!STORE.containsKey(className)) {
                STORE.put(className, new ArrayList<Map<String, Object>>());
            }
            STORE.get(className).add(new HashMap<>(values));
        }
        callback.done(null);
    }
}
