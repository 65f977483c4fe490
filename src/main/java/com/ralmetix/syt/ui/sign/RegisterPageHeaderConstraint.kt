/*
 * Places a child dp47 below the parent's top edge, centres it horizontally and keeps its own
 * content size.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 注册页顶部布局约束
 * @property dp47 Dp
 * @constructor
 */
class RegisterPageHeaderConstraint(private val dp47: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchor = parent.top, margin = dp47)
            centerHorizontallyTo(other = parent)
        }
    }
}
