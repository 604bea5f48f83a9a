/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry here serves.
 * It offers only what the app calls (enableDragItem, setOnItemDragListener) and what
 * callback.ItemDragAndSwipeCallback calls to move the data while a row is dragged.
 * Once drag is enabled, a long press on a data row starts dragging it through the ItemTouchHelper.
 */
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper mItemTouchHelper;
    private boolean itemDragEnabled;
    private OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /** Lets a long press on any data row start a drag through itemTouchHelper. */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        this.mItemTouchHelper = itemTouchHelper;
        this.itemDragEnabled = true;
    }

    public void setOnItemDragListener(@Nullable OnItemDragListener listener) {
        this.mOnItemDragListener = listener;
    }

    /** True once enableDragItem has been called. */
    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final K holder = super.onCreateViewHolder(parent, viewType);
        if (viewType != EMPTY_VIEW) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!itemDragEnabled || mItemTouchHelper == null) {
                        return false;
                    }
                    mItemTouchHelper.startDrag(holder);
                    return true;
                }
            });
        }
        return holder;
    }

    /** Called by the callback when the drag of this row starts. */
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragStart(viewHolder, viewHolder.getBindingAdapterPosition());
        }
    }

    /**
     * Called by the callback when the dragged row passes over target: moves the dragged item to
     * target's place in the data. Returns false when either position is no longer valid.
     */
    public boolean onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        int size = mData.size();
        if (from < 0 || to < 0 || from >= size || to >= size) {
            return false;
        }
        if (from != to) {
            mData.add(to, mData.remove(from));
            notifyItemMoved(from, to);
        }
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
        return true;
    }

    /** Called by the callback when the dragged row is dropped. */
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragEnd(viewHolder, viewHolder.getBindingAdapterPosition());
        }
    }
}
