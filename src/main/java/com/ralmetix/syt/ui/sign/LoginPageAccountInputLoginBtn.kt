/*
 * Supplies a ConstraintLayout constrain block that places an element under loginBtn with a dp12
 * gap and ties it to loginBtn's start and end edges.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginPageAccountInputLoginBtn constructor(
    private val loginBtn: ConstrainedLayoutReference,
    private val dp12: Dp
): (ConstrainScope) -> Unit {

    override operator fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(loginBtn.bottom, dp12)
        constrainScope.start.linkTo(loginBtn.start)
        // Linking both edges centres the element horizontally against loginBtn.
        constrainScope.end.linkTo(loginBtn.end)
    }
}
