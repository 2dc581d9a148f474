/*
 * Abstract list container pairing items of type T with a batch type K that can be added as older
 * or newer data.
 */
package com.zenrolia.bean;

import java.util.List;

public abstract class ListBean<T extends ItemBean, K> {

    public abstract List<T> getItemList();

    public abstract T getItem(int index);

    public abstract int getSize();

    public abstract void addOldData(K part);

    public abstract void addNewData(K parts);
}
