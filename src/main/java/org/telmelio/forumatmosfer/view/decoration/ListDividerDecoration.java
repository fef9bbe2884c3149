/*
 * Draws a divider under every row of a RecyclerView. getItemOffsets reserves height pixels below
 * each item, and onDraw paints a colorLine rectangle into exactly that gap, spanning the list's
 * width inside its left and right padding.
 */
package org.telmelio.forumatmosfer.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.telmelio.forumatmosfer.R;

/**
 * Draws a thin line under each row of a list.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public ListDividerDecoration(Context context) {
        this.paint.setColor(ContextCompat.getColor(context, R.color.colorLine));
        // The height is about one density-independent pixel. Density 2.625 rounds to 3 and density
        // 1.5 rounds to 2; a density below 0.5 would round to 0, so it is raised to 1 and the line
        // never disappears.
        this.height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the first row has no line above it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle starts at the child's bottom and is height tall, matching the gap
            // reserved in getItemOffsets. onDraw runs before the children draw, so a row never
            // gets painted over.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
