/*
 * Shows categories as a horizontal row of clickable text tags; the listener finds each tag's
 * Category under its list_data tag. The list is the caller's own object, held without copying.
 * appendCategories, removeCategory and replaceCategories change it in place, then redraw
 * everything. On the first bind of position 0 the tag clicks itself, so the caller's listener
 * selects the first category without a user tap.
 */
package com.zenrolia.module.community;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.util.DimenUtil;

import java.util.List;

public class CategoryTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryServiceBean.Category> categories;
    private View.OnClickListener itemClickListener;

    private Context context;
    // the first tag is clicked on its first bind only, so a rebind keeps the user's choice
    private boolean firstTagClicked;

    public CategoryTagAdapter(Context context, List<CategoryServiceBean.Category> categories, View.OnClickListener itemClickListener) {
        this.categories = categories;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every tag view gets the same selector background, white 13 sp text and the same id,
        // tag_id, which a click listener can check.
        TextView tagView = new TextView(context);
        tagView.setGravity(Gravity.CENTER);
        tagView.setBackgroundResource(R.drawable.btn_tag_selector);
        tagView.setTextColor(Color.parseColor("#ffffff"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setId(R.id.tag_id);
        return new CategoryTagHolder(tagView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((CategoryTagHolder)holder).bind(getItem(position), itemClickListener, position == 0 && !firstTagClicked);
        // Set after the bind call, so the first bind of position 0 still sees false.
        // replaceCategories does not reset it, so a replaced list's first tag is not clicked.
        firstTagClicked |= position == 0;
    }

    public void appendCategories(List<CategoryServiceBean.Category> categories) {
        this.categories.addAll(categories);
        this.notifyDataSetChanged();
    }

    public void removeCategory(CategoryServiceBean.Category category) {
        this.categories.remove(category);
        this.notifyDataSetChanged();
    }

    public void replaceCategories(List<CategoryServiceBean.Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        this.notifyDataSetChanged();
    }

    public CategoryServiceBean.Category getItem(int position) {
        // Returns null only when no list was given; an out-of-range position still throws.
        return categories!= null? categories.get(position):null;
    }

    @Override
    public int getItemCount() {
        return categories== null? 0 : categories.size();
    }

    class CategoryTagHolder extends RecyclerView.ViewHolder {

        private TextView tagView;

        public CategoryTagHolder(View itemView) {
            super(itemView);
             tagView = (TextView) itemView;
        }

        /**
         * Layout params are rebuilt on every bind. The height fills the row and the width wraps
         * the text, with 5 dp margins on top, right and bottom. Padding is 4 dp horizontally and 2
         * dp vertically.
         */
        public void bind(CategoryServiceBean.Category category, View.OnClickListener itemClickListener, boolean isFirst) {
            int padding = DimenUtil.dpToPx(tagView.getContext(), 2f);
            int margin = DimenUtil.dpToPx(tagView.getContext(), 5f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, margin, margin, margin);
            tagView.setPadding(padding * 2, padding, padding * 2, padding);
            tagView.setLayoutParams(lp);
            tagView.setOnClickListener(itemClickListener);
            tagView.setTag(R.id.list_data, category);
            tagView.setText(category.getName());
            // Only the adapter's first bind of position 0 passes isFirst, so a rebind keeps the
            // user's choice.
            if (isFirst) {
                tagView.performClick();
            }
        }
    }
}
