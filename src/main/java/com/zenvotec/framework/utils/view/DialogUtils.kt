/*
 * Shows or dismisses a Dialog only when its current visibility calls for it.
 */
package com.zenvotec.framework.utils.view

import android.app.Dialog

/**
 * 显示Dialog
 * */
fun Dialog.showDialog() {
    if (!this.isShowing)
        this.show()
}

/**
 * 收起Dialog
 * */
fun Dialog.dismissDialog() {
    if (this.isShowing)
        this.dismiss()
}
