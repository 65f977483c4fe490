/*
 * Fires a callback over and over after random delays. Each start builds a fresh random countdown.
 * When that countdown finishes, the callback runs, and a new countdown starts if the finished one
 * is still the current one. cancel drops the current countdown, which also ends the chain.
 */
package com.zenvotec.framework.ui.widget.others

/**
 * 定时器：指定时间触发，时间范围随机
 */
class RandomTimer(private val maxMillisInFuture:Long, private val minMillisInFuture:Long, val interval:Long = 1000) {

    private var mCountDownTimer:RandomCountDownTimer? = null

    var onTimerTick:(()->Unit)? = null

    fun start(){
        cancel()

        val timer = RandomCountDownTimer(maxMillisInFuture, minMillisInFuture, interval)
        mCountDownTimer = timer
        // The identity check blocks the restart when the callback itself called cancel or start,
        // so a second chain never begins.
        mCountDownTimer?.onFinishedEvent = { onTimerTick?.invoke();if (mCountDownTimer === timer) start() }

        mCountDownTimer?.start()
    }

    fun cancel(){
        mCountDownTimer?.apply { cancel() }

        mCountDownTimer = null
    }


    companion object{
        @JvmStatic
        fun newInstance(maxMillisInFuture:Long, minMillisInFuture:Long, interval:Long = 1000):RandomTimer{
            return RandomTimer(maxMillisInFuture, minMillisInFuture, interval)
        }
    }
}
