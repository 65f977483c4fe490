/*
 * Renders the muck-car settings as four fixed, read-only rows. The page collects the view model's
 * UI state, and each state change recomposes the rows with new values. Numeric spans are shown
 * with a seconds suffix, and the two mode fields are mapped to on/off and allow/deny words.
 * ConfigItemView draws each row in a white 48 dp band, with the bold title at the start and the
 * value at the end.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * 渣车配置页：展示当前渣车配置（定位、拍照间隔等），只读。
 */
@Composable
fun MuckCarsSettingsPage(
    controller: NavHostController = rememberNavController(),
    model: MuckCarsSettingsViewModel = hiltViewModel(),
) {
    // Collected outside Page so the body lambda can read uiState; every new state triggers
    // recomposition.
    val uiState by model.uiState.collectAsState()
    Page(
        scaffoldBackgroundColor = with(ShunYunTongTheme) { colors.pageBackgroundColor },
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "渣车配置",
                onNavigationBack = { controller.popBackStack() }
            )
        },
    ) {
        // A plain Column is enough for four fixed rows; the 2 dp spacing lets the scaffold's page
        // background show between the white rows.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2))
        ) {
            // A span of 15, for example, is shown as "15秒".
            ConfigItemView("定位间隔", "${uiState.geoLocationSpanTime}秒")
            ConfigItemView("拍照间隔", "${uiState.takePictureSpanTime}秒")
            // Only mode 1 shows "开启"; 0 or any other value shows "关闭".
            ConfigItemView("定位记录", if (uiState.geoLocationRecordMode == 1) "开启" else "关闭")
            ConfigItemView("删除记录图片", if (uiState.allowDeleteImgFromRecord) "允许" else "不允许")
        }
    }
}

@Composable
private fun ConfigItemView(title: String, value: String) {
    // The height is fixed at 48 dp, so the row does not grow with its text. contentAlignment
    // places the children at the vertical centre and the start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48))
            .background(Color.White)
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14),
                fontWeight = FontWeight.Bold
            )
        )
        // align overrides the Box's CenterStart for this child only, which pushes the value to the
        // end while the title stays at the start. Both texts share the Box, so they are layered
        // rather than laid out side by side.
        Text(
            text = value,
            modifier = Modifier.align(Alignment.CenterEnd),
            style = TextStyle(
                color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                fontSize = fontDimensionResource(R.dimen.sp_14)
            )
        )
    }
}
