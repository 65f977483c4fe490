/*
 * Builds the home screen in Compose. HomePage reads HomeViewModel's state and hands it, along with
 * navigation lambdas, to the stateless HomePageView. HomePageView lays out a title bar, the user
 * info, and a project selector bar. Below those it shows either a prompt to pick a project or a
 * grid of module tiles, with support contact text pinned at the bottom. State flows down as
 * parameters, and clicks flow back up as lambdas that HomePage turns into navigation calls or
 * viewModel.onModuleItemClick. Each clickable element (prompt text, settings icon, project bar,
 * module tile) drops a tap that comes less than 1200 ms after its last accepted tap.
 */
package com.ralmetix.syt.ui.main

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ralmetix.syt.R
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver
import com.ralmetix.syt.core.route.NavRoute
import com.ralmetix.syt.data.bean.AppSupportInfo
import com.ralmetix.syt.data.bean.IconTextInfo
import com.ralmetix.syt.data.extra.BackHandlerForExitApplication
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.widget.CommonLogoTitleBar
import com.ralmetix.syt.ui.common.widget.CommonUserInfoView
import com.ralmetix.syt.ui.common.widget.MarqueeTextView
import com.ralmetix.syt.uim.main.HomeViewModel
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.imagePainter
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun HomePage(
    viewModel: HomeViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController()
) {
    // Read here, during composition, because the LaunchedEffect block below is not composable and
    // cannot read LocalContext.current itself.
    val localContext = LocalContext.current
    // Since collectAsState is called without an initial value, uiState is a StateFlow. Each new
    // value it emits recomposes this function with the updated state.
    val state by viewModel.uiState.collectAsState()
    // The Unit key means the block runs once each time HomePage enters composition, not on
    // recomposition. It calls initialize() first and then sends the service start command, in that
    // order.
    LaunchedEffect(key1 = Unit) {
        viewModel.initialize()
        DataUploadServiceReceiver.sendStartCommand(localContext)
    }
    // The dialog is shown only while state.loadingDialogVisible is true. A dismiss request is
    // handed to the viewModel rather than hiding the dialog locally.
    if(state.loadingDialogVisible) DefaultLoadingDialog(onDismissRequest = { viewModel.dismissLoadingDialog() })
    BackHandlerForExitApplication()
    // onBackPress here opens the AppSettings route, and TitleBar wires it to the settings icon.
    // The trailing lambda receives the fixed module index from ModuleListView and passes the
    // navController along, so the viewModel chooses the destination.
    HomePageView(
        uiState = state,
        onBackPress = { navController.navigate(NavRoute.AppSettings.route) },
        onChooseProjectionClick = { navController.navigate(NavRoute.ProjectionChoose.route) }
    ) { position ->
        viewModel.onModuleItemClick(navController, position)
    }
}

/**
 * Stateless layout that takes all data and callbacks as parameters. Its defaults let it be called
 * with no arguments, rendering an empty UIState.
 */
