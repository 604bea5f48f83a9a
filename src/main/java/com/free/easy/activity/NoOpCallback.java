package com.free.easy.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;

import permission.PermissionCallback;

/**
 * A callback whose answers are not needed: PhoneDialActivity asks for CALL_PHONE up front and
 * ignores the result, and the desktop list ignores the phases of a drag (UninstallDragCallback
 * acts when it ends).
 */
public final class NoOpCallback implements PermissionCallback, OnItemDragListener {

    @Override
    public final void onGranted(ArrayList<String> granted, boolean all) {
    }

    @Override
    public final void onDenied(ArrayList<String> denied) {
    }

    @Override
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public final void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
