/*
 * Fills a left-side message row. render casts the bound data to AVIMMessage and writes its text,
 * time and sender into the three views bound by id.
 */
package com.zenrolia.module.chat;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.zenrolia.ui.R;

import java.text.SimpleDateFormat;

import butterknife.Bind;

/**
 * A message from another member.
 */
public class LeftTextViewHolder extends MessageViewHolder {
  @Bind(R.id.chat_left_text_tv_time)
  protected TextView timeView;
  @Bind(R.id.chat_left_text_tv_content)
  protected TextView contentView;
  @Bind(R.id.chat_left_text_tv_name)
  protected TextView nameView;

  public LeftTextViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.chat_left_text_view);
  }

  @Override
  public void render(Object data) {
    AVIMMessage message = (AVIMMessage) data;
    contentView.setText(message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : "暂不支持此消息类型");
    // The timestamp is formatted to the minute in the device's default time zone, with a new
    // formatter on each call.
    timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getTimestamp()));
    // Shows the sender's client id as given, not a looked-up display name.
    nameView.setText(message.getFrom());
  }
}
