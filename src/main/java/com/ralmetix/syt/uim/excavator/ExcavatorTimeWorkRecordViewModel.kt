/*
 * Holds the screen state for excavator time records and exposes a cached, paged flow of those
 * records. The show-dialog methods store the tapped record in selectedRecordInfo. The delete-image
 * and report actions read that record back, save an updated copy through the query, and then close
 * their dialog, which clears the selection. A show method must therefore run before its matching
 * action, or the action does nothing.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExcavatorTimeWorkRecordViewModel @Inject constructor(
    internal val excavatorTimeRecordInfoQuery: ExcavatorTimeRecordInfoQuery
) : BaseViewModel<ExcavatorTimeWorkRecordViewModel.UIState>() {

    /**
     * produceNewState hands out a copy of this class, so its mutable fields are changed on that
     * copy inside applyNewState.
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var queryType: DataUploadState? = null,
        var statisticsInfo: UploadStatisticsInfo? = null,
        var deleteDialogVisible: Boolean = false,
        var reportDialogVisible: Boolean = false,
        var selectedRecordInfo: ExcavatorTimeRecordInfo? = null
    ) : BaseViewModel.UIState

    /**
     * Each paging source receives this view model and reads the current queryType on every load.
     * cachedIn keeps loaded pages for as long as viewModelScope lives.
     */
    val recordPager: Flow<PagingData<ExcavatorTimeRecordInfo>> = Pager(
        config = PagingConfig(
            pageSize = AppGlobalConfig.DefaultPageSize,
        ),
        pagingSourceFactory = {
            ExcavatorRecordPagingSource(this@ExcavatorTimeWorkRecordViewModel)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The upload statistics are read once, when the initial state is built.
     */
    override fun initialState(): UIState = UIState(
        statisticsInfo = excavatorTimeRecordInfoQuery.getUploadStatisticsInfo()
    )

    /**
     * data class copy is shallow, so selectedRecordInfo still refers to the same record object.
     */
    override fun produceNewState(state: UIState): ExcavatorTimeWorkRecordViewModel.UIState = state.copy()

    private fun showLoadingDialog() {
        applyNewState {
            loadingDialogVisible = true
        }
    }

    fun dismissLoadingDialog() {
        applyNewState {
            loadingDialogVisible = false
        }
    }

    fun showDeleteTipDialog(info: ExcavatorTimeRecordInfo?) {
        applyNewState {
            selectedRecordInfo = info
            deleteDialogVisible = true
        }
    }

    /**
     * Clearing the selection makes any later deleteSelectedDataImage or dataReport call return
     * early.
     */
    fun dismissDeleteTipDialog() {
        applyNewState {
            selectedRecordInfo = null
            deleteDialogVisible = false
        }
    }

    fun showReportDialog(info: ExcavatorTimeRecordInfo?) {
        applyNewState {
            selectedRecordInfo = info
            reportDialogVisible = true
        }
    }

    fun dismissReportDialog() {
        applyNewState {
            selectedRecordInfo = null
            reportDialogVisible = false
        }
    }

    /**
     * With no selection or no image path, it returns without calling onDataSync and leaves the
     * dialog open. onDataSync runs before the dismiss, while the selection is still set.
     */
    fun deleteSelectedDataImage(onDataSync: () -> Unit) {
        val selectedRecordInfo = uiState.value.selectedRecordInfo ?: return
        val imgPath = selectedRecordInfo.imgPath ?: return
        val imageFile = File(imgPath)

        // The result of delete is ignored, and the record is saved with a null imgPath either way.
        if (imageFile.exists()) {
            imageFile.delete()
        }

        excavatorTimeRecordInfoQuery.addOrUpdate(
            selectedRecordInfo.copy(imgPath = null)
        )

        onDataSync.invoke()

        dismissDeleteTipDialog()
    }

    /**
     * Returns false only when nothing is selected. Otherwise it saves the record marked with the
     * given report type and the Local action, shows a toast that the data is cached for upload,
     * and closes the dialog.
     */
    fun dataReport(context: Context, type: DataReportType): Boolean {
        val selectedRecordInfo = uiState.value.selectedRecordInfo ?: return false

        excavatorTimeRecordInfoQuery.addOrUpdate(
            selectedRecordInfo.copy(
                reportType = type,
                reportAction = DataReportAction.Local
            )
        )

        context.showToastMessage("数据已缓存，等待上报!")

        dismissReportDialog()

        return true
    }
}
