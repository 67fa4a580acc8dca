/*
 * A GridView that, when its layout height is wrap_content, measures against a huge AT_MOST height
 * so the grid lays out every row and grows to fit its content instead of scrolling by itself; any
 * other height spec passes through unchanged.
 */
package com.misano.epsy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class NestedGridView extends GridView {


    public NestedGridView(Context context) {
        super(context);
    }

    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Expand grid view's size within ScrollView.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec;

        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The hard coded value is the max height for the GridView
            newHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                            MeasureSpec.AT_MOST);
        } else {
            newHeightMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
