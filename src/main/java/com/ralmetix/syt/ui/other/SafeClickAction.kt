/*
 * Throttles a click callback through shared state, running it only after safeTime milliseconds
 * since the last accepted click.
 */
package com.ralmetix.syt.ui.other

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

class SafeClickAction(
    private val safeTime:Long,
    private val lastClickTimeDelegate:MutableState<Long>,
    private val onClick:()->Unit):()->Unit{
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimeDelegate.value

        // With safeTime 500 and last click 1000, a call at 1400 is only logged.
        if(currentTime-safeTime>=lastClickTime){
            lastClickTimeDelegate.value = currentTime
            onClick.invoke()
        }else{
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
