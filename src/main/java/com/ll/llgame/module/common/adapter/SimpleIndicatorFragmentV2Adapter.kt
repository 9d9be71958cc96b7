/*
 * Serves a ViewPager2 the Fragments of a list that setData replaces, notifying the pager only when
 * refresh is true. The list starts empty, so there are no pages until setData runs.
 */
package com.ll.llgame.module.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleIndicatorFragmentV2Adapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    private var fragments: List<Fragment> = emptyList()

    fun setData(fragments: List<Fragment>, refresh: Boolean) {
        this.fragments = fragments
        if (refresh) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
