/*
 * Forwards to onClick only when safeTime ms have passed since the last accepted click, which is
 * stored in lastClickTimeDelegate.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * 防重复点击：距上次点击不足 safeTime 毫秒的点击会被忽略
 *
 * @param safeTime 有效时间段，毫秒
 * @param onClick 需要执行的操作
 */
class TagViewNoRippleClick(
    private val safeTime: Long,
    private val lastClickTimeDelegate: MutableState<Long>,
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // With safeTime 500 and the last click at 1000, a click at 1400 is dropped and one at 1500
        // runs.
        if ((currentTimeMillis - safeTime) >= lastClickTimeDelegate.value) {
            // Only accepted clicks move the timestamp, so ignored clicks don't extend the window.
            lastClickTimeDelegate.value = currentTimeMillis
            onClick.invoke()
        } else {
//    在safeTime内重复点击
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
