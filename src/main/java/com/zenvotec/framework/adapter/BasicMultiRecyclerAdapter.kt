/*
 * Keeps a mutable item list behind a RecyclerView adapter, edited through methods synchronized on
 * the adapter instance. Each mutator changes the list first. Only when isRefresh is true does it
 * then send the matching RecyclerView notice, so callers passing false must notify by other means.
 * View types come from fetchItemViewType, which subclasses override; they also create and bind
 * holders.
 */
package com.zenvotec.framework.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * 快速开发RecyclerAdapter,支持多种类型的ItemView的Adapter
 * @property dataSource MutableList<E>
 * @property layoutInflater LayoutInflater
 */
abstract class BasicMultiRecyclerAdapter<E : Any>(val context: Context, dataSource: MutableList<E>? = mutableListOf()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once, on first use, from the constructor's context; the synchronized lazy keeps a
     * single instance if threads race.
     */
    protected val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LayoutInflater.from(context)
    }

    /**
     * A null argument becomes a new empty list; otherwise the caller's list object itself is kept,
     * so edits made to it elsewhere reach the adapter unannounced.
     */
    var dataSource: MutableList<E> = dataSource ?: mutableListOf()
        protected set

/*
 * dataSource 操作
 * dataSource Manipulation
 // Begin **************************************************************
*/

    @Synchronized
    @JvmOverloads
    fun addOne(item: E, isRefresh: Boolean = false) {
        dataSource.add(item)
        // Read after adding, so it is the new last position: a list of 4 grows to 5 and position 4
        // is reported.
        val index = dataSource.size - 1
        if (isRefresh) {
            notifyItemInserted(index)
        }
    }

    @Synchronized
    @JvmOverloads
    fun add(item: E, isRefresh: Boolean = false) {
        dataSource.add(item)
        val index = dataSource.size - 1
        if (isRefresh) {
            notifyItemInserted(index)
        }
    }

    @Synchronized
    @JvmOverloads
    fun add(item: E, position: Int, isRefresh: Boolean = false) {
        dataSource.add(position, item)
        if (isRefresh) {
            notifyItemInserted(position)
        }
    }

    @Synchronized
    @JvmOverloads
    fun add(items: Collection<E>, isRefresh: Boolean = false) {
        // Both branches equal the old size, the first slot of the appended block: 3 existing items
        // plus 2 new report range (3, 2).
        val beforePos = if (dataSource.isEmpty()) 0 else dataSource.size
        dataSource.addAll(items)
        if (isRefresh) {
            notifyItemRangeInserted(beforePos, items.size)
        }
    }

    @Synchronized
    @JvmOverloads
    fun add(vararg items: E, isRefresh: Boolean = false) {
        val beforePos = if (dataSource.isEmpty()) 0 else dataSource.size
        dataSource.addAll(items)
        if (isRefresh) {
            notifyItemRangeInserted(beforePos, items.size)
        }
    }

    @Synchronized
    @JvmOverloads
    fun addAll(items: Collection<E>, isRefresh: Boolean = false) {
        val beforePos = if (dataSource.isEmpty()) 0 else dataSource.size
        dataSource.addAll(items)
        if (isRefresh) {
            notifyItemRangeInserted(beforePos, items.size)
        }
    }

    @Synchronized
    @JvmOverloads
    fun remove(item: E, isRefresh: Boolean = false) {
        // Taken before removal, while the item can still be found; it is the first equal element,
        // the same one remove deletes.
        val index = dataSource.indexOf(item)
        if (index != -1) {
            dataSource.remove(item)
            if (isRefresh) {
                notifyItemRemoved(index)
            }
        }
    }

    @Synchronized
    @JvmOverloads
    fun remove(position: Int, isRefresh: Boolean = false) {
        dataSource.removeAt(position)
        if (isRefresh) {
            notifyItemRemoved(position)
        }
    }

    @Synchronized
    @JvmOverloads
    fun remove(items: MutableList<E>, isRefresh: Boolean = false) {
        dataSource.removeAll(items)
        if (isRefresh) {
            // Removed items may be scattered, so one full refresh replaces per-position notices.
            notifyDataSetChanged()
        }
    }

    @Synchronized
    @JvmOverloads
    fun update(item: E, position: Int, isRefresh: Boolean = false) {
        dataSource[position] = item
        if (isRefresh) {
            notifyItemChanged(position)
        }
    }

    @Synchronized
    @JvmOverloads
    fun clear(isRefresh: Boolean = false) {
        dataSource.clear()
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    open fun resetDataSource(newSource: MutableList<E>?) {
        dataSource.clear()
        dataSource.addAll(newSource ?: mutableListOf())
        // Unlike the other mutators, this always notifies.
        notifyDataSetChanged()
    }
// end **************************************************************

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        // Negative positions bypass the subclass hook and use the base default.
        return if (position < 0) super.getItemViewType(position)
        else fetchItemViewType(position)
    }

    /**
     * Returns the base value 0, so a single-type subclass need not override it.
     */
    open fun fetchItemViewType(position: Int): Int = super.getItemViewType(position)

}
