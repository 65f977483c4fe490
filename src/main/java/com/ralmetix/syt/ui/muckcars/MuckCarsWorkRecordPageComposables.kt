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

import com.ralmetix.syt.ui.muckcars.widget.MuckCarsWorkRecordItemView

/**
 * 渣土车工作记录页面使用的 Composable lambda
 * */
object MuckCarsWorkRecordPageComposables {
    /**
     * The work record content view takes the full size of the enclosing Box.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        WorkRecordContentView(modifier = Modifier.fillMaxSize())
    }
    
    /**
     * The Int item index is discarded, so each row drawn is an identical skeleton work record
     * item.
     */
    internal val lambda2: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        MuckCarsWorkRecordItemView(
            isSkeleton = true
        )
    }
}
