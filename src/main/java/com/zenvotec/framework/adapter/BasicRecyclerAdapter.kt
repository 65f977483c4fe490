/*
 * Backs a RecyclerView adapter of one holder type VH with a mutable item list, edited through
 * methods synchronized on the adapter instance. Most mutators notify RecyclerView only when
 * isRefresh is true, while resetDataSource and replaceItemSource always notify. Subclasses create
 * and bind holders and read items through dataSource or getItemObject.
 */
package com.zenvotec.framework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 快速开发RecyclerAdapter
 * @property context Context
 * @property dataSource MutableList<E>
 * @property layoutInflater LayoutInflater
 */
abstract class BasicRecyclerAdapter<E, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    val context: Context,
    dataSource: MutableList<E>? = null
) : RecyclerView.Adapter<VH>() {

    protected val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LayoutInflater.from(context)
    }

    /**
     * Null becomes a new empty list; a non-null list is kept as the same object, not copied.
     */
    var dataSource: MutableList<E> = dataSource ?: mutableListOf()
        protected set

    override fun getItemCount(): Int {
        return dataSource.size
    }

/*
 * dataSource 操作
 * dataSource Manipulation
 // Begin **************************************************************
*/

    fun getItemObject(position: Int) = dataSource[position]


    @Synchronized
    @JvmOverloads
    fun add(item: E, isRefresh: Boolean = false) {
        dataSource.add(item)
        // Read after the add, so it is the new last position.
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
        // Equals the old size either way; with 3 items, adding 2 reports range (3, 2).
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
    fun addAll(index: Int, items: Collection<E>, isRefresh: Boolean = false) {
        // An empty batch returns early, so no zero-length range is reported.
        if (items.isEmpty()) return
        dataSource.addAll(index, items)
        if (isRefresh) {
            notifyItemRangeInserted(index, items.size)
        }
    }

    @Synchronized
    @JvmOverloads
    fun addAll(items: Collection<E>, isRefresh: Boolean = false) {
        if (items.isEmpty()) return
        val beforePos = if (dataSource.isEmpty()) 0 else dataSource.size
        dataSource.addAll(items)
        if (isRefresh) {
            notifyItemRangeInserted(beforePos, items.size)
        }
    }

    @Synchronized
    @JvmOverloads
    fun remove(item: E, isRefresh: Boolean = false) {
        // Found before removing, so the reported position is the one the first equal element held.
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
            // Removed items may be scattered, so the whole set is redrawn.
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
        // Captured before clearing, or the reported removed range would be empty.
        val oldSize = dataSource.size
        dataSource.clear()
        if (isRefresh) {
            notifyItemRangeRemoved(0, oldSize)
        }
    }

    @Synchronized
    fun resetDataSource(newSources: Collection<E>?) {
        // Always notifies, as removal of the old range then insertion of the new: 5 old and 3 new
        // items give removed (0, 5) then inserted (0, 3); a null source inserts nothing.
        val oldSize = dataSource.size
        dataSource.clear()
        // 数据清除
        notifyItemRangeRemoved(0, oldSize)
        dataSource.addAll(newSources ?: mutableListOf())
        // 新数据加入
        notifyItemRangeInserted(0, newSources?.size ?: 0)
    }

    @Synchronized
    fun replaceItemSource(position: Int, newItemSource: E) {
        // Same as update with isRefresh true: the change notice is always sent.
        dataSource[position] = newItemSource
        notifyItemChanged(position)
    }
// end **************************************************************

    abstract override fun onBindViewHolder(holder: VH, position: Int)

    /**
     * The viewType here is whatever getItemViewType returns; this class does not override it, so
     * it is the base value 0 unless a subclass does.
     */
    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

}
