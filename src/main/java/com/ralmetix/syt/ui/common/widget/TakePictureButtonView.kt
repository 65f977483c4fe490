/*
 * Draws a circular capture button: a filled circle with a ring around it, with optional bold text
 * centred on top. Click handling, with a 1200 ms guard against repeat taps, is attached only when
 * the button is enabled and a callback is supplied. Otherwise it draws the same but reacts to
 * nothing.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource

/**
 * [包名] com.ralmetix.syt.ui.common.widget
 * [简介] 拍照按钮
 *
 */
@Composable
fun TakePictureButtonView(
    modifier: Modifier=Modifier,
    text:String?="拍照",
    textColor:Color= Color.Red,
    textSize: TextUnit=fontDimensionResource(R.dimen.sp_22),
    circleColor:Color= Color.White,
    enabled:Boolean=true,
    onClick:(()->Unit)?=null,
){
    var new_modifier = modifier
        .drawWithContent {
            // The fill is 70% of half the shorter side, so a 100 px square box gets a 35 px
            // radius.
            val outerRadius = size.minDimension / 2f * 0.7f
            drawCircle(
                color = circleColor, radius = outerRadius
            )
            val strokeWidth = 10f
            val style = Stroke(width = strokeWidth)
            // For a 100 px box this gives (100 − 20) / 2 = 40 px, and the 10 px stroke centred on
            // that path spans 35 to 45 px.
            val innerRadius = (size.minDimension - 20) / 2f
            drawCircle(
                color = circleColor,
                radius = innerRadius,
                style = style
            )
            // Content is drawn after both circles so the label paints over them.
            drawContent()
        }
        .clip(CircleShape)
    // Skipping the click modifier leaves no ripple and no pointer handling.
    if(enabled&&null!=onClick) {
        // 防重复点击，1200 毫秒内的再次点击被忽略
        new_modifier = new_modifier.click(
            rippleUnbounded = true,
            rippleRadius = Dp.Unspecified,
            rippleColor = Color.Unspecified,
            safeTime = 1200L,
            onClick = onClick
        )
    }
    Box(modifier = new_modifier, contentAlignment = Alignment.Center) {
        // Null or empty text shows only the circles.
        if (!text.isNullOrEmpty()) {
            Text(
                text = text, style = TextStyle(
                    color = textColor,
                    fontSize = textSize,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSampleView() {
    TakePictureButtonView()
}
