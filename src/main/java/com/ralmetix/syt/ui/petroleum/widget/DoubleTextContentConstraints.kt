/*
 * Pins the content to the parent's start, top and bottom with dp8 margins; in skeleton mode it
 * also pins the end and stretches across the parent.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class DoubleTextContentConstraints(
    private val dp8: Dp,
    private val isSkeleton: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = dp8)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = dp8)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = dp8)
        // Without skeleton the end stays unlinked and the width is left as set elsewhere. In
        // skeleton mode, a 200dp parent with 8dp margins gives a 184dp width.
        if (isSkeleton) {
            constrainAs.end.linkTo(constrainAs.parent.end, margin = dp8)
            constrainAs.width = Dimension.fillToConstraints
        }
    }
}
