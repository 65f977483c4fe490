/*
 * Places a widget dp20 below the bottom edge of verifyView, centred horizontally in the parent, as
 * wide as the parent and dp48 tall. As a (ConstrainScope) -> Unit, it can be passed straight to a
 * constraint block.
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
internal class VerifyViewBelowConstraint(
    private val verifyView: ConstrainedLayoutReference,
    private val dp20: Dp, private val dp48: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the top edge is anchored, so the vertical position follows verifyView and
            // moving that view moves this one too.
            top.linkTo(verifyView.bottom, dp20)
            centerHorizontallyTo(parent)

            width = Dimension.matchParent
            height = Dimension.value(dp48)
        }
    }
}
