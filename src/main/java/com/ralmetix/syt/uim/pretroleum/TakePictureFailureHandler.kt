/*
 * Handles a failed capture by closing the current step's camera preview through
 * TakePictureFailureUpdate, then showing a toast asking the user to retry.
 */
package com.ralmetix.syt.uim.pretroleum

import android.content.Context
import com.zenvotec.framework.utils.view.showToastMessage

private class TakePictureFailureHandler(private val viewModel: PetroleumWorkViewModel, private val context: Context, private val isFirstStep: Boolean) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.applyNewState(
            newState = TakePictureFailureUpdate(isFirstStep)
        )
        context.showToastMessage("拍照失败，请重试~")
    }

}
