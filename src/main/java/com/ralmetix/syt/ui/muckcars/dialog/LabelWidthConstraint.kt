/*
 * Constraint block that pins an element to the parent's start, centres it vertically and fixes its
 * width at dp90.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class LabelWidthConstraint(
    private val dp90: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // A fixed width keeps neighbours linked to this end at a stable offset.
        constrainAs.width = Dimension.value(dp90)
    }

}
