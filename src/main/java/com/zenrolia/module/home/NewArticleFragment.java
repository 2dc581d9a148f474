/*
 * Builds one ListViewFragment page for a parallax pager. onCreateView reads the position argument,
 * inflates a list and adds a placeholder header. It then fills the list with seven fixed rows and
 * installs the parent's scroll listener last.
 */
package com.zenrolia.module.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrolia.ui.R;
import com.zenrolia.view.parallaxviewpager.ListViewFragment;

public class NewArticleFragment extends ListViewFragment {


    /**
     * Stores the position under the key that onCreateView reads back.
     */
    public static Fragment newInstance(int position) {
        NewArticleFragment f = new NewArticleFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mPosition and mListView are fields of ListViewFragment. mPosition is set from the
        // "position" argument before setListViewOnScrollListener() runs.
        mPosition = getArguments().getInt("position");

        View rootView = inflater.inflate(R.layout.fragment_new_article, container,
                false);
        mListView = (ListView) rootView.findViewById(R.id.listview);
        // The placeholder header is added before populateList sets the adapter and takes list
        // position 0, so the data rows start at position 1.
        View v = inflater.inflate(R.layout.header_placeholder, mListView, false);
        mListView.addHeaderView(v);
        populateList();
        setListViewOnScrollListener();
        return rootView;
    }

    @Override
    protected void setListViewOnScrollListener() {
        super.setListViewOnScrollListener();
    }

    /**
     * Skipped when the fragment has no activity; the rows are the strings 0 to 6 shown in the
     * platform's simple list item layout.
     */
    private void populateList() {
        if (getActivity() != null) {
            String[] items = new String[7];
            for (int i = 0; i < items.length; i++) {
                items[i] = "" + i;
            }

            ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, items);

            mListView.setAdapter(adapter);
        }
    }

}
