/*
 * Constraint block that pins a view to the parent's top, centred horizontally, at full parent
 * width and a fixed height of dp48.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class AccountInputViewTopConstraint(
    private val dp48: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.centerHorizontallyTo(other = constrainAs.parent)
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.value(dp = dp48)
    }

}
