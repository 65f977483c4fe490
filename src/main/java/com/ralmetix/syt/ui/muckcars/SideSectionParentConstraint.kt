/*
 * Constraint block spanning the parent's full width with the top offset dp12 below the parent's
 * top; height is left unset, so the content decides it.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

internal class SideSectionParentConstraint(
    private val dp12: Dp,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.start.linkTo(it.parent.start)
        it.top.linkTo(it.parent.top, dp12)
        it.width = Dimension.matchParent
    }
}
