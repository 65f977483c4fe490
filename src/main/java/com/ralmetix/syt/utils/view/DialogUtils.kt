package com.ralmetix.syt.utils.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenvotec.framework.utils.app.HiLogger

/**
 * 显示一个可从 FragmentActivity 中调用的对话框片段。
 *
 * @param T 对话框片段的类型，必须是 [DialogFragment] 的子类。
 * @param onCreate 一个用于创建 [T] 类型对话框片段的 lambda 函数。
 * @param onApply 一个可选的 lambda 函数，在创建对话框片段后被调用，
 *                用于对对话框片段进行额外的配置。
 * @param tag 用于显示对话框片段的标签，默认为 [T] 的类名。
 * @return 如果成功显示对话框片段，则返回该对话框片段实例；否则返回 null。
 */
inline fun <reified T : DialogFragment> FragmentActivity.showDialogFragment(onCreate: () -> T, onApply: T.() -> Unit = {}, tag: String = T::class.java.simpleName) = try {
    // A fragment already under this tag but of another type makes this cast throw, so nothing is
    // shown and null is returned.
    val historyFragment = supportFragmentManager.findFragmentByTag(tag) as T?
    // 先移除已存在的同标签弹窗
    historyFragment?.let{
        supportFragmentManager.beginTransaction().run{
            remove(it)
            // Removal commits synchronously so it completes before show() adds the new dialog
            // under the same tag.
            commitNowAllowingStateLoss()
        }
    }
    // onApply runs before show(), so its configuration is in place when the fragment is added.
    onCreate().apply(onApply).apply {
        show(supportFragmentManager, tag)
    }
} catch (e: Exception){
    HiLogger.singleton().printStackTrace(e)
    null
}
/**
 * Show a dialog from a Fragment.
 */
inline fun <reified T : DialogFragment> Fragment.showDialogFragment(onCreate: () -> T, onApply: T.() -> Unit = {}, tag: String = T::class.java.simpleName) = requireActivity().run{
    // requireActivity() runs outside this try, so a detached fragment throws instead of returning
    // null; dialogs go to the activity's fragment manager.
    try {
        val historyFragment = this.supportFragmentManager.findFragmentByTag(tag) as T?
        // 先移除已存在的同标签弹窗
        historyFragment?.let{
            this.supportFragmentManager.beginTransaction().run{
                remove(it)
                commitNowAllowingStateLoss()
            }
        }
        onCreate().apply(onApply).apply {
            show(this@run.supportFragmentManager, tag)
        }
    } catch (e: Exception){
        HiLogger.singleton().printStackTrace(e)
        null
    }
}
