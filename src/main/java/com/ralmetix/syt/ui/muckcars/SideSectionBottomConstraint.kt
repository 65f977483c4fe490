/*
 * Constraint block pinning an element to the parent's start, end and bottom at full parent width
 * and 40 percent of parent height, so a 1000 px parent gives 400 px.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object SideSectionBottomConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(it.parent.bottom)
        it.width = Dimension.matchParent
        it.height = Dimension.percent(0.4f)
    }

}
