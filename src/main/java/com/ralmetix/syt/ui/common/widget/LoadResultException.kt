/*
 * Load outcomes thrown as errors: NoData carries a default message, while Failed needs one.
 */
package com.ralmetix.syt.ui.common.widget

sealed class LoadResultException(override val message: String) : Throwable(message) {
    class NoData(message: String = "暂无数据") : LoadResultException(message)
    class Failed(message: String) : LoadResultException(message)
}
