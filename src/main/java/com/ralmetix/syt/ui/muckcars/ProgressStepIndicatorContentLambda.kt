package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel

/**
 * Content of the progress area: the camera content, with the next-step button drawn over it
 * while the current step has one.
 */
class ProgressStepIndicatorContentLambda(
    private val cameraViewContent: @Composable BoxScope.() -> Unit,
    private val dirty: Int,
    private val uiState: MuckCarsCheckInViewModel.UIState,
    private val onNextStepButtonClick: () -> Unit,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        with(scope) {
            cameraViewContent()
            if (uiState.hasNextStep) {
                val dp6 = dimensionResource(id = R.dimen.dp_6)
                val dp12 = dimensionResource(id = R.dimen.dp_12)
                TextButton(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = onNextStepButtonClick,
                    text = "下一步",
                    textStyle = TextStyle(color = Color.Black, fontWeight = FontWeight.Bold),
                    shape = RoundedCornerShape(dp6),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.btn_waring_color),
                    ),
                    contentPadding = PaddingValues(horizontal = dp12, vertical = dp6)
                )
            }
        }
    }
}
