/*
 * Constraint block for a right-hand column that sits below the title bar, is anchored to the
 * parent's end and bottom, and is 18% of the parent wide.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentView10Lambda4(private val titleBar: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBar.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.percent(0.18F)
        // The height stretches from the title bar's bottom to the parent's bottom.
        constrainAs.height = Dimension.fillToConstraints
    }
}
