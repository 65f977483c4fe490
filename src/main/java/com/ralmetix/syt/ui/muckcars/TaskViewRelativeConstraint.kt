/*
 * Constraint block placing an element directly under the taskView reference, sharing its start and
 * end edges and sitting dp16 below its bottom.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TaskViewRelativeConstraint(
    private val taskView: ConstrainedLayoutReference,
    private val dp16: Dp,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(taskView.start)
        it.end.linkTo(taskView.end)
        it.top.linkTo(taskView.bottom, dp16)
        // fillToConstraints makes the width span exactly from taskView's start to its end, so it
        // follows taskView's width.
        it.width = Dimension.fillToConstraints
    }
}
