package com.ralmetix.syt.ui.muckcars

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Bottom container of the check-in page: on the parent's bottom, dp12 in from both sides.
 */
internal class BottomTopMarginConstraint(
    private val dp12: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, dp12)
            end.linkTo(parent.end, dp12)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
