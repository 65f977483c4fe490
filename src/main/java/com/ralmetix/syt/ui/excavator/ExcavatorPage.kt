/*
 * Builds the excavator home screen in Jetpack Compose from the uiState flow of ExcavatorViewModel.
 * ExcavatorPage shows loading and alert dialogs according to flags in that state. It wraps the
 * page in a bottom sheet that lists land-mass names from the config and sends the chosen name back
 * to the model. The title bar and body come from ExcavatorTitleBarContent and
 * ExcavatorPageContent, which receive the model, navigation controller, coroutine scope and sheet
 * state. The smaller views below report taps as fixed integer positions.
 */
package com.ralmetix.syt.ui.excavator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.dialog.AlertMessageDialog
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.widget.BottomSheetLayout
import com.ralmetix.syt.ui.common.widget.CommonLogoTitleBar
import com.ralmetix.syt.ui.common.widget.CommonModuleGroupView
import com.ralmetix.syt.ui.common.widget.MenuActionItemView
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.noRippleClick
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExcavatorPage(
    controller: NavHostController = rememberNavController(),
    model: ExcavatorViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Each new emission of uiState recomposes this function, so the dialogs and the sheet data
    // follow the model.
    val uiState by model.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. The same state object goes to BackHandler and to the page content,
    // so the content can open the sheet and back can close it.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // The Unit key runs this once when the page enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.judgeConfigAvailable()
    }

    /*底部弹窗可见时拦截返回键*/
    if (!LocalView.current.isInEditMode) {
        // The handler is enabled only while the sheet is visible, so otherwise back goes to normal
        // navigation.
        BackHandler(modalBottomSheetState.isVisible) {
            // hide() is a suspend call, so it is launched in the scope remembered above.
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }

    if (uiState.loadingDialogVisible) {
        // The dismiss lambda clears the flag through the model, which removes this dialog on the
        // next state emission.
        DefaultLoadingDialog {
            model.dismissLoadingDialog()
        }
    }
    if (uiState.alertDialogVisible) {
        // The positive action comes straight from state, while both the negative button and the
        // trailing dismiss lambda close the dialog through the model.
        AlertMessageDialog(
            uiState.alertMessageText,
            uiState.alertDialogPositiveButtonText,
            uiState.alertDialogNegativeButtonText,
            onBtnPositiveClick = uiState.alertDialogPositionButtonClick,
            onBtnNegativeClick = { model.dismissAlertDialog() }) {
            model.dismissAlertDialog()
        }
    }

    val currentLandMass = uiState.currentLandMass
    val configInfo = uiState.configInfo
    // A missing config gives an empty list, so the sheet then shows no items.
    val landMasses: List<String> = configInfo?.landMassInfos ?: emptyList()

    // The selected name goes to the model, which is expected to update currentLandMass in uiState,
    // so the sheet's current item follows it.
    BottomSheetLayout(
        modalBottomSheetState,
        "请选择地块信息",
        currentLandMass,
        dataSource = landMasses,
        onItemSelected = { landMass ->
            model.setCurrentLandMass(landMass)
        }) {
        // The content collects uiState again and gets the State object itself rather than a
        // snapshot value.
        Page(backgroundImagePainter = imagePainter(R.mipmap.bg_for_main),
            topBar = { ExcavatorTitleBarContent(controller, model).invoke() },
            content = { ExcavatorPageContent(model.uiState.collectAsState(), model, coroutineScope, modalBottomSheetState, context, controller).invoke(this) })
    }
}

/**
 * Lays out two action items whose positions are 0 for the sync icon and 1 for the settings icon.
 * Each item is 0.6 times as wide as it is tall, so a 50dp bar gives 30dp-wide items.
 */
@Composable
internal fun TitleBarView(
    modifier: Modifier = Modifier,
    onLogoClick: () -> Unit = {},
    onActionClick: (position: Int) -> Unit = {}
) {
    CommonLogoTitleBar(modifier, onLogoClick) {
        // The values are read back with casts to Int and String, so each map must keep the
        // "img_id" and "text" keys with those types.
        arrayOf(
            mapOf("text" to "更新", "img_id" to R.mipmap.ic_for_common_action_menu_sync),
            mapOf("text" to "配置", "img_id" to R.mipmap.ic_for_common_action_menu_settings)
        )
            .forEachIndexed { index, it ->
                MenuActionItemView(
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.dp_12))
                        .fillMaxHeight()
                        .aspectRatio(0.60F)
                        .noRippleClick(safeTime = 1200L,
                            onClick = { onActionClick(index) }),
                    iconId = it["img_id"] as Int,
                    text = it["text"] as String,
                    onClick = remember(onActionClick, index) { { onActionClick(index) } }
                )
            }
    }
}

