/*
 * Pins a widget to the parent's top edge with no margin, centred horizontally, as wide as the
 * parent and dp48 tall. As a (ConstrainScope) -> Unit, it can be handed straight to a constraint
 * block.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 约束，用于声明控件尺寸、位置。
 *
 * 约束 Constraint
 * &nbsp;|——宽度 width
 * &nbsp;|——高度 height
 * &nbsp;|——位置 position
 */
internal class AccountInputTopConstraint(
    private val dp48: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)

            width = Dimension.matchParent
            height = Dimension.value(dp48)
        }

    }
}
