package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.runtime.MutableState

/**
 * Read and write the remembered last-click time of the first photo slot, for [ImgClickFirst].
 */
internal object PetroleumWorkRecordItemViewKt1 {
    fun accessInvokeLambda1(lastClickTime: MutableState<Long>): Long = lastClickTime.value

    fun accessInvokeLambda2(lastClickTime: MutableState<Long>, value: Long) {
        lastClickTime.value = value
    }
}

/**
 * Read and write the remembered last-click time of the second photo slot, for [ImgClickSecond].
 */
internal object PetroleumWorkRecordItemViewKt2 {
    fun accessInvokeLambda1(lastClickTime: MutableState<Long>): Long = lastClickTime.value

    fun accessInvokeLambda2(lastClickTime: MutableState<Long>, value: Long) {
        lastClickTime.value = value
    }
}
