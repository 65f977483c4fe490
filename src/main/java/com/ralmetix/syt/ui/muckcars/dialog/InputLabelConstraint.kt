/*
 * Constraint block that places an element between the label's end and the parent's end, centred
 * vertically and stretched across that span.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class InputLabelConstraint(
    private val labelView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(labelView.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // fillToConstraints needs both horizontal links above; without either link the width has
        // nothing to fill between.
        constrainAs.width = Dimension.fillToConstraints
    }

}
