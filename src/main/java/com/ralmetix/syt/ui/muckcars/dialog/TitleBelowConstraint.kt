/*
 * Constraint block that places an element directly under the title bar and spans it across the
 * parent's full width.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleBelowConstraint(
    private val titleBar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBar.bottom)
        // matchParent takes the parent's width regardless of horizontal links, so none are set.
        constrainAs.width = Dimension.matchParent
    }

}
