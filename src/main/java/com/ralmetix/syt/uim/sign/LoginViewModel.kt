/*
 * Holds the login screen's state and runs phone/password and WeChat sign-in through the injected
 * repository and WeChat plugin. login and requestWechatLogin check their inputs in a fixed order
 * and stop at the first failure with a toast, before any network call. Around each repository
 * call, loadingDialogVisible is set and then cleared in the callback before the result is handled.
 * WeChat sign-in takes two steps: requestWechatLogin starts the plugin's login, and
 * getWechatUserInfo then takes a WeChat code.
 */
package com.ralmetix.syt.uim.sign

import android.content.Context
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.utils.string.isMobileNumber
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val appApiRepo: AppApiRepo,
    private val wechatPlugin: WechatPlugin,
    private val appGlobalConfig: AppGlobalConfig,
    private val userGlobalConfig: UserGlobalConfig,
) : BaseViewModel<LoginViewModel.UIState>() {
    /**
     * The phone field starts out filled with the account saved in the user config, while the
     * password and agreement flags start empty.
     */
    override fun initialState(): UIState = UIState(
        userPhone = userGlobalConfig.userAccount
    )

    /**
     * A data-class copy, so the returned state is a distinct object from the one passed in.
     */
    override fun produceNewState(state: UIState): UIState = state.copy()

    fun isGrantedPrivacyPolicy(): Boolean = appGlobalConfig.isPrivacyPolicyGranted
    fun setGrantedPrivacyPolicy(value: Boolean) {
        appGlobalConfig.isPrivacyPolicyGranted = value
    }

    fun login(context: Context, onProtocolNoGranted: () -> Unit, onSuccess: () -> Unit) {
        // Reads one snapshot, so every check and the request below use the same values.
        val uiState = this.uiState.value
        if (uiState.userPhone?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入登录账号")
            return
        }
        // The != true form treats a null result as not being a mobile number.
        if (uiState.userPhone?.trim()?.isMobileNumber() != true) {
            context.showToastMessage("请输入正确的登录账号")
            return
        }
        if (uiState.userPassword?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入登录密码")
            return
        }
        // Agreement is checked after the field checks, so field errors are reported first, and
        // only this failure calls onProtocolNoGranted.
        if (!uiState.allowRule) {
            context.showToastMessage("您未同意《用户协议》和《隐私条款》")
            onProtocolNoGranted()
            return
        }
        applyNewState {
            loadingDialogVisible = true
        }
        // The orEmpty calls only satisfy nullability, since both values were checked as non-empty
        // above.
        appApiRepo.login(this, uiState.userPhone?.trim().orEmpty(), uiState.userPassword?.trim().orEmpty()) {
            applyNewState {
                loadingDialogVisible = false
            }
            // Any result that isn't Success, whatever its subtype, is shown as a toast with its
            // message.
            when (it) {
                is ApiCallback.Success -> {
                    onSuccess()
                }

                else -> {
                    context.showToastMessage(it.message)
                }
            }
        }
    }

    /**
     * The fields are var so that applyNewState blocks can assign them directly.
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var allowRule: Boolean = false,
        var userPhone: String? = null,
        var userPassword: String? = null
    ) : BaseViewModel.UIState

    /**
     * Only local checks run here, in the order agreement, WeChat installed, then API support;
     * nothing is sent to the repository.
     */
    fun requestWechatLogin(context: Context) {
        if (!uiState.value.allowRule) {
            context.showToastMessage("您未同意《用户协议》和《隐私条款》")
            return
        }
        if (!wechatPlugin.isWechatInstalled()) {
            context.showToastMessage("请安装微信后再使用微信登录")
            return
        }
        if (!wechatPlugin.isWxAppSupportApi()) {
            context.showToastMessage("该微信版本不支持登录，请更新到最新版本微信")
            return
        }
        wechatPlugin.login()
    }

    /**
     * This method does no validation, and a null wxCode is sent as an empty string.
     */
    fun getWechatUserInfo(context: Context, wxCode: String?, onSuccess: () -> Unit, onBindAccountRequire: (String?) -> Unit) {
        applyNewState {
            loadingDialogVisible = true
        }
        appApiRepo.wechatLogin(this, wxCode.orEmpty()) {
            applyNewState {
                loadingDialogVisible = false
            }
            when (it) {
                is ApiCallback.Success -> {
                    when (it.code) {
                        // code 2: an account still has to be bound to this WeChat user
                        2 -> {
                            val callbackInfo = it.dataResult
                            // The openId may be null, and it is passed on as it is so that the
                            // caller can bind an account.
                            onBindAccountRequire(callbackInfo?.openId)
                        }

                        else -> {
                            onSuccess()
                        }
                    }

                }

                else -> {
                    context.showToastMessage(it.message)
                }
            }
        }
    }

}
