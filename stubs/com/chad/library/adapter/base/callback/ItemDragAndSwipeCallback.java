/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's ItemDragAndSwipeCallback
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry here serves.
 * The ItemTouchHelper callback for a BaseItemDraggableAdapter: data rows drag in all four
 * directions once the adapter's drag is enabled, a move over another row moves the data item,
 * and the adapter's drag listener hears the start, each move and the drop.
 * Drags are started by the adapter (long press on a row, through ItemTouchHelper.startDrag), so
 * the helper's own long-press detection stays off. Swiping stays off, as in the library when the
 * adapter has not enabled it; setSwipeMoveFlags only sets the swipe flags reported in the
 * movement flags.
 */
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    protected final BaseItemDraggableAdapter<?, ?> mAdapter;
    private static final int DRAG_FLAGS = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private int mSwipeMoveFlags = 0;
    // The row whose drag is in progress; clearView ends the drag only for it.
    private RecyclerView.ViewHolder mDragging;

    public ItemDragAndSwipeCallback(@NonNull BaseItemDraggableAdapter<?, ?> adapter) {
        this.mAdapter = adapter;
    }

    /** Swipe directions reported for data rows (ItemTouchHelper.START, END, ... bits). */
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        this.mSwipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(mAdapter.isItemDraggable() ? DRAG_FLAGS : 0, mSwipeMoveFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mDragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == mDragging) {
            mDragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    /** Swiping is off. */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
