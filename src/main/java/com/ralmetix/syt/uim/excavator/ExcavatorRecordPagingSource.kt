/*
 * Serves excavator time records to the Paging library in numbered pages that start at 1. It
 * fetches each page through the view model's query, using the query type in the view model's
 * current UI state. Page numbers step by one in both directions.
 */
package com.ralmetix.syt.uim.excavator

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralmetix.syt.data.obx.table.record.ExcavatorTimeRecordInfo
import com.ralmetix.syt.ui.common.widget.LoadResultException

class ExcavatorRecordPagingSource(
    private val viewModel: ExcavatorTimeWorkRecordViewModel
) : PagingSource<Int, ExcavatorTimeRecordInfo>() {
    override fun getRefreshKey(state: PagingState<Int, ExcavatorTimeRecordInfo>): Int? {
        // Picks the page around the anchor: if the closest page has prevKey 2, the refresh reloads
        // page 3; on the first page, a nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExcavatorTimeRecordInfo> {
        // A null key means the initial load, so it starts from page 1.
        val page = params.key ?: 1

        val result = viewModel.excavatorTimeRecordInfoQuery
            .queryAllRecords(viewModel.uiState.value.queryType, page)?.second ?: emptyList()

        // An empty result is reported as a NoData error, not as an empty page, including when the
        // first page is empty.
        return if (result.isEmpty()) {
            LoadResult.Error(LoadResultException.NoData())
        } else {
            // There is always a next key, so appending stops only when a later page comes back
            // empty and raises the NoData error.
            LoadResult.Page(
                data = result,
                prevKey = if (page == 1) null else page.minus(1),
                nextKey = page.plus(1)
            )
        }
    }
}
