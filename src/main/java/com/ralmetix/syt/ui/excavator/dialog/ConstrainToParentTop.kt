/*
 * Constraint block that pins an element's top to the parent's top, stretches it to the parent's
 * width and fixes its height at the given dp value.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 将元素约束到父布局顶部，宽度填充父布局，高度固定为 dp48。
 */
internal class ConstrainToParentTop(
    private val dp48: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.value(dp48)
    }
}
