/*
 * Feeds a ViewPager from a static fragments list shared by every instance and a per-instance
 * titles list; getItemPosition returns ViewPager's POSITION_NONE, so every page is rebuilt on
 * notifyDataSetChanged.
 */
package app.apps;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTitlePagerAdapter extends FragmentPagerAdapter {
    public final ArrayList titles = new ArrayList();

    /**
     * Static, so adding a fragment through one adapter changes getCount for all of them.
     */
    public static final ArrayList fragments = new ArrayList();

    public FragmentTitlePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    public final int getItemPosition(Object obj) {
        return -2;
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
