/*
 * Builds the body of a question-style alert inside a ConstraintLayout: an icon centred at the top,
 * the message text below it, a grey row holding one or two buttons, and an optional close icon in
 * the top-end corner. The content class is itself a composable lambda. Each time it is invoked, it
 * resets the scope it was given, creates four references and attaches each child to one of the
 * small constraint-block classes further down. The title is placed under the icon, and the button
 * row is placed under the title and tied to the parent bottom, so the vertical order is icon,
 * title, row. Each block is wrapped in remember, keyed on its inputs, so the same instance is
 * reused while those inputs stay equal.
 */
package com.ralmetix.syt.ui.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * The caller must pass the scope of a ConstraintLayout that is being composed; this object only
 * emits children into that scope and keeps no state beyond its constructor values.
 */
class AlertMessageDialogConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed:Int,
    private val onHelpersChanged:() -> Unit,
    private val dp27: Dp,
    private val dp75: Dp,
    private val dp11: Dp,
    private val messageTextAlign: TextAlign,
    private val messageText: String,
    private val dirty:Int,
    private val dp12: Dp,
    private val dp6: Dp,
    private val hasCloseButton: Boolean,
    private val dp25: Dp,
    private val dp3: Dp,
    private val dp42: Dp,
    private val onBtnPositiveClick: () -> Unit,
    private val btnPositiveText: String,
    private val btnNegativeText: String?,
    private val onBtnNegativeClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Resetting first lets createRefs hand out references from a clean scope on every pass,
        // instead of adding to whatever the previous composition left behind.
        scope.reset()
        // Four references are always created, one per possible child, even when the close icon is
        // not emitted.
        val (ivIcon, tvTitle, btnRow, btnClose) = scope.createRefs()
        with(scope) {
            Image(
                painter = imagePainter(R.mipmap.ic_common_question),
                contentDescription = null,
                modifier = Modifier.constrainAs(ivIcon,
                    remember(dp27,dp75) {
                        // A new block is built only when dp27 or dp75 changes; otherwise
                        // constrainAs receives the remembered instance.
                        ImageConstraintBlock(dp27 = dp27,dp75 = dp75)
                    }
                )
            )


            Text(
                text = messageText,
                style = TextStyle(
                    color = with(ShunYunTongTheme) { ShunYunTongTheme.colors.textPrimaryColor },
                    fontSize = fontDimensionResource(R.dimen.sp_17),
                    fontWeight = FontWeight.Bold,
                    textAlign = messageTextAlign,
                ),
                modifier = Modifier.constrainAs(tvTitle,
                    remember(ivIcon,dp11) {
                        // The title is keyed on the icon reference because its top edge is
                        // measured from the icon's bottom.
                        TitleConstraintBlock(ivIcon = ivIcon,dp11 = dp11)
                    }
                ),
            )


            Row(
                modifier = Modifier
                    .constrainAs(btnRow,
                        remember(tvTitle,dp27) {
                            // The row is keyed on the title reference because its top edge sits
                            // dp27 below the title's bottom.
                            ButtonRowConstraintBlock(tvTitle,dp27 = dp27)
                        })
                    .background(Color(0xFFE0E0E0))
                    .padding(horizontal = dp12, vertical = dp6),
                horizontalArrangement = Arrangement.spacedBy(dp12),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The positive button is always shown. Its weight takes a share of the row width
                // left after the horizontal padding and spacing.
                TextButton(
                    onClick = onBtnPositiveClick,
                    text = btnPositiveText,
                    textStyle = TextStyle(
                        color = Color.White, fontSize = fontDimensionResource(R.dimen.sp_15)
                    ),
                    shape = ShunYunTongTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ShunYunTongTheme.colors.primary
                    ),
                    modifier = Modifier
                        .weight(0.3f)
                        .padding(vertical = dp12)
                        .defaultMinSize(minHeight = dp42)
                )
                // A null or empty label both skip the negative button. With two buttons of weight
                // 0.3f, each gets half of the row width minus 2*dp12 padding and dp12 spacing;
                // with one button, it fills all of that width.
                if(!btnNegativeText.isNullOrEmpty()) {
                    TextButton(
                        onClick = onBtnNegativeClick,
                        text = btnNegativeText,
                        textStyle = TextStyle(
                            color = Color.White, fontSize = fontDimensionResource(R.dimen.sp_15)
                        ),
                        shape = ShunYunTongTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = with(ShunYunTongTheme) { ShunYunTongTheme.colors.textSecondaryColor }
                        ),
                        modifier = Modifier
                            .weight(0.3f)
                            .padding(vertical = dp12)
                            .defaultMinSize(minHeight = dp42)
                    )
                }
            }

            // isInEditMode is true in the layout preview, so the close icon always appears there,
            // even when hasCloseButton is false.
            if(LocalView.current.isInEditMode || hasCloseButton) {
                Image(
                    painter = imagePainter(R.drawable.ic_common_cicle_close_outlined),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .constrainAs(btnClose,
                            remember(dp6,dp25) {
                                // Clip comes before clickable, so the press feedback is bounded by
                                // the circle. Padding comes after, so the whole dp25 square
                                // responds to taps while the drawn image is inset by dp3.
                                CloseConstraintBlock(dp6,dp25)
                            })
                        .clip(CircleShape)
                        .clickable(onClick = onDismissRequest)
                        .padding(dp3),
                )
            }
        }
        // This content creates no helpers (guidelines, barriers, chains), so the library's internal
        // helpers hash cannot change here and onHelpersChanged is never due.
    }

}

/**
 * Pins the icon dp27 below the parent top, centres it horizontally and fixes it to a dp75 by dp75
 * square.
 */
private class ImageConstraintBlock(
    private val dp27: Dp,
    private val dp75: Dp
):(ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, dp27)
        centerHorizontallyTo(parent)
        width = Dimension.value(dp75)
        height = Dimension.value(dp75)
    }

}

/**
 * Links the row's start and end to the parent and uses fillToConstraints, so the row spans the
 * full parent width. Its top is tied to the title and its bottom to the parent, so any spare
 * height centres it between those anchors with the default bias.
 */
private class ButtonRowConstraintBlock(
    private val tvTitle: ConstrainedLayoutReference,
    private val dp27: Dp
):(ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(tvTitle.bottom, dp27)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }

}

/**
 * Centres the title horizontally, dp11 below the icon. Its size is left at the default, so it is
 * measured from its own content.
 */
private class TitleConstraintBlock(
    private val ivIcon: ConstrainedLayoutReference,
    private val dp11: Dp
):(ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        centerHorizontallyTo(parent)
        top.linkTo(ivIcon.bottom, dp11)
    }

}

/**
 * Insets the close icon dp6 from both the parent's top and end edges and fixes it to a dp25
 * square.
 */
private class CloseConstraintBlock(
    private val dp6: Dp,
    private val dp25: Dp
):(ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, dp6)
        end.linkTo(parent.end, dp6)
        width = Dimension.value(dp25)
        height = Dimension.value(dp25)
    }

}
