/*
 * Places a widget dp29 below the bottom edge of passwordView, centred horizontally in the parent,
 * as wide as the parent and dp48 tall. It can be used directly as a ConstrainScope lambda.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 约束，用于声明控件尺寸、位置。
 *
 * 约束 Constraint
 * &nbsp;|——宽度 width
 * &nbsp;|——高度 height
 * &nbsp;|——位置 position
 */
internal class PasswordInputConstraint(
    private val passwordView: ConstrainedLayoutReference,
    private val dp29: Dp, private val dp48: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the top edge is anchored, so this widget's vertical position tracks
            // passwordView.
            top.linkTo(passwordView.bottom, dp29)
            centerHorizontallyTo(parent)

            width = Dimension.matchParent
            height = Dimension.value(dp48)
        }
    }
}
