/*
 * Shows the excavator configuration as a read-only list. The page collects the view model's UI
 * state and turns three of its fields into title and display-value pairs. It hands those pairs to
 * ConfigItemsScope, which builds the LazyColumn content. The title bar's back action pops the
 * navigation stack. ExcavatorConfigItem lays out one title and one value in a white row, with the
 * value in the accent colour.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * 挖机-配置页: 显示服务器下发的挖机作业配置
 */
@Composable
fun ExcavatorSettingsPage(
    navController: NavHostController = rememberNavController(),
    viewModel: ExcavatorSettingsViewModel = hiltViewModel(),
) = Page(
    topBar = {
        CommonTitleBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(getStatusBarMaxHeightDp())
                .background(ShunYunTongTheme.colors.primary)
                .statusBarsPadding(),
            title = "挖机配置",
            onNavigationBack = { navController.popBackStack() },
        )
    }
) {
    // Reading the state through a delegate subscribes this content to the state flow, so each new
    // UI state recomposes the list with fresh values.
    val uiState by viewModel.uiState.collectAsState()
    // List order is display order. Numbers get a seconds suffix, so 30 becomes "30秒"; the flag
    // becomes "是" when true and "否" otherwise.
    val configSource = listOf(
        "计次拍照间隔" to "${uiState.timesWorkTakePictureSpanTime}秒",
        "计时抓拍间隔" to "${uiState.timeWorkTakePictureSpanTime}秒",
        "允许删除记录图片" to if (uiState.allowDeletePictureFromRecord) "是" else "否",
    )
    // The 1 dp spacing leaves the page background visible between items; each recomposition builds
    // a new configSource and passes it to ConfigItemsScope.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_1)),
        content = ConfigItemsScope(configSource)
    )
}

/**
 * 配置项: 标题在左, 配置值在右
 */
@Composable
internal fun ExcavatorConfigItem(title: String, value: String) {
    // SpaceBetween pins the title to the start and the value to the end, and 16 dp padding
    // surrounds both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One style serves both texts; the value's copy changes only the colour, so both keep the
        // 15 sp size.
        val style = TextStyle(
            color = colorResource(R.color.text_primary_color),
            fontSize = fontDimensionResource(R.dimen.sp_15)
        )
        Text(text = title, style = style)
        Text(text = value, style = style.copy(color = colorResource(R.color.theme_accent_color)))
    }
}
