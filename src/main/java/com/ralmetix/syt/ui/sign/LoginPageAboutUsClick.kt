/*
 * Wraps an about-us callback as a no-argument function that ignores clicks arriving within
 * safeTime milliseconds of the last accepted click, whose time the caller supplies.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * 防重复点击：点击时进入关于我们
 */
class LoginPageAboutUsClick constructor(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onAboutUsClick: () -> Unit
): () -> Unit {

    override operator fun invoke() {

        val currTime = System.currentTimeMillis()
        // With safeTime 500 and the last accepted click at 1000, a click at 1400 is logged and
        // dropped, while one at 1500 passes.
        if (currTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = currTime
            onAboutUsClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
