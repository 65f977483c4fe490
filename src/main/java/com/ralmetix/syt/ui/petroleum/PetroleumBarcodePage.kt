/*
 * Shows a page with a fueling QR code for the current account. When the type changes, the page
 * asks the view model to build the code. It then draws from the view model's uiState flow: an
 * optional account header, then either the code bitmap or a loading placeholder, then a
 * description line. When the page leaves composition, it recycles the bitmap and clears it from
 * the view model's state, so the recycled bitmap is not drawn again.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.ui.common.widget.CommonUserInfoView
import com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.pixel2dip

/**
 * type may be null and is passed unchanged to generateInformation. The navController and viewModel
 * defaults are used only when the caller passes none.
 */
@Composable
fun PetroleumBarcodePage(
    type: Int? = 1,  // 传入码型
    // 设计时不会生效
    navController: NavHostController = rememberNavController(),
    viewModel: PetroleumBarcodeViewModel = hiltViewModel(),  // 设计时不会生效
) {
    // The title bar fills the top slot of Page. Its height comes from getStatusBarMaxHeightDp, and
    // statusBarsPadding moves its content below the status bar. Pressing back pops the navigation
    // stack.
    Page(
        topBar = {
            CommonTitleBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "加油二维码",
                onNavigationBack = { navController.popBackStack() },
            )
        },
    ) {
        val paddingMedium = dimensionResource(R.dimen.dp_12)
        // Delegating to collectAsState makes the page recompose every time the view model emits a
        // new state.
        val uiState by viewModel.uiState.collectAsState()  // 页面状态

        // Because the effect is keyed on type, the code is generated on first composition and
        // again only when type changes, not on every recomposition.
        LaunchedEffect(type) {
            viewModel.generateInformation(type)
        }

        // Because the effect is keyed on Unit, onDispose runs once, when the page leaves
        // composition. Reading uiState there goes through the state delegate, so it sees the
        // latest emitted state.
        DisposableEffect(Unit) {
            onDispose {  // 页面销毁时回收二维码Bitmap占用的内存空间
                if (uiState.barcodeBitmap != null) {
                    // 二维码未被回收
                    if (uiState.barcodeBitmap?.isRecycled != true) {
                        uiState.barcodeBitmap?.recycle()
                        uiState.barcodeBitmap = null
                    }
                    // 告知ViewModel二维码已被回收
                    viewModel.applyNewState {
                        barcodeBitmap = null
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 展示用户名
            if (LocalInspectionMode.current || !uiState.accountName.isNullOrEmpty()) {  // 设计阶段始终展示
                CommonUserInfoView(
                    modifier = Modifier
                        .padding(paddingMedium)
                        .fillMaxWidth(),
                    userAccount = uiState.accountName,
                    avatarIconTintColor = ShunYunTongTheme.colors.primary,
                )
                // This is a 2dp divider line under the user header.
                Box(
                    modifier = Modifier
                        .padding(horizontal = paddingMedium, vertical = 0.dp)
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(color = Color(0xFFF0F0F0)),
                )
            }
            // The !! uses below depend on this null check, which reads the same state value.
            if (uiState.barcodeBitmap != null) {
                Image(
                    bitmap = uiState.barcodeBitmap!!.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = paddingMedium * 1.5f)
                        .width(pixel2dip(uiState.barcodeBitmap!!.width))
                        .aspectRatio(1f)
                        .border(
                            width = 2.dp,
                            color = with(ShunYunTongTheme) { colors.pageBackgroundColor },  // 页面背景色边框
                        ),
                    contentScale = ContentScale.FillBounds,
                )
            } else {
                // While the bitmap is null, a rounded square at 90% of the width holds the place
                // where the code will appear.
                Box(
                    modifier = Modifier
                        .padding(vertical = paddingMedium * 1.5f)
                        .fillMaxWidth(0.9f)
                        .aspectRatio(1f)
                        .clip(ShunYunTongTheme.shapes.small)
                        .background(Color(0xFFF5F5F5)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "二维码内容载入中...",
                        style = TextStyle(
                            color = with(ShunYunTongTheme) { colors.textSecondaryColor },
                            fontSize = fontDimensionResource(R.dimen.sp_15),
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }
            // orEmpty shows empty text when description is null, so the text is never given null.
            Text(
                text = uiState.description.orEmpty(),
                style = TextStyle(
                    color = with(ShunYunTongTheme) { colors.textPrimaryColor },
                    fontSize = fontDimensionResource(R.dimen.sp_22),
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}
