/*
 * Shows a list of fragments as ViewPager pages, with a title list kept at the same indices. Each
 * page's key object is the fragment's own view. instantiateItem adds the fragment without a
 * container, attaches its view to the pager and returns it, and the other overrides match pages by
 * that view. Each mutator changes both lists and then calls notifyDataSetChanged.
 */
package com.zenvotec.framework.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

open class FragmentPagerAdapter2<T: Fragment>: PagerAdapter {

    private val fm: FragmentManager
    /**
     * Holds the list passed in rather than a copy, so changes the caller makes to that list also
     * change the pages.
     */
    private var fragments: MutableList<T>
    private val titles = mutableListOf<String>()

    constructor(fm: FragmentManager, fragments: MutableList<T>? = mutableListOf()) : super(){
        this.fm = fm
        this.fragments = fragments ?: mutableListOf()
    }

    constructor(fm: FragmentManager, dataSource: MutableList<T>? = mutableListOf(), titles: List<String> = mutableListOf()) : this(fm, dataSource) {
        this.titles.clear()
        this.titles.addAll(titles)
    }

    /**
     * 手动添加
     */
    fun add(item: T, title: String) {
        fragments.add(item)
        titles.add(title)
        notifyDataSetChanged()
    }

    /**
     * 在指定位置添加
     */
    fun add(index: Int, item: T, title: String) {
        fragments.add(index, item)
        titles.add(index, title)
        notifyDataSetChanged()
    }

    /**
     * 添加一组数据
     */
    fun addAll(items: Collection<T>, titles: Collection<String>) {
        // Mismatched sizes or an empty list are logged and ignored, and both lists stay unchanged.
        if (items.size != titles.size || items.isEmpty()) {
            Log.e("FagmentPageAdapter", "数据项不能为空值！")
            return
        }
        fragments.addAll(items)
        this.titles.addAll(titles)
        notifyDataSetChanged()
    }

    /**
     * 从指定位置移除
     */
    fun removeAt(index: Int) {
        fragments.removeAt(index)
        titles.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * 刷新数据项
     */
    fun setDataSource(newDataSource: List<T>?, titles: List<String>?) {
        // A null or empty list is ignored. Null titles leave the title list empty, so getPageTitle
        // falls back to the base class.
        if (newDataSource == null || newDataSource.isEmpty())
            return
        fragments.clear()
        fragments.addAll(newDataSource)
        this.titles.clear()
        this.titles.addAll(titles ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        Log.i("FagmentPageAdapter", "---------> 类型：${`object`.javaClass.simpleName}")
        // Finds the page by view identity. A view that is no longer in the list gives
        // POSITION_NONE, so the pager drops that page.
        val index = fragments.indexOfFirst { it.view === `object` }
        return if (index >= 0) index else POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = fragments[position]
        if(!fragment.isAdded) {
            val ft = fm.beginTransaction()
            ft.add(fragment, fragment.hashCode().toString())
            ft.commit()
            // Runs the commit now, so the fragment's view exists before the checks below.
            fm.executePendingTransactions()
        }
        // Skips a view that already has a parent, which addView would reject.
        if(fragment.view!=null && fragment.view?.parent==null) {
            container.addView(fragment.view)
        }
        return fragment.view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        Log.i("FagmentPageAdapter", "---------> 类型：${`object`.javaClass.simpleName}")
        // Only the view is removed. The fragment stays added, so a later instantiateItem just
        // reattaches its view.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (titles.size>0) titles[position] else super.getPageTitle(position)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
