/*
 * Reads screen and system-bar sizes from resources, the theme and the window manager, and builds
 * shareable file Uris. Each function is independent and reads the Context it is given. Lookups
 * that can fail return 0 rather than throw.
 */
package com.zenvotec.framework.utils.app

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.FileProvider
import java.io.File

/**
 * 描述：应用相关的工具（状态栏、标题栏、屏幕尺寸、文件Uri）
 */
object AppUtils {

    /**
     * 状态栏高度（px）
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks the value up by name in the framework's resources. An id of 0 means the name was
        // not found.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * 标题栏（ActionBar）高度（px）
     */
    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val typedValue = TypedValue()
        // resolveAttribute is false when the theme does not define actionBarSize, so the result is
        // 0.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // The attribute holds a complex dimension, such as a value in dp, that must be
            // converted with the current display metrics.
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else 0
    }

    /**
     * 屏幕宽度（px）
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        // This is the width of the current resources' display metrics. It is not measured from the
        // window.
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 屏幕真实高度（px，包含系统栏）
     */
    @JvmStatic
    fun getScreenRealHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 added WindowMetrics. Below that the deprecated Display.getRealMetrics gives the
        // full physical height.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            metrics.heightPixels
        }
    }

    /**
     * 文件的共享Uri，通过应用的FileProvider（authority：包名 + ".fileprovider"）提供
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
