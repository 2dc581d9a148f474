/*
 * Shows one shared post with its comment list and lets the user comment on it, while tracking the
 * device location so each comment carries coordinates. initViews reads the post id from the intent
 * and requests the post detail, which handleMessage receives under code 2000 and stores in comment
 * before building the list adapter. Collect, up, comment and delete requests use codes 2001 to
 * 2004. Their handlers update the stored post, refresh the adapter and report the change through
 * notifyHealthShare. Location updates run between onResume and onPause and keep latitude and
 * longitude current for the send action.
 */
package com.zenrolia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.zenrolia.adapter.CommentAdapter;
import com.zenrolia.bean.CommentBean;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.ItemCommentBean;
import com.zenrolia.http.HttpHelper;
import com.zenrolia.ui.R;
import com.zenrolia.ui.databinding.ActivityShareDetailBinding;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.Map;

public class ShareDetailActivity extends BaseActivity implements TencentLocationListener{

	/**
	 * Post id from the ppu_bean extra, sent as id for the detail request and as raw_id for
	 * comments.
	 */
	private String shareId;
	ActivityShareDetailBinding binding;
	private CommentAdapter commentAdapter;
	/**
	 * Loaded post detail, null until the code 2000 result arrives; the send action and every
	 * result handler read the post through it.
	 */
	CommentBean comment;
	/**
	 * Set from the intent in initViews and read in onPostCreate to decide whether to open the
	 * comment box.
	 */
	private boolean showComment = false;

