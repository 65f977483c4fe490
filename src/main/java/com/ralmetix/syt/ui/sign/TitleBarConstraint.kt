/*
 * Pins an element to the parent's top at full parent width and a fixed titleBarHeightDp height.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class TitleBarConstraint(
    private val titleBarHeightDp: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // No horizontal links are needed because matchParent spans the parent directly.
        scope.width = Dimension.matchParent
        scope.height = Dimension.value(titleBarHeightDp)
    }
}
