/*
 * Handles a pick in the category dialog: the tapped entry's index selects from selectedCategories,
 * which becomes the post's category and its label text.
 */
package com.zenrolia.module.community;

import android.content.DialogInterface;

class CategoryClickListener implements DialogInterface.OnClickListener{

    final PostActivity activity;

    CategoryClickListener(PostActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.category=activity.selectedCategories.get(which);
        activity.binding.categoryName.setText(activity.category.getName());
    }
}
