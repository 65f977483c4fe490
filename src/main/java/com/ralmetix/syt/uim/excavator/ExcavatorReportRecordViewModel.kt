/*
 * Shows excavator report records page by page from ExcavatorReportRecordInfoQuery, filtered by the
 * queryType held in UI state, and lets one record's image be removed. The initial state also loads
 * upload statistics. recordPager creates a PagingSource whose load reads uiState.value.queryType
 * on every call, so a changed filter applies from the next load or refresh. The paging flow is
 * cached in viewModelScope, so collectors share loaded pages while the ViewModel lives.
 */
package com.ralmetix.syt.uim.excavator

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.ExcavatorReportRecordInfo
import com.ralmetix.syt.ui.common.widget.LoadResultException
import com.ralmetix.syt.uim.base.BaseViewModel

import java.io.File

import javax.inject.Inject

class ExcavatorReportRecordViewModel @Inject constructor(
    private val excavatorReportRecordInfoQuery: ExcavatorReportRecordInfoQuery
) : BaseViewModel<ExcavatorReportRecordViewModel.UIState>() {

    data class UIState(
        var queryType: DataUploadState? = null,
        var statisticsInfo: UploadStatisticsInfo? = null
    ) : BaseViewModel.UIState


    /**
     * Statistics are fetched once, when the initial state is built, and nothing here refreshes
     * them.
     */
    override fun initialState(): UIState =
        UIState(
            statisticsInfo = excavatorReportRecordInfoQuery.getUploadStatisticsInfo()
        )

    override fun produceNewState(state: UIState) = state.copy()


    /**
     * Looks up the record by id, and only if it has a non-empty image path deletes that file when
     * it exists and saves the record with imgPath cleared; onCompleted runs in every case,
     * including when no record is found.
     */
    fun deleteDataImage(dataId: Long?, onCompleted: () -> Unit) {
        excavatorReportRecordInfoQuery.queryFirst(dataId)?.let { bean ->
            bean.imgPath?.takeIf { it.isNotEmpty() }?.let { imgPath ->
                File(imgPath).takeIf { it.exists() }?.delete()
                // The record is saved even when the file was already missing, so a stale path is
                // still dropped.
                excavatorReportRecordInfoQuery.addOrUpdate(bean.copy(imgPath = null))
            }
        }
        onCompleted.invoke()
    }

    val recordPager =
        Pager(config = PagingConfig(pageSize = AppGlobalConfig.DefaultPageSize),
            pagingSourceFactory = {
                object : PagingSource<Int, ExcavatorReportRecordInfo>() {
                    /**
                     * Restarts near the anchor: if the anchored page has prevKey 2 the key is 3,
                     * and on the first page prevKey is null, so nextKey 2 minus 1 gives 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, ExcavatorReportRecordInfo>): Int? {
                        return state.anchorPosition?.let { anchorPosition ->
                            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                        }
                    }

                    /**
                     * Keys are 1-based page numbers passed straight to queryAllRecords, and only
                     * the second component of its result is used as the page's records.
                     */
                    override suspend fun load(
                        params: PagingSource.LoadParams<Int>
                    ): LoadResult<Int, ExcavatorReportRecordInfo> {
                        // Start refresh at page 1 if undefined.
                        val pageIndex = params.key ?: 1

                        // queryType is read from the current UI state at each load. A null result
                        // becomes an empty list.
                        val list =
                            excavatorReportRecordInfoQuery.queryAllRecords(
                                uiState.value.queryType,
                                pageIndex
                            )?.second
                                ?: emptyList()


                        // An empty list is reported as a NoData error, not an empty Page; since
                        // nextKey is always pageIndex + 1, this error is what ends appending after
                        // the last page or on an empty filter.
                        return if (list.isEmpty())
                            LoadResult.Error(LoadResultException.NoData())
                        else
                            LoadResult.Page(
                                data = list,
                                prevKey = if (pageIndex == 1) null else pageIndex - 1,
                                nextKey = pageIndex + 1
                            )
                    }
                }
            }).flow.cachedIn(viewModelScope)

}
