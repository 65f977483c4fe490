/*
 * Holds one Composable lambda with a BoxScope receiver whose body is empty, so it adds nothing to
 * the Box it runs in.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * 渣土车签到页面使用的 Composable lambda
 * */
object MuckCarsCheckInPageComposables {
    internal val lambda1: @Composable BoxScope.() -> Unit = {
    }
}