@Composable
private fun HomePageView(
    uiState: HomeViewModel.UIState = HomeViewModel.UIState(),
    onBackPress: () -> Unit = {},
    onChooseProjectionClick: () -> Unit = {},
    onModuleItemClick: (position: Int) -> Unit = {}
) {
    Page(
        topBar = { TitleBar(onSettingsClick = onBackPress) }
    ) {
        val dp30 = dimensionResource(id = R.dimen.dp_30)
        val dp15 = dimensionResource(id = R.dimen.dp_15)
        val dp12 = dimensionResource(id = R.dimen.dp_12)
        // screenWidthDp is an Int in dp and is turned into a Dp value on the next line.
        val windowWidth = LocalConfiguration.current.screenWidthDp
        // The width of one module tile, sized so that three tiles fit per row. It subtracts the
        // Column padding on both sides (dp15 * 2) and the two gaps between three tiles (dp12 * 2).
        // For example, if the resources resolve to 15dp and 12dp, a 360dp screen gives (360 - 30 -
        // 24) / 3 = 102dp.
        val blockSizeDp = (windowWidth.dp - (dp15 * 2) - (dp12 * 2)) / 3
        // The dp15 padding applies to all sides, which is why blockSizeDp removes it twice from
        // the width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dp15),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dp15)
        ) {
            CommonUserInfoView(
                modifier = Modifier.fillMaxWidth(),
                userAccount = uiState.userAccount,
                textColor = ShunYunTongTheme.colors.primary,
            )
            ProjectInfoView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dp_58)),
                projectName = uiState.projectionInfo?.name,
                onClick = onChooseProjectionClick
            )
            // With no project chosen, a tappable prompt and an image appear in place of the module
            // grid.
            if (null == uiState.projectionInfo) {
                Text(
                    modifier = Modifier
                        .padding(top = dp30)
                        .composed {
                            // Being inside composed, each modified element keeps its own
                            // lastClickTime across recompositions. It starts at 0, so the first
                            // tap always passes.
                            var lastClickTime by remember { mutableStateOf(0L) }
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                val current = System.currentTimeMillis()
                                // The window counts from the last accepted tap, because rejected
                                // taps do not update lastClickTime. With taps at t, t+500 and
                                // t+1300, the first fires, the second is dropped, and the third
                                // fires since 1300 >= 1200.
                                if (current - lastClickTime >= 1200) {
                                    lastClickTime = current
                                    onChooseProjectionClick()
                                }
                            }
                        },
                    text = "请选择项目",
                    style = ShunYunTongTheme.typography.h5
                )
                // Square image at half the column width, using the launcher icon.
                Image(
                    modifier = Modifier
                        .padding(top = dp30)
                        .fillMaxWidth(fraction = 0.5f)
                        .aspectRatio(1f),
                    painter = imagePainter(R.mipmap.ic_launcher),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            } else {
                // weight(1f) gives the grid whatever height remains after the user info and
                // project bar. verticalScroll lets the grid scroll when its rows exceed that
                // height.
                ModuleListView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    mainAxisSpacing = dp12,
                    crossAxisSpacing = dp12 * 1.5f,
                    blockSizeDp = blockSizeDp,
                    excavatorVisible = (uiState.projectionInfo?.excavatorVisible ?: 1) == 1,
                    muckCarsVisible = (uiState.projectionInfo?.muckCarsVisible ?: 1) == 1,
                    petroleumVisible = (uiState.projectionInfo?.petroleumVisible ?: 1) == 1,
                    onItemClick = onModuleItemClick
                )
            }
        }
        // The align modifier places the support text at the bottom center of the Page content
        // scope, independently of the Column's flow.
        AppSupportInfoView(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(id = R.dimen.dp_20)),
            supportInfo = uiState.supportInfo
        )
    }
}

@Composable
private fun TitleBar(onSettingsClick: () -> Unit) {
    // Modifier order matters here. The background is applied before statusBarsPadding, so the
    // primary color also fills the status bar area while the bar's content is pushed below it.
    CommonLogoTitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(getStatusBarMaxHeightDp())
            .background(ShunYunTongTheme.colors.primary)
            .statusBarsPadding(),
        actionMenuContent = {
            Image(
                modifier = Modifier
                    .padding(start = 0.dp, end = dimensionResource(id = R.dimen.dp_18))
                    .size(dimensionResource(id = R.dimen.dp_28))
                    .clip(CircleShape)
                    .composed {
                        // This is the same debounce as the prompt text, but with a bounded ripple
                        // that stays within the icon's circular clip.
                        var lastClickTime by remember { mutableStateOf(0L) }
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true)
                        ) {
                            val current = System.currentTimeMillis()
                            if (current - lastClickTime >= 1200) {
                                lastClickTime = current
                                onSettingsClick()
                            }
                        }
                    },
                painter = imagePainter(R.mipmap.ic_for_main_settings),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    )
}

