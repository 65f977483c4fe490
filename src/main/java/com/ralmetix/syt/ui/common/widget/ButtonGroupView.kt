/*
 * Draws a horizontal row of text buttons that split the row's width equally, with a thin gap
 * between them, and share one text style and background colour. Only the group's outer corners are
 * rounded: each button takes the theme's medium shape and zeroes every corner that is not on the
 * row's outer edge. The preview renders a two-button group.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource

/**
 * 等分宽度的按钮组，点击时回调按钮下标
 */
@Composable
fun ButtonGroupView(
    modifier: Modifier = Modifier,
    onButtonClick: (index: Int) -> Unit,
    buttonText: List<String>,
    buttonTextColor: Color = Color.Unspecified,
    buttonTextSize: TextUnit = fontDimensionResource(id = R.dimen.sp_14),
    buttonBgColor: Color = ShunYunTongTheme.getButtonWaringColor(ShunYunTongTheme.colors)
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_0_5))
    ) {
        val textStyle = TextStyle(
            color = buttonTextColor,
            fontSize = buttonTextSize,
            textAlign = TextAlign.Center,
        )
        val mediumShape = ShunYunTongTheme.shapes.medium
        // Only the top-start radius is read, and it is reused for every corner that stays rounded,
        // so any other corner sizes in the theme's medium shape are ignored.
        val cornerRadius = mediumShape.topStart
        buttonText.forEachIndexed { index, text ->
            // 左右两侧按钮不能仅一条边是直角，需判断边界
            val isFirstButton = index == 0
            // With a single button both flags are true, so it keeps all four rounded corners; with
            // three buttons, the middle one (index 1) is square on every side.
            val isLastButton = index == buttonText.size - 1
            // Equal weights give each button the same share of the width left after the spacedBy
            // gaps, and fillMaxHeight makes the buttons follow the row's height, which the caller
            // sets through the modifier.
            TextButton(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                onClick = { onButtonClick(index) },
                text = text,
                textStyle = textStyle,
                shape = mediumShape.copy(
                    topStart = if (isFirstButton) cornerRadius else CornerSize(0.dp),
                    bottomStart = if (isFirstButton) cornerRadius else CornerSize(0.dp),
                    topEnd = if (isLastButton) cornerRadius else CornerSize(0.dp),
                    bottomEnd = if (isLastButton) cornerRadius else CornerSize(0.dp)
                ),
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonBgColor)
            )
        }
    }
}

@Preview(name = "ButtonGroupView", group = "Button 组")
@Composable
private fun PreviewButtonGroupView() {
    ButtonGroupView(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = dimensionResource(id = R.dimen.dp_38)),
        onButtonClick = {},
        buttonText = listOf("首页", "查看")
    )
}
