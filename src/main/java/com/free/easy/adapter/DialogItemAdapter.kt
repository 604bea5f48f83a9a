/*
 * Shows each string as a dialog row: the row's root view is used directly as a TextView, and one
 * fixed label gets its own background.
 */
package com.free.easy.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.free.easy.R

class DialogItemAdapter :
    BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_dialog,null) {
    override fun convert(helper: BaseViewHolder, item: String) {
        (helper.itemView as TextView).text = item
        if (item =="取消"){
            helper.itemView.setBackgroundResource(R.drawable.more_bg)
        }
    }

}
