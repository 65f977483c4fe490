/*
 * Handles a finished capture by storing the file, which may be null, through
 * TakePictureSuccessUpdate for the current step, then shows a success toast.
 */
package com.ralmetix.syt.uim.pretroleum

import android.content.Context
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File

private class TakePictureSuccessHandler(private val viewModel: PetroleumWorkViewModel, private val context: Context, private val isFirstStep: Boolean) : (File?) -> Unit {

    override fun invoke(file: File?) {
        viewModel.applyNewState(
            newState = TakePictureSuccessUpdate(isFirstStep, viewModel, file)
        )
        context.showToastMessage("拍照成功！")
    }

}
