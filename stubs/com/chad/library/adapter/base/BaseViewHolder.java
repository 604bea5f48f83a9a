/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry here serves.
 * It offers only the members the app calls: getView (cached lookups) and setText; itemView,
 * getLayoutPosition and getAdapterPosition come from RecyclerView.ViewHolder.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    // Views found under itemView, by id; a row is bound many times, so each id is looked up once.
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The view with this id inside the row (or the row itself), or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /** Sets the text of the TextView with this id; returns this holder for chaining. */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
