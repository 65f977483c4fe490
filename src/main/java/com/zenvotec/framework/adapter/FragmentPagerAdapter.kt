/*
 * Serves a list of fragments, with optional titles, to a ViewPager through androidx
 * FragmentPagerAdapter, resuming only the visible page by default.
 */
package com.zenvotec.framework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment ViewPager Adapter
 * @property fragments List<T>
 * @property titles List<String>
 * @param behavior Int
 */
open class FragmentPagerAdapter<T : Fragment>(
    fm: FragmentManager,
    private var fragments: List<T>,
    private var titles: List<String>? = null,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : androidx.fragment.app.FragmentPagerAdapter(fm, behavior) {

    companion object {
        const val BEHAVIOR_SET_USER_VISIBLE_HINT = 0
        const val BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount() = fragments.size

    /**
     * The id follows the fragment object rather than its position.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun getItemPosition(`object`: Any): Int {
        // A fragment gone from the list reports POSITION_NONE, so the pager drops its page on the
        // next data change.
        if (fragments.indexOf(`object`) == -1) {
            return POSITION_NONE
        }
        return POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Missing or too few titles, such as 2 titles at position 2, fall back to the base title.
        return if (titles.isNullOrEmpty() || (titles?.size ?: 0) <= position) super.getPageTitle(position)
        else titles?.get(position)
    }
}