	private TencentLocationManager locationClient;
	private TencentLocation location;
	/**
	 * Last good fix; both stay 0.0 until the first successful update, so an early comment sends
	 * "0.0" coordinates.
	 */
	private double latitude, longitude;
	/**
	 * Update interval in milliseconds, passed to the location request in onResume.
	 */
	private int locationInterval = 5000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The binding is set before super.onCreate so it already exists if the base class runs
		// initViews during creation.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_share_detail);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs only when the caller asked for comments; the box is checked 500 ms after creation
		// finishes.
		if(showComment){
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					binding.cbComment.setChecked(true);
				}
			}, 500);
		}
	}

	@Override
	protected final void initViews() {
		binding.setListener(this);
		shareId = getIntent().getStringExtra("ppu_bean");
		showComment = getIntent().getBooleanExtra("arg_ppu_show_comment", false);
		Map<String, String> params = new HashMap<>();
		params.put("id", shareId);
		// Requests the post detail under code 2000, which makes handleMessage store the result and
		// build the adapter.
		new HttpHelper<>(this, handler, 2000)
			.request("http://203.0.113.10/service/index.php?app=api&mod=public&act=getweiboall", params,
					new DetailResultType(this)
					.responseType);
		locationClient = TencentLocationManager.getInstance(this);
		// Clears any update registration left on the manager before preparing it; updates are
		// requested again in onResume.
		locationClient.removeUpdates();
		locationClient.prepare();
	}


	@Override
	protected final void initTitleBar() {
		setTitleText(getResources().getString(R.string.public_weibo_share_detail_title));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TencentLocationRequest option = TencentLocationRequest.create();
	    option.setInterval(locationInterval);
	    // Registers this activity for updates every locationInterval ms; onPause removes them, so
	    // coordinates only refresh while the screen is in front.
	    locationClient.requestLocationUpdates(option, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (locationClient != null) {
			locationClient.removeUpdates();
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_replay_send:
			// Sending needs the loaded detail because raw_uid is the post author's index taken
			// from it, so a tap before code 2000 arrives does nothing.
			if(comment != null) {
				Map<String, String> params = new HashMap<>();
				params.put("raw_uid", comment.getWeibo().getUser().getIndex());
				params.put("raw_id", shareId);
				params.put("content", binding.etComment.getText().toString().trim());
				params.put("to_uid", "0");
				params.put("to_comment_id", "0");
				// Coordinates come from the latest successful fix, or 0.0 if none has arrived.
				params.put("lat", String.valueOf(latitude));
				params.put("lng", String.valueOf(longitude));
				new HttpHelper<>(this, handler, 2003).request(
						"http://203.0.113.10/service/index.php?app=api&mod=weibo&act=comment",
						params,
						new CommentResultType(this)
						.responseType);
			}
			break;
		default:
			break;
		}
	}
	
	private View.OnClickListener clickListener = new CommentClickListener(this);
	/**
	 * Never assigned in this class; the collect, up and delete handlers act only once it has been
	 * set to 0 or more.
	 */
	int selectedPosition = -1;
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 2000:
			// Replaces the stored detail and rebuilds the adapter around it.
			comment = (CommentBean) msg.obj;
			commentAdapter = new CommentAdapter(this, comment, clickListener);
			binding.commentList.setAdapter(commentAdapter);
			break;
		case 2001:
			if(selectedPosition >= 0){
				// added is the state before the request; the handler flips it and moves the count
				// by one, e.g. collected with count "3" becomes not collected with "2".
				boolean added = comment.getWeibo().iscoll();
				int forkCount = Integer.valueOf(comment.getWeibo().getColl_count());
				showToast(
						added ?  R.string.ppu_health_fork_cancel
								: R.string.ppu_health_fork_success);
				comment.getWeibo().setIscoll(!added);
				comment.getWeibo().setColl_count(
						added ? "" + (forkCount - 1) : "" + (forkCount + 1));
				commentAdapter.notifyDataSetChanged();
				notifyHealthShare(HealthShareListener.MODIFY, comment.getWeibo());
			}
			break;
		case 2002:
			if(selectedPosition >= 0){
				// Same toggle for ups: not upped with count "0" becomes upped with "1", and the
				// toast names the action that just took effect.
				boolean added = comment.getWeibo().isup();
				int upCount = Integer.valueOf(comment.getWeibo().getUps_count());
				showToast(
						added ? R.string.ppu_health_up_cancel
								: R.string.ppu_health_up_success);
				comment.getWeibo().setIsup(!added);
				comment.getWeibo().setUps_count(
						added ? "" + (upCount - 1) : "" + (upCount + 1));
				commentAdapter.notifyDataSetChanged();
				notifyHealthShare(HealthShareListener.MODIFY, comment.getWeibo());
			}
			break;
		case 2003:
			InfoBean<ItemCommentBean> data = (InfoBean<ItemCommentBean>) msg.obj;
			// The new comment goes in at index 0 so it shows at the top of the list.
			comment.getComments().add(0, data.getComment());
			// This local int shadows the field, so the field is reached as this.comment; a count
			// of "7" becomes "8".
			int comment = Integer.parseInt(this.comment.getWeibo().getComment_count());
			this.comment.getWeibo().setComment_count(comment + 1 + "");
			commentAdapter.notifyDataSetChanged();
			showToast("评论成功");
			// Clears the input so the next comment starts empty.
			binding.etComment.setText("");
			Window w = getWindow();
			w.getDecorView().performClick();
			notifyHealthShare(HealthShareListener.MODIFY, this.comment.getWeibo());
			break;
		case 2004:
			if(selectedPosition >= 0){
				showToast("删除成功");
				notifyHealthShare(HealthShareListener.DELETE, this.comment.getWeibo());
				// Closes the detail screen after reporting the deletion, since the post no longer
				// exists.
				finish();
			}
			break;
		default:
			// Unhandled codes go to the base class; handled ones return true.
			return super.handleMessage(msg);
		}
		return true;
	}

	@Override
	public final void onLocationChanged(TencentLocation location, int errno) {
		// Only a zero error code updates the fields; failed fixes keep the previous coordinates.
		if(errno == 0){
			this.location = location;
			latitude = location.getLatitude();
			longitude = location.getLongitude(); 
		}
	}

	// Focuses the comment input and opens the soft keyboard
	void showCommentInput() {
		binding.cbComment.setChecked(true);
		binding.etComment.requestFocus();
		((InputMethodManager) binding.etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(binding.etComment, 0);
	}

	void toggleCollect(HealthShareBean bean) {
		// Picks the cancel endpoint when the post is already collected, so one call toggles; the
		// result is handled under 2001.
		String url = bean.iscoll()
				? "http://203.0.113.10/service/index.php?app=api&mod=Weibo&act=collectCancel"
				: "http://203.0.113.10/service/index.php?app=api&mod=Weibo&act=collect";
		Map<String, String> params = new HashMap<>();
		params.put("source_id", bean.getIndex());
		params.put("source_table_name", "feed");
		new HttpHelper<>(this, handler, 2001).request(url, params, new CollectResultType(this).responseType);
	}

	void openFriendInfo(String userId, String userName) {
		Intent intent = new Intent();
		intent.putExtra("arg_UserId", userId);
		intent.putExtra("arg_userName", userName);
		openActivity(FriendsInfoActivity.class, intent, false);
	}

	void toggleUp(HealthShareBean bean) {
		// Same toggle for ups, choosing the cancel endpoint when already upped; the result is
		// handled under 2002.
		String url = bean.isup()
				? "http://203.0.113.10/service/index.php?app=api&mod=Weibo&act=cancelUps"
				: "http://203.0.113.10/service/index.php?app=api&mod=Weibo&act=addUps";
		Map<String, String> params = new HashMap<>();
		params.put("source_id", bean.getIndex());
		new HttpHelper<>(this, handler, 2002).request(url, params, new UpResultType(this).responseType);
	}

	void deleteShare(HealthShareBean bean) {
		Map<String, String> params = new HashMap<>();
		params.put("id", bean.getIndex());
		// The result is handled under 2004, which reports DELETE and finishes the screen when
		// selectedPosition is set.
		new HttpHelper<>(this, handler, 2004)
				.request("http://203.0.113.10/service/index.php?app=api&mod=weibo&act=deleteweibo", params,
						new DeleteResultType(this).responseType);
	}
	
}
