/*
 * RecyclerView adapter with a single view type: every row inflates the same layout. Binding is
 * handed to the caller's onBindValue callback, which receives a SimpleViewHolder with helpers to
 * set text, find views and load images through Coil.
 */
package com.zenvotec.framework.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * 不适用多种Item视图类型的Recycler.Adapter
 */
open class SimpleRecyclerAdapter<E>(
        context: Context,
        private val layoutId: Int,
        dataSource: MutableList<E> = mutableListOf(),
        private val onBindValue: (holder: SimpleRecyclerAdapter.SimpleViewHolder, position: Int, item: E) -> Unit
) : BasicRecyclerAdapter<E, SimpleRecyclerAdapter.SimpleViewHolder>(
        context, dataSource) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Passes the parent for layout params but does not attach, because RecyclerView attaches
        // the row itself.
        val view = layoutInflater.inflate(layoutId, parent, false)
        return SimpleViewHolder(context, view)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The item is looked up by the position argument, which the callback also
        // receives.
        onBindValue.invoke(holder, position, dataSource[position])
    }

    /**
     * 子类ViewHolder
     */
    open class SimpleViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The id must name a TextView in the row, or the cast throws.
         */
        fun setText(id: Int, text: String) {
            (itemView.findViewById<View>(id) as TextView).text = text
        }

        /**
         * When params are given they format the string resource; with none, the resource is read
         * as is.
         */
        fun setText(id: Int, textId: Int, vararg params: Any) {
            (itemView.findViewById<View>(id) as TextView).text = if (params.isNotEmpty()) context
                .getString(textId, *params) else context.getString(textId)
        }

        /**
         * The id must exist in the row, or the !! throws. The cast to C is unchecked.
         */
        fun <C: View> findViewById(id: Int): C {
            val view: View = itemView.findViewById<View>(id)!!
            return view as C
        }

        fun setImage(
                @IdRes id: Int, uri: Any?, builder: ImageRequest.Builder.() -> Unit = {}): Disposable {
            val imgView = itemView.findViewById<View>(id) as ImageView
            val loader = Coil.imageLoader(imgView.context)
            val requestBuilder = ImageRequest.Builder(imgView.context)
                    .data(uri).target(imgView)
            // The caller's block runs after data and target are set, so it can add options or
            // override them. The returned Disposable can cancel the request.
            builder.invoke(requestBuilder)
            return loader.enqueue(requestBuilder.build())
        }
    }
}
