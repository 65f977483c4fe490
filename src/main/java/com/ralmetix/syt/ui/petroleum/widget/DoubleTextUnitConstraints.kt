/*
 * Places an element dp8 in from the parent's end and centers it vertically on titleView; with no
 * start link, only its end edge is fixed horizontally.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DoubleTextUnitConstraints(
    private val dp8: Dp,
    private val titleView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = dp8)
        constrainAs.centerVerticallyTo(titleView)
    }
}