/**
 * Shows a label on the left and the land-mass name on the right inside a white rounded row. Taps
 * go through click with safeTime 1200L.
 */
@Composable
internal fun LandMassInfoView(
    modifier: Modifier = Modifier, landMassName: String?,
    onClick: () -> Unit
) {
    // clip comes before background so the white fill takes the rounded shape, and padding comes
    // after click so the padded area is also clickable.
    Row(
        modifier
            .clip(MaterialTheme.shapes.small)
            .background(Color.White)
            .click(safeTime = 1200L, onClick = onClick)
            .padding(dimensionResource(R.dimen.dp_14)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "地块信息：",
            style = TextStyle(
                fontSize = fontDimensionResource(R.dimen.sp_22),
                color = colorResource(R.color.black),
                fontWeight = FontWeight.Bold
            )
        )

        // The weighted spacer takes all free width and pushes the name to the end of the row.
        Spacer(Modifier.weight(1f))
        // A null name shows the same prompt text as the sheet title.
        Text(
            text = landMassName ?: "请选择地块信息", modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.dp_12)
            ),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = fontDimensionResource(R.dimen.sp_17),
                color = colorResource(R.color.text_secondary_color)
            )
        )
    }
}

/**
 * Shows four groups of two modules each. Group n reports 2n for its first item and 2n+1 for its
 * last, so the report item in the third group sends 4.
 */
@Composable
internal fun ModuleListView(modifier: Modifier = Modifier, onItemClick: (position: Int) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each click lambda is remembered with onItemClick as its key, so it is created again only
        // when the caller passes a new callback.
        CommonModuleGroupView(
            modifier = Modifier.fillMaxWidth(), firstItemInfo = mapOf(
                "text" to "计次模式", "img_id" to R.mipmap.ic_for_excavator_times_mode
            ), lastItemInfo = mapOf(
                "text" to "查询次数", "img_id" to R.mipmap.ic_for_common_module_query
            ), onFirstItemClick = remember(onItemClick) { { onItemClick(0) } },
            onLastItemClick = remember(onItemClick) { { onItemClick(1) } })

        CommonModuleGroupView(
            modifier = Modifier.fillMaxWidth(), firstItemInfo = mapOf(
                "text" to "计时模式", "img_id" to R.mipmap.ic_for_excavator_time_mode
            ), lastItemInfo = mapOf(
                "text" to "查询计时", "img_id" to R.mipmap.ic_for_common_module_query
            ), onFirstItemClick = remember(onItemClick) { { onItemClick(2) } },
            onLastItemClick = remember(onItemClick) { { onItemClick(3) } })

        CommonModuleGroupView(
            modifier = Modifier.fillMaxWidth(), firstItemInfo = mapOf(
                "text" to "码表申报", "img_id" to R.mipmap.ic_for_excavator_report
            ), lastItemInfo = mapOf(
                "text" to "码表记录", "img_id" to R.mipmap.ic_for_common_module_query
            ), onFirstItemClick = remember(onItemClick) { { onItemClick(4) } },
            onLastItemClick = remember(onItemClick) { { onItemClick(5) } })

        CommonModuleGroupView(
            modifier = Modifier.fillMaxWidth(), firstItemInfo = mapOf(
                "text" to "申请加油", "img_id" to R.mipmap.ic_for_petroleum_add_request
            ), lastItemInfo = mapOf(
                "text" to "加油记录", "img_id" to R.mipmap.ic_for_common_module_query
            ), onFirstItemClick = remember(onItemClick) { { onItemClick(6) } },
            onLastItemClick = remember(onItemClick) { { onItemClick(7) } })
    }
}

@Preview
@Composable
private fun PreviewExcavatorPage() {
    // The call relies on the default parameters, which supply a fresh nav controller and a
    // Hilt-provided model.
    ExcavatorPage()
}
