/*
 * Draws each IndicatorData as one tab. State 2 marks a tab selected, which sets the item's
 * selected flag, the selected title colour and full image opacity. setData keeps the caller's list
 * itself, not a copy, and redraws only when refresh is true.
 */
package com.ll.llgame.module.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.module.common.widget.indicator.data.ImageIndicatorData
import app.module.common.widget.indicator.data.IndicatorData
import com.llyxjy.app.R

/**
 * The tabs of SimpleIndicator: each shows its title, or its image at its item size and margins.
 */
class SimpleIndicatorAdapter : RecyclerView.Adapter<SimpleIndicatorAdapter.Holder>() {
    private var data: List<IndicatorData>? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes creating a holder fail if item_simple_indicator lacks either ID.
         */
        val title: TextView = view.findViewById<TextView>(R.id.indicator_title)!!
        val image: ImageView = view.findViewById<ImageView>(R.id.indicator_image)!!
    }

    fun setData(list: List<IndicatorData>, refresh: Boolean) {
        data = list
        if (refresh) notifyDataSetChanged()
    }

    fun getData(): List<IndicatorData>? = data

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_simple_indicator, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // data is non-null here, because binding happens only for positions below getItemCount,
        // which is 0 while data is null.
        val item = data!![position]
        holder.itemView.isSelected = item.state == 2
        holder.title.text = item.title
        holder.title.setTextColor(holder.itemView.resources.getColor(
            if (item.state == 2) R.color.indicator_selected else R.color.indicator_normal, null))
        // Set on every bind because holders are reused; with no listener, a click does nothing.
        holder.itemView.setOnClickListener { item.onIndicatorItemClickListener?.onItemClick(it) }
        val image = item as? ImageIndicatorData
        // An ImageIndicatorData whose drawable is still null shows its title, like a plain tab.
        holder.title.visibility = if (image?.drawable == null) View.VISIBLE else View.GONE
        holder.image.visibility = if (image?.drawable == null) View.GONE else View.VISIBLE
        if (image?.drawable != null) {
            holder.image.setImageDrawable(image.drawable)
            // Unselected images are dimmed to 60% opacity.
            holder.image.alpha = if (item.state == 2) 1f else 0.6f
            val params = holder.image.layoutParams as ViewGroup.MarginLayoutParams
            params.width = image.itemWidth
            params.height = image.itemHeight
            params.leftMargin = image.leftMargin
            params.rightMargin = image.rightMargin
            holder.image.layoutParams = params
        }
    }
}
