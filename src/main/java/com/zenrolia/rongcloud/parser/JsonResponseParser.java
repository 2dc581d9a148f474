/*
 * Reads a reply body as an instance of the class given at construction, using Gson. A malformed
 * body makes Gson throw JsonSyntaxException.
 */
package com.zenrolia.rongcloud.parser;

import com.google.gson.Gson;
import com.sea_monster.network.ResponseParser;

/**
 * Reads a JSON reply as the given class.
 */
public class JsonResponseParser<T> implements ResponseParser<T> {

    private final Class<T> type;

    public JsonResponseParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public T parse(String body) {
        // A new Gson is created on every call.
        return new Gson().fromJson(body, type);
    }
}
