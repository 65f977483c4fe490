/*
 * Supplies a constraint block pinning an item to the parent's top at full parent width, with a
 * fixed height given by dp48.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class FullWidthTopConstraint(
    private val dp48: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            width = Dimension.matchParent
            height = Dimension.value(dp48)
        }
    }
}
