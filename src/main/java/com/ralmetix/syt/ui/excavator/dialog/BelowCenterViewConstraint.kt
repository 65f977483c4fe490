/*
 * Supplies a ConstraintLayout constraint block that places an item directly under a given center
 * view's bottom edge and stretches it to the parent's width.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowCenterViewConstraint(
    private val centerView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(centerView.bottom)
            width = Dimension.matchParent
        }
    }
}
