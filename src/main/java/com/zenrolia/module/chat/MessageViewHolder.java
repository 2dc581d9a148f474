/*
 * Base RecyclerView holder that inflates its item layout, binds annotated views through
 * ButterKnife, and passes bind(data) on to the subclass's render.
 */
package com.zenrolia.module.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class MessageViewHolder<T> extends RecyclerView.ViewHolder {

  public MessageViewHolder(Context context, ViewGroup parent, int layoutRes) {
    // With attachToRoot false, the RecyclerView attaches the row itself; the parent still supplies
    // layout parameters.
    super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    // binds the annotated views and click handlers of this holder
    ButterKnife.bind(this, itemView);
  }

  public Context getContext() {
    return itemView.getContext();
  }

  public void bind(T data) {
    render(data);
  }

  public abstract void render(T data);
}
