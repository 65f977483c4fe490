/*
 * Constraint block that pins a composable to the parent's top edge and stretches its width to
 * match the parent.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ContentView10Lambda1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.width = Dimension.matchParent
    }
}
