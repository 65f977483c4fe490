/*
 * Picks a random countdown length once, when built: min plus a whole number below (max minus min
 * plus 1000), so min 2000 and max 5000 give 2000 to 5999 ms; only the finish is reported.
 */
package com.zenvotec.framework.ui.widget.others

/**
 * 随机生成计时
 * millisInFutureMax 最大计时
 * millisInFutureMin 最小计时
 */
internal class RandomCountDownTimer(millisInFutureMax:Long, millisInFutureMin:Long, countDownInterval:Long = 1000):android.os.CountDownTimer(
    millisInFutureMin + Math.floor(Math.random() * (millisInFutureMax - millisInFutureMin + 1000)).toLong(),countDownInterval) {
    var onProgressEvent:((totalTime:Long, millisUntilFinished:Long)->Unit)? = null
    var onFinishedEvent:(()->Unit)? = null

    override fun onFinish() =onFinishedEvent?.invoke()?:Unit

    override fun onTick(millisUntilFinished:Long) { }
}
