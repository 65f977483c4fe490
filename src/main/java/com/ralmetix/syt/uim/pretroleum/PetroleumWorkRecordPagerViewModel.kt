/*
 * Holds the UI state for a paged list of petroleum work records and for an image preview dialog.
 * Each page load reads queryType and operateType from the current uiState, so pages loaded before
 * initArguments runs use a null queryType and AddPetroleum. Statistics are first loaded with no
 * arguments in initialState, and initArguments replaces them with statistics for the chosen type.
 * The dialog methods switch visibility and copy the image sources into the state's list.
 */
package com.ralmetix.syt.uim.pretroleum

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.ui.common.widget.LoadResultException
import com.ralmetix.syt.uim.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PetroleumWorkRecordPagerViewModel @Inject constructor(
    private val petroleumRecordInfoQuery: PetroleumRecordInfoQuery
) : BaseViewModel<PetroleumWorkRecordPagerViewModel.UIState>() {

    data class UIState(
        var operateType: PetroleumWorkType? = null,
        var queryType: DataUploadState? = null,
        var statisticsInfo: UploadStatisticsInfo? = null,
        var imgPreviewDialogVisible: Boolean = false,
        var imgPreviewDialogInitialPosition: Int = 0,
        var imgPreviewDialogImageSource : MutableList<String> = mutableListOf(),
    ) : BaseViewModel.UIState

    override fun initialState(): UIState {
        return UIState(statisticsInfo = petroleumRecordInfoQuery.getUploadStatisticsInfo())
    }

    /**
     * copy() is shallow, so the new state shares the same mutable image list instance with the old
     * one.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    val recordPager: Flow<PagingData<PetroleumRecordInfo>> = Pager(
        config = PagingConfig(pageSize = AppGlobalConfig.DefaultPageSize),
        pagingSourceFactory = {
            object : PagingSource<Int, PetroleumRecordInfo>() {
                /**
                 * Uses the page nearest the anchor, taking prevKey + 1 or else nextKey - 1; for
                 * example, an anchor inside page 3 whose prevKey is 2 refreshes from key 3.
                 */
                override fun getRefreshKey(state: PagingState<Int, PetroleumRecordInfo>): Int? {
                    return state.anchorPosition?.let {
                        state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                            it
                        )?.nextKey?.minus(1)
                    }
                }

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PetroleumRecordInfo> {
                    // Page keys are 1-based, and the first load has no key.
                    val page = params.key ?: 1
                    val list = petroleumRecordInfoQuery.queryAllRecords(
                        uiState.value.queryType,
                        uiState.value.operateType ?: PetroleumWorkType.AddPetroleum,
                        page,
                        AppGlobalConfig.DefaultPageSize
                    )?.second ?: emptyList()
                    // An empty result becomes an Error carrying NoData rather than an empty Page,
                    // so running past the last record also ends in this error, since nextKey is
                    // always page + 1.
                    return if (list.isEmpty()) LoadResult.Error(LoadResultException.NoData())
                    else LoadResult.Page(
                        data = list,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = page + 1
                    )
                }
            }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Sets the filter fields and reloads the statistics for the given work type in one state
     * update.
     */
    fun initArguments(type: PetroleumWorkType, state: DataUploadState?) {
        applyNewState {
            queryType = state
            operateType = type
            statisticsInfo = petroleumRecordInfoQuery.getUploadStatisticsInfo(type,false)
        }
    }

    /**
     * The existing list is cleared and refilled in place rather than replaced.
     */
    fun showImagePreviewDialog(initialPosition: Int, imgSource: List<String>) {
        applyNewState {
            imgPreviewDialogInitialPosition = initialPosition
            imgPreviewDialogImageSource.clear()
            imgPreviewDialogImageSource.addAll(imgSource)
            imgPreviewDialogVisible = true
        }
    }

    fun dismissImagePreviewDialog() {
        applyNewState {
            imgPreviewDialogVisible = false
        }
    }
}
