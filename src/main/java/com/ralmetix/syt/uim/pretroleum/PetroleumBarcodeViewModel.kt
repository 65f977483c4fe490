/*
 * Builds the barcode screen's state from the signed-in user's config. The initial state holds only
 * the account name. Each generateInformation call runs in launchInScope and picks a type label and
 * code from the projection info. It then draws a barcode bitmap from a SweepBarcodeInfo and writes
 * the account, bitmap and description through applyNewState. produceNewState returns a data-class
 * copy of the given state.
 */
package com.ralmetix.syt.uim.pretroleum

import android.content.Context
import android.graphics.Bitmap
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.SweepBarcodeInfo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.core.launchInScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PetroleumBarcodeViewModel @Inject constructor(
  @ApplicationContext val context: Context,
  val userGlobalConfig: UserGlobalConfig
) : BaseViewModel<PetroleumBarcodeViewModel.UIState>() {

  data class UIState(
    var type: Int? = 1,
    var accountName: String? = null,
    var description: String? = null,
    var barcodeBitmap: Bitmap? = null,
  ) : BaseViewModel.UIState

  override fun initialState() =
    UIState(
      accountName = userGlobalConfig.userAccount
    )

  override fun produceNewState(state: UIState) = state.copy()

  /**
   * type 1:挖机 2:渣车 其他:油料
   */
  fun generateInformation(type: Int? = uiState.value.type) =
    launchInScope {
      // projectionInfo may be null; cid, pid and code are then null, yet a barcode is still drawn.
      val projectionInfo = userGlobalConfig.userProjectionInfo
      // Type 1 picks excavatorCode and 2 picks muckCarCode; null or any other value falls through
      // to petroleumCode.
      val (typename, code) = when (type) {
        1 -> "挖机" to projectionInfo?.excavatorCode
        2 -> "渣车" to projectionInfo?.muckCarCode
        else -> "油料" to projectionInfo?.petroleumCode
      }
      applyNewState(false) {
        accountName = userGlobalConfig.userAccount
        barcodeBitmap = SweepBarcodeInfo(
          cid = projectionInfo?.cid,
          pid = projectionInfo?.pid,
          userId = userGlobalConfig.userId,
          accountName = userGlobalConfig.userAccount,
          type = type,
          code = code
        ).drawBarcode(context)
        // A null code is formatted by %s as the text "null".
        description = "%s 编号：%s".format(typename, code)
      }
    }


}
