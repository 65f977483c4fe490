/*
 * Backs a screen that lists muck-car work records page by page, filtered by the upload state held
 * in the UI state, and drives its delete and report dialogs. A Pager built on an inline
 * PagingSource asks the query object for numbered pages starting at 1 and is cached in
 * viewModelScope. The show-dialog methods store the chosen record in selectedRecordInfo, and the
 * image-delete and report actions then read that record, save a changed copy through addOrUpdate
 * and close the dialog. So the matching show method must run first, or the action does nothing.
 */
package com.ralmetix.syt.uim.muckcars

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.extra.DataReportAction
import com.ralmetix.syt.data.extra.DataReportType
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.UploadStatisticsInfo
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery
import com.ralmetix.syt.data.obx.table.record.MuckCarsRecordInfo
import com.ralmetix.syt.ui.common.widget.LoadResultException
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.framework.utils.view.showToastMessage
import kotlinx.coroutines.flow.Flow
import java.io.File
import javax.inject.Inject

/** 渣车作业记录视图模型。 */
class MuckCarsWorkRecordViewModel @Inject constructor(
  internal val muckCarsRecordInfoQuery: MuckCarsRecordInfoQuery
) : BaseViewModel<MuckCarsWorkRecordViewModel.UIState>() {

  // 分页数据流
  val recordPager: Flow<PagingData<MuckCarsRecordInfo>> = Pager(
    config = PagingConfig(pageSize = AppGlobalConfig.DefaultPageSize),
    pagingSourceFactory = {
      object : PagingSource<Int, MuckCarsRecordInfo>() {
        override fun getRefreshKey(state: PagingState<Int, MuckCarsRecordInfo>): Int? {
          // Uses the page nearest the anchor: its prevKey plus 1 or its nextKey minus 1 gives that
          // page's own number. For example, prevKey 2 gives 3.
          return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
              ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
          }
        }

        override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, MuckCarsRecordInfo> {
          val page = params.key ?: 1
          // The query type is read from the current state on each load. A null result becomes an
          // empty list.
          val loadData = muckCarsRecordInfoQuery.queryAllRecords(uiState.value.queryType, page)?.second ?: emptyList()
          return when {
            // An empty page is reported as a NoData error, not as an empty page. Otherwise nextKey
            // is always page + 1, so paging stops only when a page comes back empty. Page 1 gives
            // prevKey null and nextKey 2.
            loadData.isEmpty() -> LoadResult.Error(LoadResultException.NoData())
            else -> LoadResult.Page(data = loadData, prevKey = if (page == 1) null else page - 1, nextKey = page + 1)
          }
        }
      }
    }
  ).flow.cachedIn(viewModelScope)

  override fun initialState(): UIState {
    // Upload statistics are fetched once, when the initial state is built.
    return UIState(statisticsInfo = muckCarsRecordInfoQuery.getUploadStatisticsInfo())
  }

  override fun produceNewState(state: UIState): UIState {
    // copy() is shallow, so the record and statistics objects are shared with the previous state.
    return state.copy()
  }


  /** 设置查询类型 */
  fun setQueryType(state: DataUploadState?) {
    applyNewState { queryType = state }
  }

  /** 显示加载提示框 */
  private fun showLoadingDialog() {
    applyNewState { loadingDialogVisible = true }
  }

  /** 隐藏加载提示框 */
  fun dismissLoadingDialog() {
    applyNewState { loadingDialogVisible = false }
  }

  /** 显示删除确认框 */
  fun showDeleteTipDialog(info: MuckCarsRecordInfo?) {
    applyNewState {
      selectedRecordInfo = info
      deleteDialogVisible = true
    }
  }

  /** 隐藏删除确认框 */
  fun dismissDeleteTipDialog() {
    applyNewState {
      selectedRecordInfo = null
      deleteDialogVisible = false
    }
  }

  /** 显示上报弹框 */
  fun showReportDialog(info: MuckCarsRecordInfo?) {
    applyNewState {
      selectedRecordInfo = info
      reportDialogVisible = true
    }
  }

  /** 隐藏上报弹框 */
  fun dismissReportDialog() {
    applyNewState {
      selectedRecordInfo = null
      reportDialogVisible = false
    }
  }

  /** 删除数据图片 */
  fun deleteSelectedDataImage(onDataSync: () -> Unit) {
    uiState.value.selectedRecordInfo?.let {
      // With no image path, nothing is saved and the dialog stays open.
      it.imgPath?.let { path ->
        val file = File(path)
        if (file.exists()) {
          file.delete()
        }
        // The record is saved with imgPath cleared whether or not a file existed at that path.
        muckCarsRecordInfoQuery.addOrUpdate(it.copy(imgPath = null))
        // The callback runs after the save and before the dialog is hidden.
        onDataSync.invoke()
        dismissDeleteTipDialog()
      }
    }
  }

  /** 数据上报 */
  fun dataReport(context: Context, type: DataReportType): Boolean {
    uiState.value.selectedRecordInfo?.let {
      // The record is only marked for local caching here, with no upload in this method.
      muckCarsRecordInfoQuery.addOrUpdate(it.copy(reportType = type, reportAction = DataReportAction.Local))
      context.showToastMessage("数据已缓存，等待上报!")
      dismissReportDialog()
      // Because let is inline, this return exits dataReport itself.
      return true
    }
    // Returned when no record was selected.
    return false
  }


  /** UI状态 */
  data class UIState(
    /** 查询状态 */
    var queryType: DataUploadState? = null,
    /** 上传统计信息 */
    var statisticsInfo: UploadStatisticsInfo? = null,
    /** 加载提示框 */
    var loadingDialogVisible: Boolean = false,
    /** 上报确认框 */
    var reportDialogVisible: Boolean = false,
    /** 删除确认框 */
    var deleteDialogVisible: Boolean = false,
    /** 选择的某项作业记录 */
    var selectedRecordInfo: MuckCarsRecordInfo? = null,
  ) : BaseViewModel.UIState
}
