package com.belrivio.hikdarkeyes.component.ui.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a grid: every column gets the same share of the horizontal spacing, and each row
 * the divider height below it.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int dividerHeight;
    private final int columnCount;

    public RecyclerViewDivider(int spacing, int dividerHeight, int columnCount) {
        this.spacing = spacing;
        this.dividerHeight = dividerHeight;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % columnCount;
        outRect.left = spacing - column * spacing / columnCount;
        outRect.right = (column + 1) * spacing / columnCount;
        outRect.bottom = dividerHeight;
    }
}
