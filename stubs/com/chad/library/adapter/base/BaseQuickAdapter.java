/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry here serves.
 * It offers only the members the app calls: one row layout bound through convert(), the data list
 * (getData, setNewData, addData, remove), an empty view shown as the only row while the data is
 * empty, and an item click listener. The holder type K must be BaseViewHolder or a subclass that
 * overrides createBaseViewHolder.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the row that holds the empty view. */
    public static final int EMPTY_VIEW = 0x00000555;
    // View type of every data row.
    private static final int ITEM_VIEW = 0;

    /** Called when a data row is clicked, with the row's position in getData(). */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** The context of the RecyclerView that last asked for a row; set in onCreateViewHolder. */
    protected Context mContext;
    protected final int mLayoutResId;
    protected List<T> mData;

    // Holds the current empty view; it is the itemView of the EMPTY_VIEW row.
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;

    /** Rows are inflated from layoutResId; data is kept as given (null means a new empty list). */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    /** The adapter's data list itself (never null); changes to it need a notify call. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** Replaces the data with this list (kept, not copied; null means a new empty list). */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Inserts the items at position in the data. */
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean wasShowingEmpty = isShowingEmptyView();
        mData.addAll(position, newData);
        if (wasShowingEmpty) {
            // The empty row goes away, so every row position changes.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, newData.size());
        }
    }

    /** Appends the items to the data. */
    public void addData(@NonNull Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    /** Removes the item at position from the data; throws IndexOutOfBoundsException if there is none. */
    public void remove(int position) {
        mData.remove(position);
        if (isShowingEmptyView()) {
            // The last item went and the empty row takes its place.
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /**
     * Inflates layoutResId with parent's layout parameters and shows it as the only row while the
     * data is empty. A later call replaces the earlier empty view.
     */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        boolean added = mEmptyLayout == null;
        if (added) {
            mEmptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        // The row's own params are changed in place: RecyclerView keeps the row's holder in them.
        RecyclerView.LayoutParams rowParams = added
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : (RecyclerView.LayoutParams) mEmptyLayout.getLayoutParams();
        rowParams.width = viewParams != null ? viewParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        rowParams.height = viewParams != null ? viewParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyLayout.setLayoutParams(rowParams);
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
        if (added && mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /** The data size, or 1 for the empty row while the data is empty and an empty view is set. */
    @Override
    public int getItemCount() {
        return isShowingEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmptyView() ? EMPTY_VIEW : ITEM_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // Each empty row gets a container of its own (a change animation keeps the old row
            // attached while a new one is made); the empty view moves into the newest.
            FrameLayout layout = new FrameLayout(mContext);
            layout.setLayoutParams(new RecyclerView.LayoutParams((RecyclerView.LayoutParams) mEmptyLayout.getLayoutParams()));
            while (mEmptyLayout.getChildCount() > 0) {
                View child = mEmptyLayout.getChildAt(0);
                mEmptyLayout.removeViewAt(0);
                layout.addView(child);
            }
            mEmptyLayout = layout;
            return createBaseViewHolder(layout);
        }
        final K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mData.size()) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    /** Makes the holder for a row view; override when K is a subclass of BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /** True while the only row is the empty view. */
    protected boolean isShowingEmptyView() {
        return mEmptyLayout != null && mData.isEmpty();
    }
}
