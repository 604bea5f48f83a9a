/*
 * Feeds a ViewPager from two lists the caller fills: fragments gives each page and the page count,
 * and titles gives the label at the same index, so titles needs at least as many entries as
 * fragments.
 */
package app.apps;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public FragmentListPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * The body is empty, so the superclass never detaches a fragment that leaves the offscreen
     * range.
     */
    @Override
    public final void destroyItem(ViewGroup container, int pos, Object obj) {

    }

    public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public Fragment getItem(int p1) {
        return (Fragment) fragments.get(p1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int pos) {
        return (Fragment) super.instantiateItem(container, pos);
    }
}
