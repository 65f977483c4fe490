/*
 * Drives a phone-number registration and password-reset screen. The UI edits one mutable UIState,
 * and each action validates it, calls the repository, and shows a loading flag around the request.
 * sendSmsCode checks only the number and, on success, starts a 60-second countdown shown through
 * countSeconds. register and resetPassword share checkInput and report completion through an
 * onSuccess callback. initialize must run before register for bindOpenId to be sent with it.
 */
package com.ralmetix.syt.uim.sign

import android.content.Context
import com.ralmetix.syt.api.repo.AppApiRepo
import com.ralmetix.syt.uim.base.BaseViewModel
import com.zenvotec.api.resp.ApiCallback
import com.zenvotec.framework.ui.widget.others.CountDownTimer
import com.zenvotec.framework.utils.string.isMobileNumber
import com.zenvotec.framework.utils.view.showToastMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(private val appApiRepo: AppApiRepo) :
    BaseViewModel<RegisterViewModel.UIState>() {
    /**
     * Kept so a resend or release can cancel the running timer; it is null whenever no countdown
     * is active.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun produceNewState(state: UIState): UIState {
        return state.copy()
    }

    override fun initialState(): UIState {
        return UIState()
    }

    /**
     * 初始化数据
     */
    fun initialize(bindOpenId: String?) {
        applyNewState { this.bindOpenId = bindOpenId }
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(context: Context) {
        // A snapshot taken here; edits made after this point are not seen by this request.
        val uiState: UIState = uiState.value
        if (uiState.accountName?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入电话号码")
            return
        }
        // A null accountName also fails here, because `!= true` treats the null result as false.
        if (uiState.accountName?.isMobileNumber() != true) {
            context.showToastMessage("请输入正确的电话号码")
            return
        }
        applyNewState { loadingDialogVisible = true }
        appApiRepo.sendSmsCode(this, uiState.accountName.orEmpty()) {
            // The loading flag is cleared before branching, so it hides on both success and
            // failure.
            applyNewState { loadingDialogVisible = false }
            if (it is ApiCallback.Success) {
                //开始计时
                startCountDownTimer()
            } else {
                context.showToastMessage(it.message)
            }
        }
    }

    /**
     * 用户注册
     */
    fun register(context: Context, onSuccess: () -> Unit) {
        val uiState: UIState = uiState.value
        if (!checkInput(context, uiState)) return
        // This is checked after checkInput, so missing fields are reported before the agreement
        // message. allowRule starts as true.
        if (!uiState.allowRule) {
            context.showToastMessage("您未同意《用户协议》和《隐私条款》")
            return
        }
        applyNewState { loadingDialogVisible = true }
        appApiRepo.register(
            this,
            uiState.accountName.orEmpty(),
            uiState.verifyCode.orEmpty(),
            uiState.password.orEmpty(),
            uiState.bindOpenId
        ) {
            applyNewState { loadingDialogVisible = false }
            if (it is ApiCallback.Success) {
                //注册成功
                onSuccess.invoke()
            } else {
                context.showToastMessage(it.message)
            }
        }
    }

    /**
     * 找回密码
     */
    fun resetPassword(context: Context, onSuccess: () -> Unit) {
        val uiState: UIState = uiState.value
        if (!checkInput(context, uiState)) return
        applyNewState { loadingDialogVisible = true }
        appApiRepo.resetPassword(
            this,
            uiState.accountName.orEmpty(),
            uiState.verifyCode.orEmpty(),
            uiState.password.orEmpty()
        ) {
            applyNewState { loadingDialogVisible = false }
            // Unlike register, the server message is shown on success as well as on failure.
            context.showToastMessage(it.message)
            if (it is ApiCallback.Success) onSuccess.invoke()
        }
    }

    /**
     * 校验电话号码、短信验证码和密码
     */
    private fun checkInput(context: Context, uiState: UIState): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears. For
        // example, with both the code and the password blank, only the code message is shown.
        if (uiState.accountName?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入电话号码")
            return false
        }
        if (uiState.accountName?.isMobileNumber() != true) {
            context.showToastMessage("请输入正确的电话号码")
            return false
        }
        // verifyCode and password are only checked for being blank; their content is not
        // validated.
        if (uiState.verifyCode?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入短信验证码")
            return false
        }
        if (uiState.password?.trim().isNullOrEmpty()) {
            context.showToastMessage("请输入账户密码")
            return false
        }
        return true
    }

    /**
     * 启动倒计时
     */
    private fun startCountDownTimer() {
        // Cancels any earlier timer, so that after a resend two timers never both write
        // countSeconds.
        releaseCountDownTimer()
        countDownTimer = CountDownTimer(60 * 1000L).apply {
            // The remaining milliseconds are truncated to whole seconds, for example 45,800 ms
            // gives 45.
            onProgressEvent = { _, millisUntilFinished ->
                applyNewState { countSeconds = (millisUntilFinished / 1000).toInt() }
            }
            // 0 marks a finished countdown, while null (set on release) marks that no countdown is
            // running.
            onFinishedEvent = { applyNewState { countSeconds = 0 } }
        }.also { it.start() }
    }

    /**
     * 释放倒计时
     */
    fun releaseCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        applyNewState { countSeconds = null }
    }

    /**
     * 界面视图状态
     */
    data class UIState(
        var loadingDialogVisible: Boolean = false,
        var allowRule: Boolean = true,
        var accountName: String? = null,
        var verifyCode: String? = null,
        var password: String? = null,
        var countSeconds: Int? = null,
        var bindOpenId: String? = null,
    ) : BaseViewModel.UIState
}
