/*
 * Lets a dialog's window draw behind the status and navigation bars.
 */
package com.zenvotec.framework.utils.view

import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

/**
 * 对话框全屏模式：内容延伸到状态栏与导航栏之下（系统栏背景由调用方设为透明）
 */
fun setFullScreenMode(dialogFragment: DialogFragment) {
    // The call does nothing when the dialog or its window does not exist, as before the dialog is
    // created.
    val window = dialogFragment.dialog?.window ?: return
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The window paints the system bar background colours only when this flag is set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
}
