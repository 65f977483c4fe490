/*
 * Places an element paddingDp below the parent's top, filling the space from splitView's end to
 * the parent's end, with its height set by its content.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RightViewConstraints(
    private val paddingDp: Dp,
    private val splitView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = paddingDp)
        constrainAs.start.linkTo(splitView.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // For example, if splitView ends at 180dp in a 360dp parent, this element is 180dp wide.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
