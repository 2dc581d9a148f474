/*
 * Click callbacks for the three main tabs; MainActivity implements them and sets itself as its
 * binding's handler.
 */
package com.zenrolia.module.main;

import android.view.View;

public interface TabClickListener {
    void onHomeClick(View view);

    void onCommunityClick(View view);

    void onMineClick(View view);
}
