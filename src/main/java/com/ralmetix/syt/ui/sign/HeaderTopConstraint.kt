/*
 * Centers an element horizontally and offsets its top by dp47 plus the status bar height.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class HeaderTopConstraint(
    private val dp47: Dp,
    private val statusBarHeightDp: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        // The sum keeps the gap below the status bar, so a 24dp bar adds 24dp.
        scope.top.linkTo(scope.parent.top, dp47 + statusBarHeightDp)
    }
}
