/*
 * Once an extra image is compressed, applies it to the UI state via ExtraImageFileUpdate without
 * launching a new coroutine, then runs the caller's completion callback.
 */
package com.ralmetix.syt.uim.pretroleum

import com.ralmetix.syt.uim.base.BaseViewModel
import java.io.File

private suspend fun PetroleumWorkViewModel.handleExtraImageCompressResult(model: BaseViewModel<PetroleumWorkViewModel.UIState>, file: File, inputImgIndex: Int, onCompleted: suspend PetroleumWorkViewModel.() -> Unit) {
    model.applyNewState(
        workInViewModelScope = false, // already inside the compression coroutine
        newState = ExtraImageFileUpdate(inputImgIndex, file)
    )
    onCompleted()
}
