/*
 * Pins an element to the parent's top at full parent width; no bottom link or height is set here.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.Dimension

private object ContentViewFullWidthConstraint : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        width = Dimension.matchParent
    }
}
