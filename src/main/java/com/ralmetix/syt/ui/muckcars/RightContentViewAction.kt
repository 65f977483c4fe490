/*
 * Invoking it does nothing; it serves as a default no-op callback.
 */
package com.ralmetix.syt.ui.muckcars

// 默认的空操作
private object RightContentViewAction: () -> Unit {
    override fun invoke() {

    }
}
