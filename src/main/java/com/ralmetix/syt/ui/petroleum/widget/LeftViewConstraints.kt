/*
 * Draws a 0.5dp-wide vertical element centered horizontally in the parent, running from the
 * parent's top down to leftView's bottom.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LeftViewConstraints(
    private val leftView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(leftView.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.width = Dimension.value(0.5.dp)
        // The height fills between those two anchors, so if leftView's bottom sits 120dp below the
        // parent top, the element is 120dp tall.
        constrainAs.height = Dimension.fillToConstraints
    }
}
