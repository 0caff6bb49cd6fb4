/*
 * Adds horizontal spacing for a two-column layout, switching sides by child position.
 */
package com.melrovo.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout position 0 gives (0+1)%2 = 1 and gets left spacing; position 1 gives 0 and gets
        // right spacing. So even positions are padded on the left and odd positions on the right.
        int position = (parent.getChildLayoutPosition(view) + 1 ) % 2;
        if (position == 0) {
            // 奇数右边距
            outRect.right = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
