/*
 * Renders one muck-car work record as a white rounded card: an optional thumbnail, rows of
 * labelled fields split by thin divider lines, and an optional row of buttons for deleting the
 * picture and for reporting. Every field reads from the nullable MuckCarsRecordInfo and falls back
 * to a fixed default when the record or the field is null. With isSkeleton set, each block gets
 * the skeleton modifier, divider lines turn transparent and both buttons are disabled. Whether a
 * button shows depends on the record's upload and report state, on the user's global config
 * reached through a Hilt entry point, and on whether the image file exists on disk. In edit mode
 * the thumbnail and both buttons are forced on.
 */
package com.ralmetix.syt.ui.muckcars.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.TextButton
import com.ralmetix.syt.utils.base.toDateTimeString
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.skeleton

import dagger.hilt.android.EntryPointAccessors

import java.io.File

/**
 * 渣车记录
 */
@Composable
fun MuckCarsWorkRecordItemView(
    modifier: Modifier = Modifier,
    info: MuckCarsRecordInfo? = null,
    onDeleteClick: () -> Unit = {},
    onReportClick: () -> Unit = {},
    isSkeleton: Boolean = false,
) = Column(
    modifier = modifier
        .background(
            color = Color.White,
            shape = ShunYunTongTheme.shapes.small,
        )
        .padding(vertical = dimensionResource(id = R.dimen.dp_12)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // This 8dp value does three jobs: the gap between cells in a row, the vertical space around
    // each divider, and the gap under the thumbnail.
    val padding = dimensionResource(id = R.dimen.dp_8)
    val horizontalPadding = dimensionResource(id = R.dimen.dp_12)

    // Shared by every label; the buttons reuse it through copy with only the colour changed to
    // white.
    val textStyle = TextStyle(
        color = ShunYunTongTheme.getTextPrimaryColor(colors = ShunYunTongTheme.colors),
        fontSize = fontDimensionResource(id = R.dimen.sp_14),
    )

    // Edit mode or skeleton shows the thumbnail slot without looking at the record; otherwise the
    // path must be non-empty and the file must exist, and the isNullOrEmpty check runs first, so
    // the !! after it only sees a non-null path. This flag also gates the delete button below.
    val showThumbnail = LocalView.current.isInEditMode || isSkeleton || (info?.imgPath.isNullOrEmpty().not() && File(info?.imgPath!!).exists())
    if (showThumbnail) {
        // In skeleton mode the painter gets null data, so no file is opened. The 1.6 ratio ties
        // height to width, so a 320dp-wide image is 200dp tall, with Crop filling that box.
        Image(
            painter = imagePainter(data = if (isSkeleton) null else File(info?.imgPath!!)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = horizontalPadding, end = horizontalPadding)
                .fillMaxWidth()
                .aspectRatio(ratio = 1.6F)
                .skeleton(isSkeleton = isSkeleton)
                .clip(shape = ShunYunTongTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
    }
    // Top padding is added only when the thumbnail sits above; otherwise the card's own 12dp
    // vertical padding is the only space.
    Row(
        modifier = Modifier
            .padding(
                start = horizontalPadding,
                top = if (showThumbnail) padding else 0.dp,
                end = horizontalPadding,
            )
            .fillMaxWidth()
            .skeleton(isSkeleton = isSkeleton),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "模式  渣车",
            style = textStyle,
        )
        // A missing record or upload state is shown as the Wait state's description rather than
        // left blank.
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "状态  ${info?.uploadState?.description ?: DataUploadState.Wait.description}",
            style = textStyle,
        )
        // Likewise, a null load-soil type is shown as Freight's description.
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "位置  ${info?.loadSoilType?.description ?: LoadSoilType.Freight.description}",
            style = textStyle,
        )
    }
    DividerLineView(
        horizontalPadding = horizontalPadding,
        verticalPadding = padding,
        isSkeleton = isSkeleton,
    )
    Row(
        modifier = Modifier
            .padding(start = horizontalPadding, end = horizontalPadding)
            .fillMaxWidth()
            .skeleton(isSkeleton = isSkeleton),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "地块  ${info?.landMassNo ?: "未知地块"}",
            style = textStyle,
        )
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "路线  ${info?.transportRouteNo ?: "未知路线"}",
            style = textStyle,
        )
        // The empty weighted Box takes the third share, so these two cells are as wide as the
        // cells of the three-column row above.
        Box(modifier = Modifier.weight(weight = 1F))
    }
    DividerLineView(
        horizontalPadding = horizontalPadding,
        verticalPadding = padding,
        isSkeleton = isSkeleton,
    )
    Row(
        modifier = Modifier
            .padding(start = horizontalPadding, end = horizontalPadding)
            .fillMaxWidth()
            .skeleton(isSkeleton = isSkeleton),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(weight = 1F),
            text = "司机  ${info?.excavatorNo ?: "未知编号"}",
            style = textStyle,
        )
        // Weight 2 against 1 gives this cell two thirds of the width left after one 8dp gap. The
        // offset of -12dp / 2 = -6dp shifts only where the text is drawn, not the space it takes.
        // A null createTime is formatted as 0L.
        Text(
            modifier = Modifier
                .offset(x = -horizontalPadding / 2F)
                .weight(weight = 2F),
            text = "时间  ${(info?.createTime ?: 0L).toDateTimeString(pattern = "yyyy年MM月dd日 HH:mm:ss")}",
            style = textStyle,
        )
    }
    DividerLineView(
        horizontalPadding = horizontalPadding,
        verticalPadding = padding,
        isSkeleton = isSkeleton,
    )
    // Coordinates are printed longitude first, then latitude; either one that is null prints as
    // 0.0.
    Text(
        modifier = Modifier
            .padding(start = horizontalPadding, end = horizontalPadding)
            .fillMaxWidth()
            .skeleton(isSkeleton = isSkeleton),
        text = "地点  ${info?.longitude ?: 0.0},${info?.latitude ?: 0.0}",
        style = textStyle,
    )
    DividerLineView(
        horizontalPadding = horizontalPadding,
        verticalPadding = padding,
        isSkeleton = isSkeleton,
    )

    // The == true comparison turns a null record into false. The report button also needs a
    // reportType equal to DataReportType.None.
    val showReportButton = LocalView.current.isInEditMode ||
            (info?.isDataReportSupport(LocalContext.current) == true && info?.reportType == DataReportType.None)
    // Deletion needs a thumbnail on screen, a successful upload and deleteEnable equal to 1 in the
    // muck-car settings; a null config or null settings gives false. Because && short-circuits,
    // the entry-point lookup runs only after the earlier checks pass.
    val showDeleteButton = LocalView.current.isInEditMode ||
            (showThumbnail &&
                    info?.uploadState == DataUploadState.Success &&
                    EntryPointAccessors.fromApplication(
                        LocalContext.current,
                        UserGlobalConfig.EntryPointProvider::class.java,
                    ).provideUserGlobalConfig().muckCarsConfig?.settings?.deleteEnable == 1)
    // The whole row is left out when neither button shows. Only start padding is set here because
    // each button adds its own end padding.
    if (showReportButton || showDeleteButton) Row(
        modifier = Modifier
            .padding(start = horizontalPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With Arrangement.End the buttons keep their order, so the delete button sits to the left
        // of the report button.
        if (showDeleteButton) {
            TextButton(
                modifier = Modifier
                    .padding(end = horizontalPadding)
                    .wrapContentSize()
                    .skeleton(isSkeleton),
                onClick = onDeleteClick,
                text = "删除图片",
                textStyle = textStyle.copy(
                    color = Color.White,
                ),
                enabled = isSkeleton.not(),
                shape = ShunYunTongTheme.shapes.small,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ShunYunTongTheme.getAccentColor(colors = ShunYunTongTheme.colors),
                ),
            )
        }
        // The report button uses the theme's primary colour, while the delete button uses the
        // accent colour.
        if (showReportButton) {
            TextButton(
                modifier = Modifier
                    .padding(end = horizontalPadding)
                    .wrapContentSize()
                    .skeleton(isSkeleton),
                onClick = onReportClick,
                text = "申报",
                textStyle = textStyle.copy(
                    color = Color.White,
                ),
                enabled = isSkeleton.not(),
                shape = ShunYunTongTheme.shapes.small,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ShunYunTongTheme.colors.primary,
                ),
            )
        }
    }
}

/**
 * Draws a 1dp line with padding around it; in skeleton mode the line is transparent, so the
 * spacing stays but nothing is drawn.
 */
@Composable
private fun DividerLineView(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isSkeleton: Boolean,
) = Box(
    modifier = modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .fillMaxWidth()
        .height(height = dimensionResource(id = R.dimen.dp_1))
        .background(
            color = if (isSkeleton) Color.Transparent else ShunYunTongTheme.getPageBackgroundColor(colors = ShunYunTongTheme.colors),
        )
)

/**
 * The preview runs in edit mode, so it shows the thumbnail slot and both buttons. With isSkeleton
 * set, the image gets null data and both buttons are disabled.
 */
@Preview(showBackground = false)
@Composable
private fun PreviewItemView() = MuckCarsWorkRecordItemView(
    info = MuckCarsRecordInfo(),
    isSkeleton = true
)
