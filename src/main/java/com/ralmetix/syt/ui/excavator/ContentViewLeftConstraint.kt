/*
 * Constrains the left column below the title bar, at the parent's start, stretched down to the
 * parent's bottom.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.Dimension

private class ContentViewLeftConstraint(
    private val titleBar: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) = with(constrainScope) {
        top.linkTo(titleBar.bottom)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        // Matches the right column's share, leaving 0.64 for the centre column.
        width = Dimension.percent(0.18f)
        height = Dimension.fillToConstraints
    }
}
