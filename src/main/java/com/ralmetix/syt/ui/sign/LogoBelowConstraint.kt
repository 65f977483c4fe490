/*
 * Centers an element under the logo at 90% of the parent width, dp43 below the logo's bottom.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LogoBelowConstraint(
    private val logoView: ConstrainedLayoutReference,
    private val dp43: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With both horizontal edges linked, a 400dp parent yields 360dp, leaving 20dp on each
        // side.
        scope.width = Dimension.percent(0.9f)
        scope.top.linkTo(logoView.bottom, dp43)
    }
}
