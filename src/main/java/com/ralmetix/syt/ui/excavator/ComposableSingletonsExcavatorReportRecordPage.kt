/*
 * Holds two fixed composable blocks for the excavator report record screen. One fills a box with
 * ExcavatorReportRecordContentView. The other renders a list item as a skeleton
 * ExcavatorReportRecordItemView.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralmetix.syt.ui.excavator.widget.ExcavatorReportRecordItemView

internal object ComposableSingletonsExcavatorReportRecordPageKt {
    internal val `lambda_1` : @Composable() (BoxScope.() -> Unit) = { ExcavatorReportRecordContentView(modifier = Modifier.fillMaxSize()) }
    /**
     * The position argument is ignored, so every item drawn by this block is an identical
     * placeholder.
     */
    internal val `lambda_2` : @Composable() (LazyItemScope.(position: Int) -> Unit) = {
        ExcavatorReportRecordItemView(
            isSkeleton = true
        )
        }
}
