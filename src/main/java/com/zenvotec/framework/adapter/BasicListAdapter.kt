/*
 * Base adapter for list widgets that keeps its items in a mutable list and leaves binding each row
 * to subclasses through bindValue. The add, remove, update and clear helpers change that list
 * under the adapter's monitor. They call notifyDataSetChanged only when isRefresh is true, so
 * several edits can be batched and refreshed once, while resetDataSource always refreshes. getView
 * reuses the ViewHolder stored in a recycled row's tag, or inflates a new row, then passes the
 * holder and the item at that position to bindValue.
 */
package com.zenvotec.framework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest

/**
 *
 * @sample
 * 通用适配器
 * 创建时需额外传递一个数据源类型
 * carInfo = arrayListOf() //初始化数据源
 * carListAdapter = object : BasicListAdapter<CarInfo>(requireContext(), R.layout.item_manage_car, carInfo){} //子类适配器
 *
 * 数据操作适配器仅支持以下方法，若极端建议修改该类，添加相应方法，
 * 数据更改后需手动调用{@link #notifyDataSetChanged()}
 *
 * @property add Function2<E, Boolean, Unit>
 * @property add Function2<Collection<E>, Boolean, Unit>
 * @property remove Function2<E, Boolean, Unit>
 * @property update Function3<Int, E, Boolean, Unit>
 * @property clear Function1<Boolean, Unit>
 *
 * @constructor
 */
abstract class BasicListAdapter<E : Any>
    /**
     * A null dataSource becomes a new empty ArrayList; a non-null list is stored by reference, so
     * the caller and the adapter share the same list and edits through either are seen by both.
     */
    @JvmOverloads
    constructor(context: Context, layoutId: Int, dataSource: MutableList<E>? = null) :
        BaseAdapter() {

    //数据源
    var dataSource: MutableList<E> = dataSource ?: arrayListOf()
        protected set
    //布局
    var layoutId = layoutId
        protected set

    var context = context
        protected set

    /**
     * 添加单个数据
     * 若isRefresh为真，则立即刷新数据集合
     * @param e E
     * @param isRefresh Boolean
     */
    @JvmOverloads
    @Synchronized
    fun add(e: E, isRefresh: Boolean = false) {
        dataSource.add(e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @JvmOverloads
    @Synchronized
    fun add(e: E, index: Int, isRefresh: Boolean = false) {
        // index must lie in 0..size, as MutableList.add(index, e) requires, or the list throws.
        dataSource.add(index, e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 添加一组数据
     */
    @JvmOverloads
    @Synchronized
    fun add(elements: Collection<E>, isRefresh: Boolean = false) {
        dataSource.addAll(elements)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @JvmOverloads
    @Synchronized
    fun add(vararg es: E, isRefresh: Boolean = false) {
        // Because isRefresh follows a vararg, Kotlin callers must pass it by name, e.g. add(a, b,
        // isRefresh = true).
        dataSource.addAll(es.toMutableList())
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 根据数据内容删除
     */
    @JvmOverloads
    @Synchronized
    fun remove(e: E, isRefresh: Boolean = false) {
        // Removes only the first element equal to e; if none matches, the list is unchanged, but a
        // refresh still happens when asked.
        dataSource.remove(e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 根据角标删除
     * @param index Int
     * @param isRefresh Boolean
     */
    @JvmOverloads
    @Synchronized
    fun remove(index: Int, isRefresh: Boolean = false) {
        dataSource.removeAt(index)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @JvmOverloads
    @Synchronized
    fun remove(elements: List<E>, isRefresh: Boolean = false) {
        // removeAll drops every occurrence of each listed element, not just one per entry.
        dataSource.removeAll(elements)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 更新指定角标的数据
     * @param index Int
     * @param e E
     * @param isRefresh Boolean
     */
    @JvmOverloads
    @Synchronized
    fun update(index: Int, e: E, isRefresh: Boolean = false) {
        // index must lie in 0 until size; this replaces the element and does not insert.
        dataSource[index] = e
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @JvmOverloads
    @Synchronized
    fun clear(isRefresh: Boolean = false) {
        dataSource.clear()
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    fun resetDataSource(newSources: List<E>?) {
        // Clearing happens before copying, so passing this adapter's own dataSource as newSources
        // leaves the adapter empty.
        dataSource.clear()
        // A null newSources leaves the adapter empty, and the view is still notified.
        dataSource.addAll(newSources ?: arrayListOf())
        notifyDataSetChanged()
    }

    //当调用{@link ListView#getCount()}时调用
    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * ListView会判断当前View是否为空，若为空则会新建一个View，
     * 若不为空则会优先取出缓存的View，
     * 如下取存在的View时，前提布局是一样的，否则也会有问题
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // On reuse, the position and layoutId passed here are ignored and the holder from the
        // row's tag is returned; bindValue gets the current position separately.
        val viewHolder = ViewHolder.getInstance(context, position, convertView, parent, layoutId)
        bindValue(viewHolder, dataSource[position], position)
        return viewHolder.itemView
    }

    abstract fun bindValue(holder: ViewHolder, data: E, position: Int)

    override fun getItem(position: Int) = dataSource[position]

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //将getView方法对遍历的View进行复用处理
    open class ViewHolder(
        context: Context, position: Int, itemView: View?, parent: ViewGroup, layoutId: Int
    ) {

        var context:Context = context
        /**
         * Set only when the holder is built, and never updated when getInstance reuses it, so it
         * can differ from the row currently bound.
         */
        protected val position: Int = position
        var itemView: View? = itemView
            private set

        init {
            // Inflating against parent keeps the layout_* attributes of the layout's root
            // element.
            this.itemView = itemView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
            this.itemView?.apply {
                // Storing the holder in the row's tag is what lets getInstance find it again from
                // a recycled convertView.
                tag = this@ViewHolder
            }
        }

        /**
         * 通用获取视图方法，转化成泛型
         */
        fun <T : View> findViewById(id: Int): T? {
            return itemView?.findViewById<T>(id)
        }

        fun setText(id: Int, text: CharSequence): ViewHolder {
            findViewById<TextView>(id)?.text = text
            return this
        }

        fun setText(id: Int, textId: Int): ViewHolder {
            // Resolves the string resource through the holder's context, then hands off to the
            // CharSequence overload.
            setText(id, context.getString(textId))
            return this
        }

        fun setImage(id: Int, uri: Any, builder: ImageRequest.Builder.() -> Unit = {})
        : ViewHolder {
            findViewById<ImageView>(id)?.apply {
                // The request is queued on Coil's shared image loader and loads asynchronously.
                // builder runs after data and target are set, so it can override either. A missing
                // view id skips the load silently.
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context)
                    .data(uri)
                    .target(this)
                    .apply(builder)
                    .build())
            }
            return this
        }

        /**
         * 复用itemView中缓存的ViewHolder，itemView为空时新建
         * @param itemView View?
         * @param parent ViewGroup
         * @param layoutId Int
         * @return ViewHolder
         */
        companion object {
            @JvmStatic
            fun getInstance(
                context: Context,
                position: Int,
                itemView: View?,
                parent: ViewGroup,
                layoutId: Int
            ): ViewHolder {
                return if (itemView != null) {
                    // The cast expects a view built by this ViewHolder; a recycled view whose tag
                    // is null or of another type makes it throw.
                    itemView.tag as ViewHolder
                } else {
                    ViewHolder(context, position, null, parent, layoutId)
                }
            }
        }

    }

}
