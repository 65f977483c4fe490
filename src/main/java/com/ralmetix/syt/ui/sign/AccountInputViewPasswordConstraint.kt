package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AccountInputViewPasswordConstraint(
    private val passwordView: ConstrainedLayoutReference,
    private val dp29: Dp,
    private val dp48: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Placed dp29 below passwordView. Centring and full width match the top field so the
        // fields line up.
        constrainAs.top.linkTo(anchor = passwordView.bottom, margin = dp29)
        constrainAs.centerHorizontallyTo(other = constrainAs.parent)
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.value(dp = dp48)
    }

}
