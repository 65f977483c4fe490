/*
 * Pins a composable to its parent's top edge and stretches it to the parent's full width, while
 * its height follows its own content.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ContentView13Lambda1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            width = Dimension.matchParent
            height = Dimension.wrapContent
        }
    }
}
