/*
 * Drops taps on the first image that come too soon after the last accepted one; an accepted tap
 * passes currentTime with lastClickTimeDelegate to accessInvokeLambda2 and reports index 0.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

class ImgClickFirst(
    private val safeTime: Long,
    private val lastClickTimeDelegate: MutableState<Long>,
    private val onImgClickInlined: ((Int) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within safeTime of the previous accepted click
        if (currentTime - safeTime >= PetroleumWorkRecordItemViewKt1.accessInvokeLambda1(lastClickTimeDelegate)) {
            PetroleumWorkRecordItemViewKt1.accessInvokeLambda2(lastClickTimeDelegate, currentTime)
            // If the callback is null, currentTime is still passed on but no index is reported.
            onImgClickInlined?.invoke(0)
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
