/*
 * Keeps two ready-made Composable lambdas as values in one object: one for Box content and one for
 * lazy list rows.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralmetix.syt.ui.muckcars.widget.MuckCarsCheckInRecordItemView

/**
 * 渣土车签到记录页面使用的 Composable lambda
 * */
object MuckCarsCheckInRecordPageComposables {
    /**
     * The content view takes the full size of the enclosing Box.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        CheckInRecordContentView(modifier = Modifier.fillMaxSize())
    }
    
    /**
     * The Int item index is ignored, so every row it draws is the same skeleton record item
     * whatever its position.
     */
    internal val lambda2: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        MuckCarsCheckInRecordItemView(
            isSkeleton = true
        )
    }
}
