/*
 * Places an element paddingDp below the parent's top, filling the space from the parent's start up
 * to splitView's start, with its height set by its content.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SplitViewConstraints(
    private val paddingDp: Dp,
    private val splitView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = paddingDp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Ending at splitView's start keeps the element left of splitView; if splitView starts at
        // 180dp, the width is 180dp.
        constrainAs.end.linkTo(splitView.start)
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.fillToConstraints
    }
}
