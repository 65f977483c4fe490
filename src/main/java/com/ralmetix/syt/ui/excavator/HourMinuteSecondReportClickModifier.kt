/*
 * Attaches a debounced click handler with a ripple to a modifier, and reports the
 * hour-minute-second work-time report type through onChooseReportType when a tap is accepted. It
 * must run inside composition. It opens an outer replaceable group and keeps a last-trigger time
 * and an interaction source as remembered values, so they persist across recompositions. It closes
 * the group before returning the wrapped modifier. Only taps at least safeTime milliseconds after
 * the last accepted tap fire the callback.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.zenvotec.framework.utils.app.HiLogger

class HourMinuteSecondReportClickModifier(
    private val rippleUnbounded: Boolean,
    private val rippleRadius: Dp,
    private val rippleColor: Color,
    private val safeTime: Long,
    private val onChooseReportType: (ExcavatorWorkTimeType) -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int
    ): Modifier {
        composer.startReplaceableGroup(-2129106175)

        if (isTraceInProgress()) {
            traceEventStart(-2129106175, i, -1, "com.ralmetix.syt.utils.view.click.<anonymous> (ComposeUtils.kt:142)")
        }

        composer.startReplaceableGroup(-492369756)
        sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
        var mLastTriggerTime = composer.rememberedValue()
        if (mLastTriggerTime == Composer.Empty) {
            mLastTriggerTime = mutableStateOf(0L)
            composer.updateRememberedValue(mLastTriggerTime)
        }

        composer.endReplaceableGroup()
        // The slot holds the MutableState stored just above, so this cast holds only as long as
        // the remembered blocks keep their order.
        val last = mLastTriggerTime as MutableState<Long>

        composer.startReplaceableGroup(-492369756)
        sourceInformation(composer, "CC(remember):Composables.kt#9igjgp")
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }

        composer.endReplaceableGroup()
        val modifierNew = modifier.clickable(interactionSource = interactionSource as MutableInteractionSource, indication = ripple(
            bounded = !rippleUnbounded,//有界的 水波纹效果是被控制在组件内的。无界的 水波纹效果是弥漫在整个屏幕内的。
            radius = rippleRadius,//水纹效果扩散半径
            color = rippleColor)//扩散水纹的颜色 如果color为Color.Unspecified 颜色就取自主题LocalContentColor
        ) {
            // 通过系统当前的时间 来减去上一次防抖动的时间
            val current = System.currentTimeMillis()
            // Example with safeTime 300: after an accepted tap at 5000, a tap at 5200 gives 4900
            // and is dropped, while a tap at 5400 gives 5100 and fires.
            if (current - safeTime >= last.value) {//大于防抖动的时间
                last.value = current//重新记录当前时间
                //满足点击条件 操作       其他操作
                onChooseReportType(ExcavatorWorkTimeType.HourMinuteSecond)
            }else{//小于防抖动时间 则不执行操作
                // Dropped taps do not touch the timestamp, so the window counts from the last
                // accepted tap.
                HiLogger.singleton().info("您重复点击啦！")
            }

        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }

        // Closes the outer group opened on entry; the start and end calls must stay balanced.
        composer.endReplaceableGroup()

        return modifierNew
    }

}
