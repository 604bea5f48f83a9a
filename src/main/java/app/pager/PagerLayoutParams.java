package app.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Both constructors start with weight 0 and childIndex 0, and isDecor and needsMeasure false.
 */
public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public int childIndex;
    public boolean isDecor;
    public boolean needsMeasure;
    public int gravity;
    public float weight = 0.f;

    public PagerLayoutParams() {
        // Children given these params without XML fill the pager in both directions.
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads only layout_gravity, as ViewPager does. A missing attribute falls back to
        // Gravity.TOP, and the TypedArray is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_gravity});
        gravity = typedArray.getInteger(0, Gravity.TOP);
        typedArray.recycle();
    }
}