@Composable
private fun ProjectInfoView(
    modifier: Modifier = Modifier,
    projectName: String?,
    onClick: () -> Unit = {}
) {
    // The Row is clipped to the medium shape before the background and click are applied, so the
    // grey fill, the ripple and the arrow's outer corners all follow the rounded outline.
    Row(
        modifier = modifier
            .clip(ShunYunTongTheme.shapes.medium)
            .background(Color(0xFFEFEFEF))
            .composed {
                // The whole bar, text and arrow together, is one debounced touch target that calls
                // onClick.
                var lastClickTime by remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true)
                ) {
                    val current = System.currentTimeMillis()
                    if (current - lastClickTime >= 1200) {
                        lastClickTime = current
                        onClick()
                    }
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val borderWidth = dimensionResource(id = R.dimen.dp_1)
        // square corners on the side that touches the arrow button
        val borderShape = ShunYunTongTheme.shapes.medium.copy(
            topEnd = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp)
        )
        // Row measures the weighted Box last, so the Box gets the width left over after the square
        // arrow image.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The border is drawn before the padding, so it traces the Box edge while the
            // horizontal padding only insets the text. A null projectName is passed as an empty
            // string.
            MarqueeTextView(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        width = borderWidth,
                        color = Color(0xFFE0E0E0),
                        shape = borderShape
                    )
                    .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
                text = projectName.orEmpty(),
                hintText = "您现在的项目名称",
                hintTextColor = with(ShunYunTongTheme) { colors.getTextSecondaryColor() },
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = fontDimensionResource(id = R.dimen.sp_22)
                ),
                textGravity = Gravity.START or Gravity.CENTER_VERTICAL
            )
        }
        // fillMaxHeight plus aspectRatio(1f) makes the arrow a square whose side equals the bar's
        // height. The dp_12 padding shrinks the icon inside that tinted square.
        Image(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .background(ShunYunTongTheme.colors.primary)
                .padding(dimensionResource(id = R.dimen.dp_12)),
            painter = imagePainter(R.mipmap.ic_for_main_arrow_down),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@Composable
private fun ModuleListView(
    modifier: Modifier = Modifier,
    mainAxisSpacing: Dp,
    crossAxisSpacing: Dp,
    blockSizeDp: Dp,
    excavatorVisible: Boolean = true,
    muckCarsVisible: Boolean = true,
    petroleumVisible: Boolean = true,
    onItemClick: (Int) -> Unit = {}
) {
    // FlowRow wraps tiles onto new rows. With tile width blockSizeDp and mainAxisSpacing gaps,
    // three tiles fit per row and a fourth wraps to the next row.
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = mainAxisSpacing,
        crossAxisSpacing = crossAxisSpacing
    ) {
        // The list is rebuilt on every recomposition in a fixed order. The index of each entry is
        // the position reported to onItemClick.
        val datas: MutableList<IconTextInfo> = mutableListOf()
        datas.add(IconTextInfo(R.mipmap.ic_for_main_excavator, "挖机"))
        datas.add(IconTextInfo(R.mipmap.ic_for_main_muck_cars, "渣车"))
        datas.add(IconTextInfo(R.mipmap.ic_for_main_petroleum, "油料"))
        datas.add(IconTextInfo(R.mipmap.ic_for_main_data_record, "数据"))
        // Positions 0 to 2 are gated by their visibility flags, and position 3 is always shown.
        // The reported position is the index in the full list, not among the visible tiles. For
        // example, with only muckCarsVisible false, the tiles report 0, 2 and 3.
        datas.forEachIndexed { position, info ->
            if ((position == 0 && excavatorVisible)
                || (position == 1 && muckCarsVisible)
                || (position == 2 && petroleumVisible)
                || position == 3
            ) {
                IconTextView(
                    blockSizeDp = blockSizeDp,
                    info = info,
                    onClick = { onItemClick(position) }
                )
            }
        }
    }
}

@Composable
private fun IconTextView(
    blockSizeDp: Dp,
    info: IconTextInfo,
    onClick: () -> Unit = {}
) {
    // ignores clicks that follow the previous one within 1200 ms
    val debounce: Modifier.() -> Modifier = {
        composed {
            // Each IconTextView gets its own composed state, so a tap on one tile does not block a
            // tap on another tile.
            var lastClickTime by remember { mutableStateOf(0L) }
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                val current = System.currentTimeMillis()
                if (current - lastClickTime >= 1200) {
                    lastClickTime = current
                    onClick()
                }
            }
        }
    }
    // The whole tile, image and label together, is the debounced tap target, fixed at blockSizeDp
    // wide.
    Column(
        modifier = Modifier
            .width(blockSizeDp)
            .debounce(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // fillMaxWidth plus aspectRatio(1f) makes the icon a blockSizeDp square. clip comes before
        // background, so the light fill gets rounded corners.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_18)))
                .background(Color(0xFFF7F9FC)),
            painter = imagePainter(info.icon),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_12)),
            text = info.text,
            style = TextStyle(
                color = colorResource(id = R.color.text_primary_color),
                fontSize = fontDimensionResource(id = R.dimen.sp_19),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
private fun AppSupportInfoView(
    modifier: Modifier = Modifier,
    supportInfo: AppSupportInfo?
) {
    // Each field falls back to its own built-in default on its own, so a supportInfo with only
    // some fields null still renders all three lines.
    val address = supportInfo?.address?:"地址：示例市示例区示例路1号"
    val contacts = supportInfo?.contacts?:"电话：010-00000000、010-00000001"
    val company = supportInfo?.company?:"服务商：示例供应商"
    // The three values are joined into one text with line breaks, so a single Text renders them
    // with a shared style and a 1.5em line height.
    val string: AnnotatedString = buildAnnotatedString {
        append(address)
        append('\n')
        append(contacts)
        append('\n')
        append(company)
    }
    Text(
        modifier = modifier,
        text = string,
        style = TextStyle(
            color = with(ShunYunTongTheme) { colors.getTextPrimaryColor() },
            fontSize = fontDimensionResource(id = R.dimen.sp_14),
            letterSpacing = 0.02.em,
            lineHeight = 1.5.em
        )
    )
}
