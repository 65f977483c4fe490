/*
 * Places a child directly below verifyView in a ConstraintLayout, filling the parent's width at a
 * fixed height.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 验证码输入框下方输入框布局约束
 * @property verifyView ConstrainedLayoutReference
 * @property dp20 Dp
 * @property dp48 Dp
 * @constructor
 */
class AccountInputViewVerifyConstraint(
    private val verifyView: ConstrainedLayoutReference,
    private val dp20: Dp,
    private val dp48: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The top edge sits dp20 below the verify view. With matchParent width, centering
            // horizontally makes the child span edge to edge, and its height stays at dp48
            // whatever its content.
            top.linkTo(anchor = verifyView.bottom, margin = dp20)
            centerHorizontallyTo(other = parent)
            width = Dimension.matchParent
            height = Dimension.value(dp = dp48)
        }
    }
}
