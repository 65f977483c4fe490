/*
 * Supplies a ConstraintLayout constraint block that anchors an item's top to the bottom of a given
 * title bar and stretches it to full parent width.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowTitleBarConstraint(
    private val titleBar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(titleBar.bottom)
            width = Dimension.matchParent
        }
    }
}
