package com.free.easy.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.easy.config.AppBoxType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.free.easy.R
import com.free.easy.fragment.AppHideLaunchFragment
import com.free.easy.fragment.AppShowLaunchFragment

/**
 * Rows 0 and 2 act the same in every mode. Row 1 turns page 0 into add mode when mode is 0, and
 * page 1 into delete mode for any other mode.
 */
class AppAllItemClickListener(private val activity: AppAllActivity, private val dialog: e2.c_2, private val mode: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(mode){
            0->{with(activity.pagerAdapter){
                when (position) {
                    0 -> {
                        (getFragment(0) as AppHideLaunchFragment).showUninstalled()
                        (getFragment(1) as AppShowLaunchFragment).uninstallSelection()
                    }
                    1 -> {
                        // Switch to page 0 so the page being put into add mode is the one on
                        // screen.
                        activity.findViewById<ViewPager>(R.id.viewpager_layout).currentItem = 0
                        (getFragment(0) as AppHideLaunchFragment).apply {
                            findViewCached<TextView>(R.id.text_submit).text = resources.getString(R.string.app_launch_add)
                            findViewCached<TextView>(R.id.text_submit).visibility = View.VISIBLE
                            // Items are changed in place, so the adapter must be told afterwards.
                            mAdapter.data.forEach { appBean -> appBean.run {
                                type = AppBoxType.ADD
                                isSelect = false
                            } }
                            mAdapter.notifyDataSetChanged()
                        }
                        (getFragment(1) as AppShowLaunchFragment).resetSelection()
                    }
                    2 -> {
                        (getFragment(0) as AppHideLaunchFragment).showAllApps()
                        (getFragment(1) as AppShowLaunchFragment).resetSelection()
                    }
                }
            } }
            else->{
                with(activity.pagerAdapter){
                    when (position) {
                        0 -> {
                            (getFragment(0) as AppHideLaunchFragment).showUninstalled()
                            (getFragment(1) as AppShowLaunchFragment).uninstallSelection()
                        }
                        1 -> {
                            // Page 0 goes back to its full list while page 1 enters delete mode
                            // with nothing selected.
                            activity.findViewById<ViewPager>(R.id.viewpager_layout).currentItem = 1
                            (getFragment(0) as AppHideLaunchFragment).showAllApps()
                            (getFragment(1) as AppShowLaunchFragment).apply {
                                findViewCached<TextView>(R.id.text_submit).text = resources.getString(R.string.app_launch_manager_finish)
                                findViewCached<TextView>(R.id.text_submit).visibility = View.VISIBLE
                                findViewCached<TextView>(R.id.text_tip).visibility = View.VISIBLE
                                mAdapter.data.forEach { appBean -> appBean.run {
                                    type = AppBoxType.DELETE
                                    isSelect = false
                                } }
                                allSelected = true
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                        2 -> {
                            (getFragment(0) as AppHideLaunchFragment).showAllApps()
                            (getFragment(1) as AppShowLaunchFragment).resetSelection()
                        }
                    }
                }
            }
        }
        // Runs for every row, including positions outside 0 to 2, which change nothing else.
        dialog.dismiss()
    }
}
