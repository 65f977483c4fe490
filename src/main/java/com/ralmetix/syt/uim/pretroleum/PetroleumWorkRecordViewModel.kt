/*
 * Tracks whether an image preview overlay is visible and which callback supplies its parameters,
 * and hands out one ViewModelStore per page index, kept in a map and cleared together in
 * onCleared.
 */
package com.ralmetix.syt.uim.pretroleum

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ralmetix.syt.uim.base.BaseViewModel
import javax.inject.Inject

class PetroleumWorkRecordViewModel @Inject constructor(
) : BaseViewModel<PetroleumWorkRecordViewModel.UIState>() {

    ///ViewModelStoreOwner每页面构造一个
    private val viewModelStores = mutableMapOf<Int, ViewModelStore>()

    /**
     * Each call returns a new owner object, but stores are keyed by page, so calls for the same
     * page share one store, created lazily on first access.
     */
    fun getViewModelStoreOwner(page: Int): ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = viewModelStores.getOrPut(page) { ViewModelStore() }
    }

    data class UIState(
        var isImgPreviewVisible: Boolean = false,
        var onProvideImageParams: (() -> Pair<Int, List<String?>>)? = null,
    ) : BaseViewModel.UIState

    override fun initialState(): UIState {
        return UIState()
    }

    /**
     * copy() is shallow, so the callback reference is shared with the previous state.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    //显示图片预览浮层
    fun showImagePreviewOverlay(funcProvide: () -> Pair<Int, List<String?>>) {
        applyNewState {
            onProvideImageParams = funcProvide
            isImgPreviewVisible = true
        }
    }

    //隐藏图片预览浮层
    fun dismissImagePreviewOverlay() {
        applyNewState {
            isImgPreviewVisible = false
            // Dropping the callback releases whatever the lambda captured.
            onProvideImageParams = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing each store clears the view models created for every page.
        viewModelStores.values.forEach {
            it.clear()
        }
    }
}
