/*
 * Shows a read-only screen that lists petroleum settings taken from the view model's UI state. The
 * public composable collects that state, wraps the content in a page with a title bar whose back
 * action pops the navigation stack, and builds an ordered list of title/value pairs. A private
 * overload turns each pair into a row. Each row's title is both the label shown and the key passed
 * to PetroleumConfigFactory.get, which supplies the composable that renders the value.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * 油料配置页面: shows the petroleum settings of the stored config (read-only).
 */
@Composable
fun PetroleumSettingsPage(
    navController: NavHostController = rememberNavController(),
    viewModel: PetroleumSettingsViewModel = hiltViewModel(),
) {
    // The delegated state recomposes the page whenever uiState emits, so the rows always show the
    // latest flags.
    val uiState by viewModel.uiState.collectAsState()
    Page(
        scaffoldBackgroundColor = with(ShunYunTongTheme) { colors.pageBackgroundColor },
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "油料配置",
                onNavigationBack = { navController.popBackStack() },
            )
        },
    ) {
        // Only the private overload takes a configSource parameter, so this call resolves to it
        // and does not recurse. List order is row order. The first two flags go through flagText,
        // while allowZeroPetroleumValue is passed as it stands, so it must already be a String.
        PetroleumSettingsPage(
            configSource = listOf(
                PetroleumConfigFactory.TITLE_RETAKE_PHOTO to PetroleumConfigFactory.flagText(uiState.allowRetakePhoto),
                PetroleumConfigFactory.TITLE_DELETE_RECORD to PetroleumConfigFactory.flagText(uiState.allowDeleteRecord),
                PetroleumConfigFactory.TITLE_START_VOLUME to uiState.allowZeroPetroleumValue,
            )
        )
    }
}

/**
 * Items carry no explicit key, so rows are tracked by position. Duplicate titles simply produce
 * duplicate rows.
 */
@Composable
private fun PetroleumSettingsPage(
    configSource: List<Pair<String, String>>,
) {
    // 内部的子Column垂直可滚动
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // 配置项列表
        items(configSource) { pair ->
            ConfigItem(
                view = PetroleumConfigFactory.get(pair.first),
                nickname = pair.second,
                title = pair.first,
            )
        }
    }
}

/**
 * One settings row: the title at the start and the value view built for it at the end.
 */
@Composable
private fun ConfigItem(
    view: @Composable (nickname: String) -> Unit,
    nickname: String,
    title: String,
) {
    // Modifier order matters here. The top padding comes before the background, so a 2dp strip of
    // page background separates the rows. The horizontal padding comes after the background, so it
    // stays inside the white 48dp row.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_2))
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48))
            .background(Color.White)
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
                fontWeight = FontWeight.Bold,
            ),
        )
        // SpaceBetween pushes the value view to the end of the row, opposite the title.
        view(nickname)
    }
}
