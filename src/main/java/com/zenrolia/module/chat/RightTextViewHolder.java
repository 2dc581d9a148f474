/*
 * Row for a right-hand text message. render shows the text, a minute-precision time, the sender
 * and a sending or failed status. It also keeps the message so the error icon can request a resend
 * over EventBus.
 */
package com.zenrolia.module.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.zenrolia.module.model.FailedMessageEvent;
import com.zenrolia.ui.R;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

public class RightTextViewHolder extends MessageViewHolder {
  @Bind(R.id.chat_right_text_tv_time)
  protected TextView timeView;
  @Bind(R.id.chat_right_text_tv_content)
  protected TextView contentView;
  @Bind(R.id.chat_right_text_tv_name)
  protected TextView nameView;

  @Bind(R.id.chat_right_text_layout_status)
  protected FrameLayout statusLayout;



  @Bind(R.id.chat_right_text_progressbar)
  protected ProgressBar progressBar;
  @Bind(R.id.chat_right_text_tv_error)
  protected ImageView errorIcon;

  /**
   * Set by render; null until the first render.
   */
  private AVIMMessage message;

  public RightTextViewHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.chat_right_text_view);
  }

  @OnClick(R.id.chat_right_text_tv_error)
  public void onResendClick(View view) {
    FailedMessageEvent event = new FailedMessageEvent();
    event.message = message;
    EventBus.getDefault().post(event);
  }

  @Override
  public void render(Object data) {
    message = (AVIMMessage) data;
    // Messages that are not AVIMTextMessage show a fixed placeholder text instead of content.
    String content = message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : "暂不支持此消息类型";

    // The long timestamp is read as milliseconds since the epoch and formatted in the default time
    // zone.
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getTimestamp());
    contentView.setText(content);
    timeView.setText(time);

    nameView.setText(message.getFrom());

    // A failed message shows only the error icon and a sending one only the spinner. Any other
    // status hides the whole status area.
    if (AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed == message.getMessageStatus()) {
      errorIcon.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      statusLayout.setVisibility(View.VISIBLE);
    } else if (AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending == message.getMessageStatus()) {
      errorIcon.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
      statusLayout.setVisibility(View.VISIBLE);
    } else {
      statusLayout.setVisibility(View.GONE);
    }
  }

  public void setTimeVisible(boolean visible) {
    // GONE also removes the time's space from the row.
    timeView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
