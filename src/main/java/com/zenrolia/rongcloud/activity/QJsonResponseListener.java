package com.zenrolia.rongcloud.activity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type a reply is read as, taken from the subclass: new QJsonResponseListener&lt;X&gt;() {}.type
 * is X.
 */
public abstract class QJsonResponseListener<T> {
    /**
     * Works only for a direct subclass with a concrete argument; a deeper subclass has a plain
     * Class as superclass, so the cast throws ClassCastException.
     */
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
