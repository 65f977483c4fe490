/*
 * Shows a scrollable page of styled text under a title bar whose back action pops the navigation
 * stack. The text is optional: with null or empty content the page keeps only its bar and
 * background. ShunYunTongTheme supplies the scaffold background, the bar color and the text style.
 */
package com.ralmetix.syt.ui.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.em
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp

/**
 * The default controller is a new one made by this page, so back pops the app's stack only when
 * the caller passes its own controller.
 */
@Composable
fun AboutUsPage(
    navController: NavHostController = rememberNavController(),
    contentText: AnnotatedString? = null
) {
    // Modifier order in the bar matters: background comes before statusBarsPadding, so the color
    // fills the whole bar height including the status-bar strip while the title sits below it.
    Page(
        scaffoldBackgroundColor = with(ShunYunTongTheme) { colors.pageBackgroundColor },
        topBar = {
            CommonTitleBar(
                Modifier
                    .fillMaxWidth()
                    .height(getStatusBarMaxHeightDp())
                    .background(color = ShunYunTongTheme.colors.primary)
                    .statusBarsPadding(),
                title = "关于我们",
                onNavigationBack = {
                    navController.popBackStack()
                }
            )
        }
    ) {
        // Besides skipping blank content, this check smart-casts contentText to non-null for the
        // Text call below.
        if (contentText.isNullOrEmpty()) return@Page
        // Scroll is applied before padding, so the dp_12 inset scrolls with the text; spacing is
        // in em, e.g. at a 16sp font the line height is 23.2sp and letters gain 0.8sp.
        Text(
            contentText,
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.dp_12)),
            style = ShunYunTongTheme.typography.body1.copy(
                letterSpacing = 0.05.em,
                lineHeight = 1.45.em
            )
        )
    }
}
