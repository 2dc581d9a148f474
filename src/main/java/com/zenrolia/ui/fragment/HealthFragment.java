/*
 * Shows a list of health shares fetched from the server and keeps it in step with later local
 * edits. onCreateView wires the list and calls load, whose reply arrives through the handler as
 * message 2000 and replaces the whole shares list. updateHealthShare patches that same list in
 * place. Both paths end in show, which notifies ShareAdapter, reading shares live, and toggles the
 * empty text. The fragment needs the arguments set by newInstance, since load reads them without a
 * null check.
 */
package com.zenrolia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.ResultsBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.http.HttpHelper;
import com.zenrolia.ui.R;
import com.zenrolia.ui.activity.BaseActivity;
import com.zenrolia.ui.activity.ShareDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of shares: type 1 everyone's, 2 those the user published, 3 those the user collected.
 * A tap opens the share.
 */
public class HealthFragment extends Fragment implements Handler.Callback, AdapterView.OnItemClickListener {

    /**
     * Sole data source for ShareAdapter; every change must be followed by show so the ListView
     * sees it.
     */
    private final List<HealthShareBean> shares = new ArrayList<>();
    private final ShareAdapter adapter = new ShareAdapter();
    /**
     * Delivers the HttpHelper reply to handleMessage on this handler's thread, which is where
     * shares is changed.
     */
    private final Handler handler = new Handler(this);
    /**
     * Null until onCreateView runs, so show can be called earlier without touching any view.
     */
    private TextView emptyView;

    /**
     * A null uid is turned into the stored current user's id at each load, not here.
     */
    public static HealthFragment newInstance(int type, String uid) {
        HealthFragment fragment = new HealthFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        ListView list = (ListView) view.findViewById(R.id.health_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        emptyView = (TextView) view.findViewById(R.id.health_empty);
        // Each time the view is recreated, the list is fetched again.
        load();
        return view;
    }

    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(getArguments().getInt("type")));
        String uid = getArguments().getString("uid");
        // With no uid argument and no stored uid, an empty user_id is sent.
        params.put("user_id", uid == null ? (String) BaseActivity.AppUtils.getPreference("ppu_user", "uid", "") : uid);
        // 2000 is the message code the reply carries; handleMessage matches on it.
        new HttpHelper<>(getActivity(), handler, 2000).request(ApiConfig.SHARE_LIST, params,
                new TypeToken<ResultsBean<HealthShareBean>>() {
                }.getType());
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        // Other codes are ignored but still reported as handled.
        if (msg.what == 2000) {
            shares.clear();
            shares.addAll(((ResultsBean<HealthShareBean>) msg.obj).getResults());
            show();
        }
        return true;
    }

    /** 新建的加在最前，修改的替换，删除的移除 */
    public void updateHealthShare(BaseActivity.HealthShareListener action, HealthShareBean bean) {
        // Matching uses HealthShareBean.equals. CREATE ignores the index and always inserts at
        // position 0, so an equal share already listed stays as well.
        int index = shares.indexOf(bean);
        if (action == BaseActivity.HealthShareListener.CREATE) {
            shares.add(0, bean);
        } else if (index >= 0 && action == BaseActivity.HealthShareListener.MODIFY) {
            shares.set(index, bean);
        } else if (index >= 0) {
            shares.remove(index);
        }
        show();
    }

    private void show() {
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(shares.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes shares directly because this list adds no header views; the detail
        // screen gets the share's index, not the bean.
        startActivity(new Intent(getActivity(), ShareDetailActivity.class).putExtra("ppu_bean", shares.get(position).getIndex()));
    }

    private class ShareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shares.size();
        }

        @Override
        public Object getItem(int position) {
            return shares.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so every id shifts when a share is inserted at the top.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows are reused as they come, and every text field is overwritten below, so
            // no stale values remain.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_share, parent, false);
            }
            // A share without a user shows an empty name instead of failing.
            HealthShareBean share = shares.get(position);
            ((TextView) view.findViewById(R.id.tv_share_user)).setText(share.getUser() == null ? "" : share.getUser().getUname());
            ((TextView) view.findViewById(R.id.tv_share_time)).setText(share.getFriendly_time());
            ((TextView) view.findViewById(R.id.tv_share_content)).setText(share.getContent());
            ((TextView) view.findViewById(R.id.tv_share_counts)).setText(
                    "赞 " + share.getUps_count() + "  收藏 " + share.getColl_count() + "  评论 " + share.getComment_count());
            return view;
        }
    }
}
