/*
 * Draws the data-record menu icon as an Image inside a Row. Tapping it navigates to the petroleum
 * work record page for the stored type. invoke is a RowScope member extension, so it can only be
 * called from Row content with an instance in scope.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.imagePainter

private class PetroleumWorkRecordIcon(
    private val navController: NavHostController,
    private val type: PetroleumWorkType,
) {
    @Composable
    fun RowScope.invoke(
    ) {
        // Modifier order matters here. The first padding sits outside the clip and the click, so
        // the tap and ripple area is inset from the sized box. The last padding shrinks only the
        // drawn icon, not the tap area.
        Image(
            painter = imagePainter(R.drawable.ic_common_action_menu_data_record),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_42))
                .padding(dimensionResource(R.dimen.dp_5))
                .clip(ShunYunTongTheme.shapes.small)
                .click(
                    rippleUnbounded = true,
                    rippleRadius = Dp.Unspecified,
                    rippleColor = Color.Unspecified,
                    safeTime = 1200L,
                ) {
                    navigateToPetroleumWorkRecordPage(
                        navController = navController,
                        type = type,
                    )
                }
                .padding(dimensionResource(R.dimen.dp_5)),
        )
    }
}
