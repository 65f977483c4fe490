/*
 * Holds fixed composable content blocks for the excavator report screen as values of one object,
 * so each block is built once and then reused. Both take a ColumnScope receiver. One draws
 * nothing. The other stacks zeroed upload counters, a report info view, a submit button and a row
 * of two buttons, all wired to one no-op action.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralmetix.syt.R

internal object ComposableSingletonsExcavatorReportPageKt {
    internal val `lambda_1` : @Composable() (ColumnScope.() -> Unit) = { }
    /**
     * Every element below the counters fills 90% of the column width, and the gaps come from the
     * dp_12, dp_38 and dp_16 dimension resources.
     */
    internal val `lambda_2` : @Composable() (ColumnScope.() -> Unit) = {
        val innerPadding = dimensionResource(R.dimen.dp_12)
        val action: () -> Unit = { }
        UploadInfoView(
            modifier = Modifier.padding(top = innerPadding),
            gpsCount = 0,
            failCount = 0,
            uploadedCount = 0
        )
        ReportInfoView(
            modifier = Modifier.padding(top = innerPadding).fillMaxWidth(0.9f)
        ) {
                // This trailing lambda and all three buttons call the same empty action, so no tap
                // changes anything.
                action()
            }
        TextRoundButton(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_38))
                .fillMaxWidth(0.9f)
                .height(dimensionResource(R.dimen.dp_48)),
            text = "提交数据",
            onClick = action
        )
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16))
                .fillMaxWidth(0.9f),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) on both buttons, the row's width left after the dp_12 gap is split
            // evenly between them.
            TextRoundButton(
                modifier = Modifier.weight(1f).height(dimensionResource(R.dimen.dp_48)),
                text = "返回首页",
                onClick = action
            )
            TextRoundButton(
                modifier = Modifier.weight(1f).height(dimensionResource(R.dimen.dp_48)),
                text = "查看记录",
                onClick = action
            )
        }
        }
}
