package com.zenvotec.framework.utils.view

import android.graphics.Color

/**
 * 说明：系统栏样式
 * */
data class SystemBarStyleConfig(
    /**
     * 状态栏背景颜色
     * */
    var statusBarColor: Int,
    /**
     * 是否为暗色状态栏图标
     * */
    var isStatusBarDarkIcons: Boolean = (Color.luminance(statusBarColor) > 0.5f),
    /**
     * 导航栏背景颜色
     * */
    var navigationBarColor: Int = Color.WHITE,
    /**
     * 是否为暗色导航栏图标
     * */
    var isNavigationBarDarkIcons: Boolean = (Color.luminance(navigationBarColor) > 0.5f)
)
