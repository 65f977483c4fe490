/*
 * Lays out a strip dp1 tall on the parent's bottom edge, with no bottom margin, spanning the
 * parent's width minus dp8 on each side.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class DoubleTextTitleConstraints(
    private val dp8: Dp,
    private val dp1: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = dp8)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = dp8)
        // The width fills between the two margins, so a 300dp parent with 8dp margins gives 284dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.value(dp1)
    }
}
