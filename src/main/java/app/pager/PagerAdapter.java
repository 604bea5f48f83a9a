/*
 * An abstract contract for a page source: subclasses create and destroy pages by position, bracket
 * changes with startUpdate and finishUpdate, and save or restore their state.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class PagerAdapter {
    /**
     * Observers registered here are notified only when a caller invokes notifyChanged or
     * notifyInvalidated; nothing in this class does.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(int pos, Object item);

    public abstract void finishUpdate();

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int pos);

    public int getItemPosition() {
        return -1;
    }

    public abstract Fragment instantiateItem(ViewGroup container, int pos);

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract Bundle saveState();

    public abstract void startUpdate(ViewGroup container);
}
