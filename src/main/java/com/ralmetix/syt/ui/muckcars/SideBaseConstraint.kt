package com.ralmetix.syt.ui.muckcars

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Side section of the check-in page: dp12 from the parent's start, between the title bar and the
 * bottom container, whose height it fills.
 */
internal class SideBaseConstraint(
    private val bottomContainer: ConstrainedLayoutReference,
    private val dp12: Dp,
    private val titleBar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleBar.bottom)
            start.linkTo(parent.start, dp12)
            bottom.linkTo(bottomContainer.top)
            height = Dimension.fillToConstraints
        }
    }
}
