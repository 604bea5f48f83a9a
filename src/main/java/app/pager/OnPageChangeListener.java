/*
 * Callbacks for page scroll progress, page selection and scroll-state changes.
 */
package app.pager;

public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int pos);

    void onPageScrollStateChanged(int state);
}
