/*
 * Wraps content in a FrameLayout that can show a loading, empty or error view instead, each
 * inflated during construction from an optional layout attribute. The content view is the last
 * child at the first layout pass. A State picks the one view to show and hides the others. It
 * starts from the init_state attribute, is reapplied on every layout, and changes through the
 * state property. Inline reified helpers turn a placeholder into a generated ViewBinding by
 * calling its static bind method through reflection.
 */
package com.zenvotec.framework.ui.widget.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.zenvotec.framework.R

/**
 * LoaderLayout 是一个可自动切换状态视图的容器
 */
class LoaderLayout : FrameLayout {

    /**
     * Each constructor routes to init, so the placeholder attributes are read whichever overload
     * inflation uses.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    enum class State(
        val value: Int
    ) {
        /**
         * 空态
         */
        Empty(-2),

        /**
         * 错误
         */
        Error(-1),

        /**
         * 无效状态
         */
        None(value = 0),

        /**
         * 加载中
         */
        Loading(value = 1),

        /**
         * 成功
         */
        Succeed(value = 2);

        companion object {
            @JvmStatic
            fun toLoaderState(value: Int): State {
                // Scans the five entries in order; an unmatched value such as 5 returns None,
                // which hides every child.
                for (state in values()) {
                    if (state.value == value) {
                        return state
                    }
                }
                return None
            }
        }

    }

    /**
     * Assigned once, in onLayout; later changes to the children do not replace it.
     */
    var contentView: View? = null
        private set

    var emptyView: View? = null
        get() {
            return field
        }
        private set

    var errorView: View? = null
        private set

    var loadingView: View? = null
        private set

    private var mLoaderMinimumHeight: Int = 0

    /**
     * Edit mode starts at Succeed so previews show the content; at runtime the default is Loading
     * unless init_state says otherwise.
     */
    private var mState = if (isInEditMode) State.Succeed else State.Loading

    private fun init(context: Context?, attrs: AttributeSet?) {
        context?.run {
            val ta = obtainStyledAttributes(attrs, R.styleable.LoaderLayout)
            ta?.run {
                val inflater = LayoutInflater.from(context)
                // -1 means the attribute is absent, and that placeholder stays null.
                var layoutId = getResourceId(R.styleable.LoaderLayout_loading_layout_id, -1)
                if (layoutId != -1) {
                    loadingView = inflater.inflate(layoutId, null, false)
                    // Index 0 puts placeholders before any XML children, which are added after the
                    // constructor, so the content stays last. With all three placeholders the
                    // child order is error, empty, loading.
                    addView(loadingView, 0)
                }
                layoutId = getResourceId(R.styleable.LoaderLayout_empty_layout_id, -1)
                if (layoutId != -1) {
                    val contentView = inflater.inflate(layoutId, null, false)
                    emptyView = contentView
                    addView(contentView, 0)
                }
                layoutId = getResourceId(R.styleable.LoaderLayout_error_layout_id, -1)
                if (layoutId != -1) {
                    val contentView = inflater.inflate(layoutId, null, false)
                    errorView = contentView
                    addView(contentView, 0)
                }
                // Applied after all three inflations so each existing placeholder gets the height;
                // zero or a negative value leaves them unchanged.
                val minimumHeight =
                    getDimensionPixelSize(R.styleable.LoaderLayout_loader_minimum_height, 0)
                if (minimumHeight > 0) {
                    setHolderViewMinimumHeight(minimumHeight)
                }
                // The current mState is the default, so without the attribute the state is
                // unchanged; an unknown int maps to None.
                mState = State.toLoaderState(getInt(R.styleable.LoaderLayout_init_state, mState.value))
                recycle()
            }
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Captured at layout rather than in init because XML children do not exist yet during
        // construction.
        if (contentView == null) {
            contentView = getChildAt(childCount - 1)
        }
        // Reapplying on each pass keeps visibility in step with mState, including the initial
        // state set in init.
        setContentLayoutState(mState)
    }


    var state: State
        get() = mState
        set(value) {
            // Setting the current state again does nothing; a new state updates visibility at once
            // instead of waiting for layout.
            if (value == mState) {
                return
            }
            setContentLayoutState(value)
            mState = value
        }


    /**
     * 设置加载中、空态与错误视图的最小高度
     */
    fun setHolderViewMinimumHeight(height: Int) {
        // Affects only the placeholders that were inflated; the content view's minimum height is
        // untouched.
        loadingView?.minimumHeight = height
        emptyView?.minimumHeight = height
        errorView?.minimumHeight = height
    }

    /**
     * 设置当前状态
     *
     * @param value 当前状态
     */
    private fun setContentLayoutState(value: State) {
        // Each branch makes at most one view VISIBLE and sets the rest to GONE so they take no
        // space. None hides all four, and null views are skipped.
        when (value) {
            State.Loading -> {
                loadingView?.visibility = View.VISIBLE
                errorView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                contentView?.visibility = View.GONE
            }
            State.Error -> {
                errorView?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                contentView?.visibility = View.GONE
            }

            State.Empty -> {
                emptyView?.visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
                errorView?.visibility = View.GONE
                contentView?.visibility = View.GONE
            }
            State.Succeed -> {
                contentView?.visibility = View.VISIBLE
                errorView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
            State.None -> {
                contentView?.visibility = View.GONE
                errorView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
        }

    }

    /**
     * 获取视图绑定对象
     */
    @Throws(Exception::class)
    inline fun <reified B : ViewBinding> getViewBinding(type: ViewType): B {
        // Reified B lets the code reach the generated binding class and invoke its static
        // bind(View) with a null receiver. A null placeholder throws before any reflection, and a
        // class without bind throws NoSuchMethodException.
        val view = when (type) {
            ViewType.Loading -> loadingView
            ViewType.Empty -> emptyView
            ViewType.Error -> errorView
        } ?: throw Exception("错误：映射的视图对象无法存在!")

        val b = B::class.java
        val bindingMethod = b.getDeclaredMethod("bind", View::class.java)
        bindingMethod.isAccessible = true
        return bindingMethod.invoke(null, view) as B
    }

    /**
     * 获取视图绑定对象
     */
    @Throws(Exception::class)
    inline fun <reified B : ViewBinding> loadingViewBinding(): B {
        // Same reflective bind as getViewBinding, fixed to the loading view.
        return loadingView?.let {
            val b = B::class.java
            val bindingMethod = b.getDeclaredMethod("bind", View::class.java)
            bindingMethod.isAccessible = true
            bindingMethod.invoke(null, loadingView) as B
        } ?: throw Exception("错误：映射的视图对象无法存在!")
    }

    /**
     * 获取视图绑定对象
     */
    @Throws(Exception::class)
    inline fun <reified B : ViewBinding> errorViewBinding(): B {
        // As above, for the error view; a null errorView throws instead of binding.
        return errorView?.let {
            val b = B::class.java
            val bindingMethod = b.getDeclaredMethod("bind", View::class.java)
            bindingMethod.isAccessible = true
            bindingMethod.invoke(null, errorView) as B
        } ?: throw Exception("错误：映射的视图对象无法存在!")
    }

    /**
     * 获取视图绑定对象
     */
    @Throws(Exception::class)
    inline fun <reified B : ViewBinding> emptyVewBinding(): B {
        // As above, for the empty view.
        return emptyView?.let {
            val b = B::class.java
            val bindingMethod = b.getDeclaredMethod("bind", View::class.java)
            bindingMethod.isAccessible = true
            bindingMethod.invoke(null, emptyView) as B
        } ?: throw Exception("错误：映射的视图对象无法存在!")
    }

    /**
     * Selects a placeholder for getViewBinding; the content view has no entry.
     */
    enum class ViewType {
        Loading,

        Error,

        Empty
    }

}
