/*
 * Renders dial-pad keys in a grid from drawable resource ids: each id is drawn as the key image,
 * chooses the key's background colour, and sets the key height to a third of the screen width.
 */
package com.free.easy.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.free.easy.R

class PhoneDialAdapter :
    BaseQuickAdapter<Int,BaseViewHolder>(R.layout.item_phone_dial_num,null) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        when (item) {
            // These two ids take the divider colour; the else branch resets every other key to
            // white, since recycled views keep their old backgrounds.
            R.mipmap.phone_dial_num_j, R.mipmap.phone_dial_num_x -> {
                holder.itemView.setBackgroundColor(mContext.getColor(R.color.divider_line))
            }
             else -> {
                holder.itemView.setBackgroundColor(mContext.getColor(R.color.white))
            }

        }

        val img:ImageView = holder.getView(R.id.img_title)
        img.setBackgroundResource(item)
        var layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // three keys per row, each key as tall as it is wide
        layoutParams.height  = mContext.resources.displayMetrics.widthPixels / 3
        holder.itemView.layoutParams = layoutParams
    }

}
