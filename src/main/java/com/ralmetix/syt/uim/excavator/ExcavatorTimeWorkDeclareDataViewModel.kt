/*
 * Drives a picker that fills three declaration fields from the choice lists in
 * userGlobalConfig.excavatorConfig. setDataPickVisible loads the title and choices for a type and
 * shows the picker. getDataPickValueSelection and applyDataPickValue both branch on the stored
 * dataPickType, so setDataPickVisible must run first. changeConfiguration checks that all three
 * fields are set before handing them to a callback, and dispose resets the state.
 */
package com.ralmetix.syt.uim.excavator

import android.content.Context
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.framework.utils.view.showToastMessage
import javax.inject.Inject

class ExcavatorTimeWorkDeclareDataViewModel @Inject constructor(
    private val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<ExcavatorTimeWorkDeclareDataViewModel.UIState>() {

    data class UIState(
        var loadMass: String? = null,
        var payment: String? = null,
        var extraContent: String? = null,

        var dataPickVisible: Boolean = false,
        // 0: land mass, 1: payment way, anything else: report content
        var dataPickType: Int = 0,
        var dataPickTitle: String = "",
        var dataPickSource: MutableList<String> = mutableListOf()
    ) : BaseViewModel.UIState

    override fun initialState(): UIState {
        return UIState()
    }

    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    fun setDataPickVisible(type: Int){
        applyNewState {
            val config = userGlobalConfig.excavatorConfig
            // Types 0 and 1 pick their own lists, and any other value, such as 2 or -1, falls to
            // report contents; a null config or list leaves the source empty.
            val pair = when(type){
                0-> "请选择地块" to config?.landMassInfos
                1-> "请选择计费方式" to config?.paymentWays
                else-> "请选择内容" to config?.reportContents
            }
            this.dataPickSource.clear()
            this.dataPickSource.addAll(pair.second ?: listOf())
            this.dataPickType = type
            this.dataPickTitle = pair.first
            this.dataPickVisible = true
        }
    }

    fun getDataPickValueSelection(): Int{
        val config = userGlobalConfig.excavatorConfig
        return when(uiState.value.dataPickType){
            // indexOf gives -1 when the current value is null or not in the list, and the elvis
            // covers a missing config, so -1 always means nothing to preselect.
            0-> config?.landMassInfos?.indexOf(uiState.value.loadMass) ?: -1
            1-> config?.paymentWays?.indexOf(uiState.value.payment) ?: -1
            else-> config?.reportContents?.indexOf(uiState.value.extraContent) ?: -1
        }
    }

    fun applyDataPickValue(valueIndex: Int){
        applyNewState {
            val config = userGlobalConfig.excavatorConfig
            when(this.dataPickType){
               // getOrNull turns an out-of-range index such as -1 into null, clearing the field
               // instead of throwing.
               0-> this.loadMass = config?.landMassInfos?.getOrNull(valueIndex)
               1-> this.payment = config?.paymentWays?.getOrNull(valueIndex)
               else-> this.extraContent = config?.reportContents?.getOrNull(valueIndex)
            }
            this.dataPickVisible = false
        }
    }

    fun dismissDataPickVisible(){
        applyNewState {
            this.dataPickVisible = false
        }
    }

    fun changeConfiguration(
        context: Context,
        onConfigurationChanged: (String?, String?, String?)->Unit
    ): Boolean{
        uiState.value.let {
            // Trimming first makes a blank value count as unset; checks stop at the first missing
            // field and show the same text used as that field's picker title.
            if(it.loadMass?.trim().isNullOrEmpty()){
                context.showToastMessage("请选择地块")
                return false
            }
            if(it.payment?.trim().isNullOrEmpty()){
                context.showToastMessage("请选择计费方式")
                return false
            }
            if(it.extraContent?.trim().isNullOrEmpty()){
                context.showToastMessage("请选择内容")
                return false
            }
            // Reached only after all three checks pass.
            onConfigurationChanged(it.loadMass,it.payment,it.extraContent)
        }
        return true
    }

    fun dispose(){
        applyNewState {
            this.loadMass = null
            this.payment = null
            this.extraContent = null

            this.dataPickTitle = ""
            // Matches the defaults of initialState.
            this.dataPickType = 0
            this.dataPickSource.clear()
            this.dataPickVisible = false
        }
    }
}
