/*
 * Draws a Material Button holding one line of text. Its defaults make the button flat,
 * square-cornered and without inner padding, so callers style it only through the shape, colors
 * and padding arguments. A private preview shows one themed instance.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme

/**
 * Elevation is zero in the default, pressed, disabled and hovered states, so the button stays flat
 * unless a caller passes its own ButtonElevation.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    textStyle: TextStyle = TextStyle.Default,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        hoveredElevation = 0.dp
    ),
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Each argument goes to Button unchanged, and with zero content padding the text sits against
    // the button's edges.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // maxLines of 1 keeps a long label on a single line instead of wrapping it.
        Text(
            text = text,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // Theme shape and primary background stand in for the rectangle and text-button colors, and 12
    // dp of horizontal padding replaces the zero default.
    TextButton(
        modifier = Modifier
            .wrapContentSize()
            .defaultMinSize(
                minWidth = 0.dp,
                minHeight = 0.dp
            ),
        onClick = {},
        text = "申报",
        shape = ShunYunTongTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ShunYunTongTheme.colors.primary
        ),
        contentPadding = PaddingValues(horizontal = 12.dp)
    )
}
