/*
 * Constraint block for a left-hand column that sits below the given title bar and is anchored to
 * the parent's start and bottom edges.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentView10Lambda2(private val titleBar: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBar.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The width is 18% of the parent, and the height fills the span from the title bar down to
        // the parent's bottom.
        constrainAs.width = Dimension.percent(0.18F)
        constrainAs.height = Dimension.fillToConstraints
    }
}
