/*
 * Centers an element horizontally in the parent and sets its bottom dp43 above the parent's bottom
 * edge.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class BottomConstraint(
    private val dp43: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.bottom.linkTo(scope.parent.bottom, dp43)
    }
}
