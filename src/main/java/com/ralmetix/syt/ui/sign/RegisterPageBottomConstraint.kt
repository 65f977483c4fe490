/*
 * Pins a child to the parent's bottom edge with a dp12 margin and centres it horizontally.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 注册页底部布局约束
 * @property dp12 Dp
 * @constructor
 */
class RegisterPageBottomConstraint(private val dp12: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(other = parent)
            // Only the bottom edge is linked, so the child keeps its own content size.
            bottom.linkTo(anchor = parent.bottom, margin = dp12)
        }
    }
}
