package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.free.easy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Receives the picked avatar, scaled to at most half the screen. It is shown in img_avatar and a
 * copy is kept in the app's files, whose path becomes the form's avatarPath: the picked file may
 * belong to the camera or album and go away, the copy stays with the contact.
 */
public final class ContactImageTarget extends CustomTarget<Bitmap> {
    public final ContactEditActivity activity;
    private Bitmap shown;

    public ContactImageTarget(ContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        shown = resource;
        ((ImageView) activity.findCachedView(R.id.img_avatar)).setImageBitmap(resource);
        File copy = new File(activity.getFilesDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            if (resource.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                activity.avatarPath = copy.getAbsolutePath();
            }
        } catch (IOException e) {
            // The picked path set by PictureResultListener stays the avatar.
            copy.delete();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the bitmap from now on, so the view must stop showing it.
        ImageView avatar = (ImageView) activity.findCachedView(R.id.img_avatar);
        Drawable current = avatar.getDrawable();
        if (shown != null && current instanceof BitmapDrawable && ((BitmapDrawable) current).getBitmap() == shown) {
            avatar.setImageDrawable(placeholder);
        }
        shown = null;
    }
}
