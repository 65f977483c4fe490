/*
 * Constraint block that centres an element vertically in its parent and aligns its end with the
 * input view's end, inset by dp6.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class InputEndConstraint(
    private val inputView: ConstrainedLayoutReference,
    private val dp6: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // The margin keeps this element dp6 inside the input's end edge.
        constrainAs.end.linkTo(inputView.end, margin = dp6)
    }

}
