package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line of heightPx in color under each row of a vertical list. The last row gets one
 * only when showLastLine is set. Rows are pushed apart by the line height so the line never
 * covers them.
 */
public class LineDivider extends RecyclerView.ItemDecoration {
    public final int heightPx;
    public boolean showLastLine;
    private final Paint paint = new Paint();

    public LineDivider(int color, int heightPx) {
        this.heightPx = heightPx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasLine(int position, RecyclerView.State state) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return showLastLine || position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(parent.getChildAdapterPosition(view), state)) {
            outRect.bottom = heightPx;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + heightPx, paint);
        }
    }
}
