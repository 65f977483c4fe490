/*
 * Exposes a paged list of muck-car check-in records, filtered by the upload state held in the UI
 * state, along with upload statistics read once when the initial state is built. The Pager creates
 * a PagingSource whose load reads uiState.value.queryType at the moment each page is fetched. A
 * query type set through setQueryType therefore applies only to pages loaded after it is set.
 */
package com.ralmetix.syt.uim.muckcars

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.ralmetix.syt.ui.common.widget.LoadResultException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MuckCarsCheckInRecordViewModel @Inject constructor(private val muckCarsCheckInRecordInfoQuery: MuckCarsCheckInRecordInfoQuery) :
    BaseViewModel<MuckCarsCheckInRecordViewModel.UIState>() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
     * starting again from page 1.
     */
    private val recordPager = Pager(
        config = PagingConfig(
            pageSize = AppGlobalConfig.DefaultPageSize
        ),
        pagingSourceFactory = {
            object : PagingSource<Int, MuckCarsCheckInRecordInfo>() {
                override fun getRefreshKey(state: PagingState<Int, MuckCarsCheckInRecordInfo>): Int? {
                    // Derives the page to reload from the page nearest the anchor. For example, a
                    // page with prevKey 2 gives 3, and the first page (prevKey null, nextKey 2)
                    // gives 1.
                    return state.anchorPosition?.let { anchorPosition ->
                        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                    }
                }

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MuckCarsCheckInRecordInfo> {
                    // Page keys are 1-based, and the initial load with no key starts at page 1.
                    val nextPage = params.key ?: 1
                    // A null result or a null second element is treated the same as an empty page.
                    val data = muckCarsCheckInRecordInfoQuery.queryAllRecords(
                        state = uiState.value.queryType,
                        page = nextPage
                    )?.second ?: emptyList()

                    // An empty page is reported as a NoData error, not an empty Page. Because
                    // nextKey always advances, this error is what ends appending.
                    return if (data.isEmpty()) LoadResult.Error(LoadResultException.NoData()) else {
                        // Page 3 yields prevKey 2 and nextKey 4, while page 1 has no prevKey, so
                        // nothing is prepended before it.
                        LoadResult.Page(
                            data = data,
                            prevKey = if (nextPage == 1) null else nextPage - 1,
                            nextKey = nextPage + 1
                        )
                    }
                }
            }
        }
    ).flow.cachedIn(viewModelScope)

    fun getRecordPager() = recordPager

    /**
     * Statistics are fetched only here, so later uploads are not reflected in this state.
     */
    override fun initialState() = UIState(
        statisticsInfo = muckCarsCheckInRecordInfoQuery.getUploadStatisticsInfo()
    )

    override fun produceNewState(state: UIState) = state.copy()

    fun setQueryType(state: DataUploadState?) {
        applyNewState {
            queryType = state
        }
    }

    data class UIState(
        var queryType: DataUploadState? = null,
        var statisticsInfo: UploadStatisticsInfo? = null
    ) : BaseViewModel.UIState
}
