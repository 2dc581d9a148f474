/*
 * Base list adapter that wraps the caller's List and changes it in place. Each method that changes
 * the list calls notifyDataSetChanged so the bound view redraws. The add and replace methods
 * create an ArrayList when the list is null, while clear, remove and removeAll do nothing in that
 * case. Subclasses supply getView.
 */
package com.zenrolia;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类，支持在列表指定位置添加数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * The caller's list reference, not a copy, so changes here and in the caller's list show up in
     * both.
     */
    protected List<T> items;
    protected View.OnClickListener clickListener;

    public BaseListAdapter(Context context, List<T> objs){
        this.context = context;
        this.items = objs;
    }

    public BaseListAdapter(Context context, List<T> objs, View.OnClickListener clickListener){
        this.context = context;
        this.items = objs;
        this.clickListener = clickListener;
    }

    /**
     * Clears before adding, so when objs is the same object as items, the list ends up empty: for
     * [a, b], clear leaves [] and addAll adds nothing.
     */
    public void replaceAll(List<T> objs)
    {
        if (items != null)
        {
            items.clear();
        }
        else
        {
            items = new ArrayList<T>();
        }
        items.addAll(objs);
        notifyDataSetChanged();
    }

    public void clear()
    {
        if (items != null)
        {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> objs)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }
        items.addAll(objs);
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and size, or List.addAll throws IndexOutOfBoundsException; after
     * a null list only 0 is valid.
     */
    public void addAllAt(List<T> objs, int position)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }
        items.addAll(position, objs);
        notifyDataSetChanged();
    }

    public void add(T t)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }
        items.add(t);
        notifyDataSetChanged();
    }

    public void addAt(T t, int position)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }
        items.add(position, t);
        notifyDataSetChanged();
    }

    public void remove(T obj)
    {
        if (items != null)
        {
            items.remove(obj);
            notifyDataSetChanged();
        }
    }

    public void removeAll(List<T> objs)
    {
        if (items != null)
        {
            items.removeAll(objs);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the last equal element and swaps in the new instance. For [a, b, a2] where a2 equals
     * item, position is 2; add(2, item) shifts a2 to index 3, and remove(3) drops it. This throws
     * NullPointerException when items is null.
     */
    public void refreshItem(T item)
    {
        int position = -1;
        for (int i = 0;i < items.size();i++)
        {
            if (items.get(i).equals(item))
            {
                position = i;
            }
        }
        if (position != -1)
        {
            items.add(position, item);
            items.remove(position + 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A negative position is not guarded and makes get throw.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so an AdapterView never shows its empty view, even when getCount is 0.
        return false;
    }

}
