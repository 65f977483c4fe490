/*
 * Shows one of four UIs for a loading state: LoaderContainer switches on a LoaderLayout.State and
 * draws the loading, error, empty or success slot inside a centered Box. The loading and empty
 * slots fall back to DefaultLoadingView and DefaultLoadEmptyView. The error slot has no default,
 * so callers pass their own content, such as DefaultLoadErrorView with a reload callback. The
 * default views are centered columns styled from dimension and color resources, so changing those
 * resources restyles every caller that keeps the defaults. The previews wrap each view in the app
 * theme.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.zenvotec.framework.ui.widget.container.LoaderLayout

/**
 * 自定义loaderContainer
 * */
@Composable
fun LoaderContainer(
    modifier: Modifier = Modifier,
    state: LoaderLayout.State,
    errorContent: @Composable BoxScope.() -> Unit,
    loadingContent: @Composable BoxScope.() -> Unit = { DefaultLoadingView() },
    emptyContent: @Composable BoxScope.() -> Unit = { DefaultLoadEmptyView() },
    content: @Composable BoxScope.() -> Unit
) {
    // contentAlignment centers whichever slot is drawn, so the default views sit in the middle of
    // the area that the caller's modifier gives the Box; with no size modifier the Box only wraps
    // its content.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Exactly one slot is composed for each state, and switching state drops the previous slot
        // from composition, so anything remembered inside it is lost. Any state beyond these four
        // draws nothing and only prints a line to standard output.
        when (state) {
            LoaderLayout.State.Loading -> loadingContent()
            LoaderLayout.State.Error -> errorContent()
            LoaderLayout.State.Empty -> emptyContent()
            LoaderLayout.State.Succeed -> content()
            else -> println("LoaderContainer: state=None")
        }
    }
}

/**
 * 默认加载
 * */
@Composable
fun DefaultLoadingView(modifier: Modifier = Modifier, tipText: String = "载入中...") {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spinner size and ring color come from resources, while the stroke width is a fixed 3.dp
        // that does not follow them.
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(id = R.dimen.dp_45)),
            color = colorResource(id = R.color.theme_color),
            strokeWidth = 3.dp
        )
        // The caption uses the same theme color as the spinner and sits below it by the dp_12 top
        // padding.
        Text(
            text = tipText,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_12)),
            style = TextStyle(
                color = colorResource(id = R.color.theme_color),
                fontSize = fontDimensionResource(id = R.dimen.sp_12)
            )
        )
    }
}

@Preview
@Composable
private fun PreviewDefaultLoadingView() {
    ShunYunTongTheme {
        DefaultLoadingView()
    }
}

/**
 * 默认空view
 * */
@Composable
fun DefaultLoadEmptyView(
    modifier: Modifier = Modifier,
    tipText: String = "这里什么都没有~ ε=(´ο｀*)))唉",
    imgId: Int = R.drawable.ic_common_data_nothing,
    imgSize: Dp = dimensionResource(id = R.dimen.dp_120)
) {
    // Same centered column as the loading view, with an image in place of the spinner; the imgSize
    // default is read from the dp_120 resource during composition, so each caller can override it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = imagePainter(imgId),
            contentDescription = null,
            modifier = Modifier.size(imgSize)
        )
        Text(
            text = tipText,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
            style = TextStyle(
                color = colorResource(R.color.text_secondary_color),
                fontSize = fontDimensionResource(id = R.dimen.sp_12)
            )
        )
    }
}

@Preview
@Composable
private fun PreviewDefaultLoadEmptyView() {
    ShunYunTongTheme {
        DefaultLoadEmptyView()
    }
}

/**
 * 默认错误view
 * */
@Composable
fun DefaultLoadErrorView(
    modifier: Modifier = Modifier,
    tipText: String = "数据加载失败，请刷新重试~ ε=(´ο｀*)))唉",
    imgId: Int = R.drawable.ic_common_data_nothing,
    imgSize: Dp = dimensionResource(id = R.dimen.dp_120),
    onReloadClick: () -> Unit
) {
    // Mirrors DefaultLoadEmptyView, including the same default drawable, and adds a reload button
    // underneath; onReloadClick is required, so this view cannot be built without a retry action.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = imagePainter(imgId),
            contentDescription = null,
            modifier = Modifier.size(imgSize)
        )
        Text(
            text = tipText,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
            style = TextStyle(
                color = colorResource(R.color.text_secondary_color),
                fontSize = fontDimensionResource(id = R.dimen.sp_12)
            )
        )
        // Outlined button with a dp_2 theme-colored border, a transparent background and zero for
        // all four elevation values passed, so it draws flat; each click calls onReloadClick
        // directly.
        OutlinedButton(
            onClick = onReloadClick,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_20)),
            shape = ShunYunTongTheme.shapes.small,
            border = BorderStroke(
                width = dimensionResource(id = R.dimen.dp_2),
                colorResource(id = R.color.theme_color)
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.Transparent
            ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
        ) {
            Text(text = "重新加载")
        }
    }
}

@Preview(name = "errorButton")
@Composable
private fun PreviewDefaultLoadErrorView() {
    ShunYunTongTheme {
        // The empty trailing lambda fills the required onReloadClick so the preview renders
        // without a real action.
        DefaultLoadErrorView {

        }
    }
}

@Preview
@Composable
private fun PreviewLoaderContainer() {
    ShunYunTongTheme {
        // Previews only the Loading state, so the error and success slots passed here are never
        // drawn.
        LoaderContainer(
            modifier = Modifier.fillMaxSize(),
            state = LoaderLayout.State.Loading,
            errorContent = { DefaultLoadErrorView {  } },
            content = {}
        )
    }
}
