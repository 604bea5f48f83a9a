/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemDragListener
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry here serves.
 * BaseItemDraggableAdapter calls it when a row's drag starts, each time the row moves, and on drop.
 */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    /** The drag of the row at pos started. */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The dragged row moved from position from to position to (target held that place before). */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** The dragged row was dropped at pos. */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
