/*
 * Backs a screen that lists excavator times work records. It keeps a UIState, pages records from
 * the query object filtered by the state's queryType, and runs the delete and report dialogs for
 * one selected record. Showing a dialog stores the selected record. Deleting or reporting then
 * reads that record, writes an updated copy through addOrUpdate, and dismisses the dialog, which
 * clears the selection. The paging source reads queryType from the current state on every load, so
 * a new type only applies to pages loaded after initQueryType runs.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimesRecordInfo
import com.ralmetix.syt.ui.common.widget.LoadResultException
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.framework.utils.view.showToastMessage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExcavatorTimesWorkRecordViewModel @Inject constructor(
    private val excavatorTimesRecordInfoQuery: ExcavatorTimesRecordInfoQuery
) : BaseViewModel<ExcavatorTimesWorkRecordViewModel.UIState>() {

    /**
     * The statistics are read once, when the initial state is built; nothing in this class reloads
     * them.
     */
    override fun initialState(): UIState = UIState(
        statisticsInfo = excavatorTimesRecordInfoQuery.getUploadStatisticsInfo()
    )

    override fun produceNewState(state: UIState): UIState = state.copy()

    fun initQueryType(type: DataUploadState?) {
        applyNewState {
            this.queryType = type
        }
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that resubscribe get the
     * cached data instead of starting a new query.
     */
    private val recordPager = Pager(PagingConfig(AppGlobalConfig.DefaultPageSize)) {
        object : PagingSource<Int, ExcavatorTimesRecordInfo>() {
            override fun getRefreshKey(state: PagingState<Int, ExcavatorTimesRecordInfo>): Int? {
                // Reloads around the anchor: if the closest page has prevKey 2, the refresh starts
                // at page 3. On page 1 the prevKey is null, so nextKey 2 minus 1 gives page 1
                // again.
                return state.anchorPosition?.let { anchorPosition ->
                    state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                        ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                }
            }

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExcavatorTimesRecordInfo> {
                // Pages are 1-based, and the first load has no key.
                val page = params.key ?: 1
                // Only the second element of the returned pair is used, and a null result counts
                // as empty.
                val records = excavatorTimesRecordInfoQuery.queryAllRecords(uiState.value.queryType, page)?.second.orEmpty()
                // An empty result, including a request for the page after the last one, ends as a
                // NoData error, not as a Page with a null nextKey.
                return if (records.isEmpty()) {
                    LoadResult.Error(LoadResultException.NoData())
                } else {

                    LoadResult.Page(
                        data = records,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = page + 1
                    )
                }
            }
        }
    }.flow.cachedIn(viewModelScope)

    fun getRecordPager(): Flow<PagingData<ExcavatorTimesRecordInfo>> = recordPager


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

    fun showDeleteTipDialog(info: ExcavatorTimesRecordInfo?) {
        applyNewState {
            selectedDataInfo = info
            deleteDialogVisible = true
        }
    }

    fun dismissDeleteTipDialog() {
        applyNewState {
            selectedDataInfo = null
            deleteDialogVisible = false
        }
    }

    fun showReportDialog(info: ExcavatorTimesRecordInfo?) {
        applyNewState {
            selectedDataInfo = info
            reportDialogVisible = true
        }
    }

    fun dismissReportDialog() {
        applyNewState {
            selectedDataInfo = null
            reportDialogVisible = false
        }
    }

    fun deleteSelectedDataImage(onDataSync: () -> Unit) {
        // Returns without dismissing the dialog if no record is selected or the record has no
        // image path.
        val info = uiState.value.selectedDataInfo ?: return
        val imgPath = info.imgPath ?: return

        // The file is deleted only if it exists, but the record's imgPath is cleared in both
        // cases.
        File(imgPath).takeIf { it.exists() }?.delete()

        excavatorTimesRecordInfoQuery.addOrUpdate(info.copy(imgPath = null))

        // The callback runs before the dismiss, while selectedDataInfo is still set.
        onDataSync()
        dismissDeleteTipDialog()
    }

    fun dataReport(context: Context, type: DataReportType): Boolean {
        // Returns false with no selection, and then shows no toast and leaves the dialog open.
        val info = uiState.value.selectedDataInfo ?: return false
        // Only marks the record as a Local report of the chosen type; the actual upload happens
        // elsewhere.
        excavatorTimesRecordInfoQuery.addOrUpdate(
            info.copy(
                reportType = type,
                reportAction = DataReportAction.Local
            )
        )
        context.showToastMessage( "数据已缓存，等待上报!")
        dismissReportDialog()
        return true
    }

    /**
     * The fields are var so that applyNewState blocks can assign them directly.
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var queryType: DataUploadState? = null,
        var statisticsInfo: UploadStatisticsInfo? = null,
        var deleteDialogVisible: Boolean = false,
        var reportDialogVisible: Boolean = false,
        var selectedDataInfo: ExcavatorTimesRecordInfo? = null
    ) : BaseViewModel.UIState

}
