/*
 * Holds the state of a project-choosing screen: the page load state, a loading-dialog flag, the
 * fetched projection list and the selected projection. getProjectionList loads the list from
 * AppApiRepo and selects the first entry whose isUsed is above zero. The setCurrentProjection
 * overload taking an id asks the repo to switch projections and reports the outcome through
 * onResult. The other overload stores the choice in UserGlobalConfig and in state. Failures are
 * shown as toasts through the passed Context.
 */
package com.ralmetix.syt.uim.other

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.ui.widget.container.LoaderLayout
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class ProjectChooseViewModel @Inject constructor(
    private val appApiRepo: AppApiRepo,
    private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<ProjectChooseViewModel.UIState>() {

    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var pageState: LoaderLayout.State = LoaderLayout.State.Loading,
        var selectedProjection: ProjectionInfo? = null,
        var projectionList: SnapshotStateList<ProjectionInfo> = mutableStateListOf()

    ) : BaseViewModel.UIState

    override fun initialState(): UIState {
        return UIState()
    }

    /**
     * copy() is shallow, so each new state shares the same projectionList instance, which is
     * changed in place rather than replaced.
     */
    override fun produceNewState(state: UIState): UIState {
        return state.copy()

    }

    fun dismissLoadingDialog() {
        applyNewState {
            loadingDialogVisible = false
        }
    }

    fun setCurrentProjection(value: ProjectionInfo?) {
        // The value is written to the global config before the screen state, and a null value is
        // stored as well.
        userGlobalConfig.userProjectionInfo = value
        applyNewState {
            selectedProjection = value
        }
    }

    fun getProjectionList(context: Context, isNeedShowLoading: Boolean = true): Job {
        // Passing false gives a silent refresh: the page state is left as it is, and a failure
        // only shows a toast.
        if (isNeedShowLoading) {
            applyNewState { pageState = LoaderLayout.State.Loading }
        }
        return appApiRepo.getProjectionList(this) { response ->
            applyNewState {
                if (response is ApiCallback.Success) {
                    // A null result counts as an empty list, so the page ends in the Empty state.
                    val list = response.dataResult ?: listOf<ProjectionInfo>()
                    projectionList.clear()
                    projectionList.addAll(list)
                    // the projection marked as in use becomes the selected one
                    val current = list.find {
                        (it.isUsed ?: 0) > 0
                    }
                    // If no entry has isUsed above zero (a null isUsed counts as 0), the selection
                    // becomes null.
                    selectedProjection = current
                    pageState =
                        if (list.isEmpty()) LoaderLayout.State.Empty else LoaderLayout.State.Succeed

                } else {
                    if (isNeedShowLoading) {
                        pageState = LoaderLayout.State.Error
                    }

                    context.showToastMessage(response.message)
                }
            }
        }
    }

    fun setCurrentProjection(context: Context, id: Long?, onResult: (success: Boolean) -> Unit) {
        applyNewState { loadingDialogVisible = true }
        appApiRepo.setCurrentProjection(this, id) {
            // The dialog is hidden before onResult runs, on both success and failure.
            applyNewState {
                loadingDialogVisible = false
            }
            if (it is ApiCallback.Success) {
                onResult(true)
            } else {
                onResult(false)
                context.showToastMessage(it.message)
            }
        }
    }
}
