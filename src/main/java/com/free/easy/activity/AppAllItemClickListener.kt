/*
 * Handles a pick from a ListDialog on AppAllActivity by driving its two pager pages: item 0 as
 * AllAppsFragment and item 1 as UninstallAppsFragment. Mode 0 and every other mode agree on
 * positions 0 and 2. Position 0 shows the uninstalled view and uninstalls the selection, and
 * position 2 returns both pages to their plain state. They differ only on position 1, where mode 0
 * puts the first page into add mode and other modes put the second page into delete mode. The
 * dialog is dismissed after every click, including positions outside 0..2.
 */
package com.free.easy.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.appmanager.AllAppsFragment
import app.appmanager.UninstallAppsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.free.easy.R
import config.AppType
import dialog.ListDialog

class AppAllItemClickListener(private val activity: AppAllActivity, private val dialog: ListDialog, private val mode: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(mode){
            0->{with(activity.pagerAdapter){
                when (position) {
                    0 -> {
                        (getItem(0) as AllAppsFragment).showUninstalled()
                        (getItem(1) as UninstallAppsFragment).uninstallSelection()
                    }
                    // Shows page 0 with its submit label, marks every bean as ADD and unselected,
                    // and redraws it. The uninstall page is reset so only one page is selecting at
                    // a time.
                    1 -> {
                        activity.findViewById<ViewPager>(R.id.viewpager_layout).currentItem = 0
                        (getItem(0) as AllAppsFragment).apply {
                            findViewCached<TextView>(R.id.text_submit).text = resources.getString(R.string.app_launch_add)
                            findViewCached<TextView>(R.id.text_submit).visibility = View.VISIBLE
                            this.adapter.data.forEach { appBean -> appBean.run {
                                type = AppType.ADD
                                isSelect = false
                            } }
                            // Fields on the beans were changed in place, so only a full notify
                            // makes the rows redraw.
                            this.adapter.notifyDataSetChanged()
                        }
                        (getItem(1) as UninstallAppsFragment).resetSelection()
                    }
                    2 -> {
                        (getItem(0) as AllAppsFragment).showAllApps()
                        (getItem(1) as UninstallAppsFragment).resetSelection()
                    }
                }
            } }
            else->{
                with(activity.pagerAdapter){
                    when (position) {
                        0 -> {
                            (getItem(0) as AllAppsFragment).showUninstalled()
                            (getItem(1) as UninstallAppsFragment).uninstallSelection()
                        }
                        1 -> {
                            // Shows page 1 in delete mode, with every bean marked DELETE and
                            // unselected. Page 0 goes back to all apps.
                            activity.findViewById<ViewPager>(R.id.viewpager_layout).currentItem = 1
                            (getItem(0) as AllAppsFragment).showAllApps()
                            (getItem(1) as UninstallAppsFragment).apply {
                                findViewCached<TextView>(R.id.text_submit).text = resources.getString(R.string.app_launch_manager_finish)
                                findViewCached<TextView>(R.id.text_submit).visibility = View.VISIBLE
                                findViewCached<TextView>(R.id.text_tip).visibility = View.VISIBLE
                                this.adapter.data.forEach { appBean -> appBean.run {
                                    type = AppType.DELETE
                                    isSelect = false
                                } }
                                // Cleared together with the rows so the select-all state matches
                                // the now empty selection.
                                allSelected = false
                                this.adapter.notifyDataSetChanged()
                            }
                        }
                        2 -> {
                            (getItem(0) as AllAppsFragment).showAllApps()
                            (getItem(1) as UninstallAppsFragment).resetSelection()
                        }
                    }
                }
            }
        }
        // Dismissed after any position, so an unmatched position still closes the dialog.
        dialog.dismiss()
    }
}
