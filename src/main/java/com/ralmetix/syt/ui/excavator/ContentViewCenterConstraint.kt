/*
 * Constrains the middle column of a three-column ConstraintLayout, placing it below the title bar,
 * between the start and end views, and down to the parent's bottom.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.Dimension

private class ContentViewCenterConstraint(
    private val titleBar: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    private val startView: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    private val endView: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) = with(constrainScope) {
        top.linkTo(titleBar.bottom)
        start.linkTo(startView.end)
        end.linkTo(endView.start)
        bottom.linkTo(parent.bottom)
        // With the 0.18 left and right columns this fills the row: 0.18 + 0.64 + 0.18 = 1.00 of
        // the parent width.
        width = Dimension.percent(0.64f)
        // Height stretches from the title bar's bottom to the parent's bottom.
        height = Dimension.fillToConstraints
    }
}
