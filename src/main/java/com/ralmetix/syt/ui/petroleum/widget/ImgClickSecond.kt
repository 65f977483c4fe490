/*
 * Filters repeat taps on the second image the same way: a tap passes once safeTime ms have gone
 * by, measured against the value read from lastClickTimeDelegate, and then reports index 1.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

class ImgClickSecond(
    private val safeTime: Long,
    private val lastClickTimeDelegate: MutableState<Long>,
    private val onImgClickInlined: ((Int) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within safeTime of the previous accepted click
        if (currentTime - safeTime >= PetroleumWorkRecordItemViewKt2.accessInvokeLambda1(lastClickTimeDelegate)) {
            PetroleumWorkRecordItemViewKt2.accessInvokeLambda2(lastClickTimeDelegate, currentTime)
            onImgClickInlined?.invoke(1)
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
