/*
 * Lays out a block below logoView at 90% of the parent's width, centred between the parent's start
 * and end.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 注册页图标下方内容布局约束
 * @property logoView ConstrainedLayoutReference
 * @property dp43 Dp
 * @constructor
 */
class RegisterPageLogoConstraint(
    private val logoView: ConstrainedLayoutReference,
    private val dp43: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking both start and end centres the child, and percent(0.9f) sets its size. For
            // example, a 360 dp parent gives a 324 dp child with 18 dp on each side.
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            top.linkTo(anchor = logoView.bottom, margin = dp43)
            width = Dimension.percent(percent = 0.9f)
        }
    }
}
