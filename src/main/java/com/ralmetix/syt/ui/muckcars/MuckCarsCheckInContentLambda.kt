/*
 * Builds the body of the muck-car check-in screen inside a ConstraintLayout scope, run as a
 * composable lambda. Each pass resets the scope, creates four references and lays out a title bar
 * with upload counts, a side section shown only for steps 0 and 1, a progress-step view and a
 * bottom container. Data flows one way from uiState and the constructor callbacks into the child
 * views, and clicks go back out through those callbacks. The scope's helpers hash is sampled
 * before reset and compared after every constraint is applied, so onHelpersChanged fires only when
 * this pass changed the helpers.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonWorkTitleBar
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel

/**
 * dirty is never read directly here; it is only shifted and masked into the children's change
 * flags and handed to the indicator lambda.
 */
class MuckCarsCheckInContentLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dp12: Dp,
    private val dp6: Dp,
    private val uiState: MuckCarsCheckInViewModel.UIState,
    private val onTaskChooseClick: () -> Unit,
    private val onSweepBarcodeClick: () -> Unit,
    private val onChooseModeClick: (Int) -> Unit,
    private val dirty: Int,
    private val onBackToHomeClick: () -> Unit,
    private val onShowRecordsClick: () -> Unit,
    private val cameraViewContent: @Composable BoxScope.() -> Unit,
    private val onNextStepButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // 参数未变化且允许跳过时，直接跳过本次重组
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val layoutScope = this.scope

        // Sampled before reset so the comparison at the end reflects only what this pass
        // registered.
        val helpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()

        // The four references are bound in creation order: title, sideSection, progressStep,
        // bottomContainer.
        val createRefs = layoutScope.createRefs()
        val title = createRefs.component1()
        val sideSection = createRefs.component2()
        val progressStep = createRefs.component3()
        val bottomContainer = createRefs.component4()

        // padding(dp12, dp6) is horizontal then vertical, applied after the title constraint.
        val titleBarModifier = with(layoutScope) { Modifier.constrainAs(title, TitleBarConstraint) }
            .padding(dp12, dp6)

        val uploadStatistics = uiState.uploadStatisticsInfo
        // A null uploadStatisticsInfo or a null field yields 0, so with no statistics the title
        // bar shows 0 total, 0 succeeded and 0 failed.
        val uploadFailed = uploadStatistics?.uploadFailedCount?.toInt() ?: 0
        val totalUpload = uploadStatistics?.totalCount?.toInt() ?: 0
        val uploadSuccess = uploadStatistics?.uploadSuccessCount?.toInt() ?: 0

        CommonWorkTitleBar(
            modifier = titleBarModifier,
            title = "运输登记",
            totalUpload = totalUpload,
            uploadSuccess = uploadSuccess,
            uploadFailed = uploadFailed,
            composer = composer,
            changed = 48
        )

        // 是否需要展示侧边栏
        val needShowSideSection = uiState.step in listOf(0, 1)
        // For any other step the sideSection reference gets no constraints, yet it is still handed
        // to ProgressStepConstraint further down.
        if (needShowSideSection) {
            // Keyed on the two references and dp12, so the constraint object is rebuilt only when
            // one of them changes.
            val sideSectionModifier = remember(bottomContainer, dp12, title) {
                SideBaseConstraint(bottomContainer, dp12, title)
            }
            val sideSectionBg =
                with(layoutScope) { Modifier.constrainAs(sideSection, sideSectionModifier) }.then(
                    Modifier.clip(
                        ShunYunTongTheme.shapes.medium
                    ).background(Color.Black.copy(alpha = 0.6f))
                )
            // Step 0 shows the excavator number with loadWorkMode; step 1 shows the route number
            // with onLoadWorkMode, so the same view serves both steps.
            val workMode: Int
            val tipText : String
            val value: String
            if (uiState.step == 0) {
                workMode = uiState.loadWorkMode
                tipText = "挖机编号"
                value = uiState.excavatorNo
            } else {
                workMode = uiState.onLoadWorkMode
                tipText = "路线编号"
                value = uiState.routeLineNo
            }
            // The chosen value goes into the excavatorNo parameter even when it holds routeLineNo.
            SideSectionView(
                modifier = sideSectionBg,
                tipText = tipText,
                excavatorNo = value,
                workMode = workMode,
                onTaskChooseClick = onTaskChooseClick,
                onSweepBarcodeClick = onSweepBarcodeClick,
                onChooseModeClick = onChooseModeClick,
                composer = composer,
                changed = dirty shl 9 and 57344 or (dirty shl 9 and 458752) or (dirty shl 9 and 3670016)
            )
        }

        // Not remembered, because it reads uiState, which can change on any pass.
        val progressStepModifier = with(layoutScope) {
            Modifier.constrainAs(
                progressStep,
                ProgressStepConstraint(
                    uiState,
                    dp12,
                    title,
                    bottomContainer,
                    sideSection
                )
            )
        }
        // The indicator lambda carries the camera content and the next-step click into the
        // progress view.
        ProgressStepView(
            modifier = progressStepModifier,
            step = uiState.step,
            progressStepIndicatorContent = ProgressStepIndicatorContentLambda(
                cameraViewContent,
                dirty,
                uiState,
                onNextStepButtonClick
            ),
            composer = composer,
            changed = 3072
        )

        // Remembered on dp12 alone, since that is its only input.
        val bottomTopMargin = remember(dp12) { BottomTopMarginConstraint(dp12) }
        val bottomContainerModifier = with(layoutScope) {
            Modifier.constrainAs(bottomContainer, bottomTopMargin)
        }
        // The location shown comes straight from uiState.location on every pass.
        BottomContainerView(
            modifier = bottomContainerModifier,
            onLocationUiModel = uiState.location,
            onBackToHomeClick = onBackToHomeClick,
            onShowRecordsClick = onShowRecordsClick,
            composer = composer,
            changed = dirty shr 6 and 896 or (dirty shr 6 and 7168)
        )
        // 约束辅助对象发生变化时通知重新测量
        if (layoutScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
