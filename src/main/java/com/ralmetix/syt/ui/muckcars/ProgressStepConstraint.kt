package com.ralmetix.syt.ui.muckcars

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel

/**
 * Progress area of the check-in page: below the title bar, above the bottom container and up to
 * dp12 from the parent's end. It starts after the side section in steps 0 and 1, where that
 * section is shown, and at the parent's start otherwise.
 */
internal class ProgressStepConstraint(
    private val uiState: MuckCarsCheckInViewModel.UIState,
    private val dp12: Dp,
    private val titleBar: ConstrainedLayoutReference,
    private val bottomContainer: ConstrainedLayoutReference,
    private val sideSection: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleBar.bottom)
            if (uiState.step in listOf(0, 1)) {
                start.linkTo(sideSection.end)
            } else {
                start.linkTo(parent.start)
            }
            end.linkTo(parent.end, dp12)
            bottom.linkTo(bottomContainer.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
