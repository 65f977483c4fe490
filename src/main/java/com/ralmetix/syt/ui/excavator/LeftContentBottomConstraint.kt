/*
 * Constraint block that centres a composable horizontally and pins it above the parent's bottom
 * edge with a dp12 margin.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class LeftContentBottomConstraint(private val dp12: Dp, private val dp38: Dp) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, dp12)
        // 80% of the parent's width, so a 300dp-wide parent yields 240dp.
        constrainAs.width = Dimension.percent(0.8f)
        constrainAs.height = Dimension.value(dp38)
    }
}
