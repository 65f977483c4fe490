/*
 * Constraint block that pins an element to the parent's top, spans the parent's full width and
 * fixes its height at dp48.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class TopHeightConstraint(
    private val dp48: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.width = Dimension.matchParent
        // A fixed height keeps elements linked to this bottom at a constant offset.
        constrainAs.height = Dimension.value(dp48)
    }

}
