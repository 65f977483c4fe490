/*
 * Constraint block for a middle column that sits below the title bar, between the start view's end
 * and the end view's start, and reaches the parent's bottom.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentView10Lambda3(
    private val titleBar: ConstrainedLayoutReference,
    private val startView: ConstrainedLayoutReference,
    private val endView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBar.bottom)
        constrainAs.start.linkTo(startView.end)
        constrainAs.end.linkTo(endView.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // A width of 0.64 together with two 0.18-wide columns adds up to the full parent width
        // (0.18 + 0.64 + 0.18 = 1.0).
        constrainAs.width = Dimension.percent(0.64F)
        constrainAs.height = Dimension.fillToConstraints
    }
}
