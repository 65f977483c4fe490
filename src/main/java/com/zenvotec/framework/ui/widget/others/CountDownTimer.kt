/*
 * Wraps the platform countdown so callers set lambdas instead of subclassing; each tick stores the
 * remaining time and reports it with the starting length.
 */
package com.zenvotec.framework.ui.widget.others

class CountDownTimer(millisInFuture:Long, countDownInterval:Long = 1000):android.os.CountDownTimer(millisInFuture, countDownInterval){

    var totalTime = millisInFuture
    var millisUntilFinished = millisInFuture

    var onProgressEvent:((totalTime:Long, millisUntilFinished:Long)->Unit)? = null
    var onFinishedEvent:(()->Unit)? = null

    /**
     * Evaluates to Unit when no finish handler is set.
     */
    override fun onFinish() =onFinishedEvent?.invoke()?:Unit

    override fun onTick(millisUntilFinished:Long) {
        this.millisUntilFinished = millisUntilFinished
        onProgressEvent?.invoke(totalTime, millisUntilFinished)
    }
}
