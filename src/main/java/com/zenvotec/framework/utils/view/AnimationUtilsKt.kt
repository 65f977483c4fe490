package com.zenvotec.framework.utils.view

/**
 * 动画资源对（进入动画, 退出动画）中的进入动画
 */
fun Pair<Int, Int>.getEnterAnimationId(): Int = first

/**
 * 动画资源对（进入动画, 退出动画）中的退出动画
 */
fun Pair<Int, Int>.getExitAnimationId(): Int = second
