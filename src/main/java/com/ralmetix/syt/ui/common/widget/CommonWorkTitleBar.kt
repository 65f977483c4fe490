/*
 * Draws one row of white status text: the mode label sits at the start, and a flexible spacer
 * pushes three counters (today's records, upload successes, upload failures) to the far end. All
 * four texts use the same font-size resource.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle

import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.fontDimensionResource

@Composable
fun CommonWorkTitleBar(
    modifier: Modifier = Modifier,
    modeName: String = "计时模式",
    todayRecordCount: Int? = 0,
    successCount: Int? = 0,
    failedCount: Int? = 0,
) {
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
                text = "模式：$modeName", style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14),
        )

        )
        // Weight 1f makes the spacer take all the width left over in the Row, which pushes the
        // counters to the end instead of next to the label.
        Spacer(modifier = Modifier.weight(1f))

        Text(
                text = "今日登记次数：${todayRecordCount ?: 0}", style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14),
        )
        )
        // The 12 dp start padding keeps this counter apart from the one before it; the next Text
        // repeats it.
        Text(
                text = "上传成功 ${successCount ?: 0}", style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14),
        ),
                modifier = Modifier.padding(
                        start = dimensionResource(
                                id = R.dimen.dp_12,
                        )
                )
        )
        Text(
                text = "上传失败 ${failedCount ?: 0}", style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(id = R.dimen.sp_14),
        ), modifier = Modifier.padding(
                start = dimensionResource(
                        id = R.dimen.dp_12,
                )
        )
        )
    }
}
