/*
 * Constraint block that puts an element's top at the bottom of the given reference and stretches
 * its width to the parent; height is not set here.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 将元素约束到 centerView 下方，宽度填充父布局。
 */
internal class LinkToCenterView(
    private val centerView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(centerView.bottom)
        constrainAs.width = Dimension.matchParent
    }
}
