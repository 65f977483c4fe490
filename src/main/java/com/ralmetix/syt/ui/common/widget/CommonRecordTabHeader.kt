/*
 * Draws a white three-tab header whose labels mean "all", "uploaded successfully" and "pending
 * upload", each with an optional red count badge. CommonRecordTabHeader holds no selection state:
 * the caller passes selectedTabIndex and receives the tapped index through onTabClick, so the
 * caller must feed the new index back in for the selection to move. Each tab's label and count are
 * drawn by TabItemView.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme.textSecondaryColor
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.zenvotec.framework.utils.number.toReservedDecimal

// 自定义样式 TabRow
@Composable
fun CommonRecordTabHeader(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    allCount: Int? = 0,
    successUploadCount: Int? = 0,
    failedUploadCount: Int? = 0,
    onTabClick: (Int) -> Unit
) {
    // selectedTabIndex must be 0, 1 or 2, because the indicator reads tabPositions at that index
    // and there are exactly three tabs.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = ShunYunTongTheme.colors.primary)
        }
    ) {
        // The order of this array fixes the indexes passed to onTabClick and the count chosen for
        // each tab below.
        val tabNames = arrayOf("全部", "上传成功", "待上传")
        tabNames.forEachIndexed { index, tabText ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabClick(index) },
                selectedContentColor = ShunYunTongTheme.colors.primary,
                unselectedContentColor = Color.White,
                modifier = Modifier.heightIn(min = dimensionResource(id = R.dimen.dp_40)),
                content = {
                    val num = when (index) {
                        // Index 0 shows allCount, index 1 shows successUploadCount, and any other
                        // index, which is only 2 here, shows failedUploadCount.
                        0 -> allCount
                        1 -> successUploadCount
                        else -> failedUploadCount
                    }
                    TabItemView(tabText = tabText, numCount = num)
                },
            )
        }
    }
}

/**
 * 自定义实现 Tab 内容
 */
@Composable
private fun TabItemView(
    modifier: Modifier = Modifier,
    tabText: String,
    numCount: Int? = 0,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label keeps the theme's secondary text color whether or not its tab is selected, so
        // the selected and unselected content colors set on the Tab do not show through here.
        Text(
            text = tabText,
            style = TextStyle(
                color = ShunYunTongTheme.colors.textSecondaryColor,
                fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )
        // num
        if (numCount != null && numCount > 0) {
            // A null, zero or negative count shows no badge. Counts from 1000 to 9999 are divided
            // by 1000 and get a "k" suffix, so 1234 becomes 1.234 before toReservedDecimal(2).
            // Counts from 10000 up are divided by 10000 and get a "w" suffix, so 12345 becomes
            // 1.2345. Counts below 1000 are shown as they are.
            Text(
                text = if (numCount in 1000..9999) {
                    (numCount / 1000.0).toReservedDecimal(2) + "k"
                } else if (numCount >= 10000) {
                    (numCount / 10000.0).toReservedDecimal(2) + "w"
                } else {
                    "$numCount"
                },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_5),
                        vertical = dimensionResource(R.dimen.dp_1)
                    ),
                style = TextStyle(
                    color = Color.Red.copy(0.8F), fontSize = fontDimensionResource(R.dimen.sp_13)
                ),
            )
        }
    }
}

/**
 * 预览静态视图
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSampleView() {
    // Sample counts 100, 44 and 2 are all below 1000, so the preview shows them unabbreviated; the
    // click callback does nothing.
    CommonRecordTabHeader(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.dp_40)),
        selectedTabIndex = 0,
        allCount = 100,
        successUploadCount = 44,
        failedUploadCount = 2,
        onTabClick = { index: Int -> /*切换回调*/ },
    )
}
