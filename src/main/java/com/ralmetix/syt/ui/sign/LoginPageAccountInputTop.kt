/*
 * Supplies a ConstraintLayout constrain block that pins an element to the parent's top, centres it
 * horizontally and sizes it to full parent width and dp48 height.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class LoginPageAccountInputTop constructor(
    private val dp48: Dp
): (ConstrainScope) -> Unit {

    override operator fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        // Because of matchParent, the element spans the parent's full width between the horizontal
        // links above.
        constrainScope.width = Dimension.matchParent
        constrainScope.height = Dimension.value(dp48)
    }
}
