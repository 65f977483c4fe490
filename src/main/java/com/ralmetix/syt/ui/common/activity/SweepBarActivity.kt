/*
 * Shows a barcode scanner and hands the scanned text back to the calling activity as its result.
 * The scanner fragment is added after a delay through a main-looper handler, and onDestroy clears
 * that handler so the add never runs once the activity is destroyed. The toolbar navigation icon,
 * the system back action and the optional back image all go through one cancel path. That path
 * returns RESULT_CANCELED with a slide animation. A scan finishes with RESULT_OK, and the nested
 * fragment passes each analysis result on through a callback that the activity sets.
 */
package com.ralmetix.syt.ui.common.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.ralmetix.syt.databinding.ActivitySweepBarBinding
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanFragment
import com.zenvotec.framework.R
import com.zenvotec.framework.utils.app.AppUtils
import com.zenvotec.framework.utils.view.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SweepBarActivity : Hilt_SweepBarActivity<ActivitySweepBarBinding>() {
    /**
     * Stays null until the delayed runnable in onCreate runs.
     */
    private var captureFragment: SweepBarcodeFragment? = null
    private val cameraOperateHandler = CameraOperateHandler()

    override fun createViewBinding(): ActivitySweepBarBinding {
        val binding = ActivitySweepBarBinding.inflate(layoutInflater)

        // Only outside landscape does the toolbar get a larger height and top padding equal to the
        // status bar height. This keeps its content below the status bar, because onCreate lets
        // the window draw behind the system bars.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.toolbar.apply {
                title = ""
                setPadding(paddingLeft, AppUtils.getStatusBarHeight(context), paddingRight, paddingBottom)
                // This cast needs the toolbar to sit directly in a ConstraintLayout, or it throws
                // ClassCastException.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = AppUtils.getStatusBarHeight(context) + AppUtils.getActionBarHeight(context)
                }

                this@SweepBarActivity.setSupportActionBar(this)
            }

        }

        binding.toolbar.setNavigationOnClickListener {
            goBackToPreviewActivity()
        }

        // This callback is enabled and not tied to a lifecycle, so system back cancels the same
        // way as the toolbar instead of simply finishing.
        onBackPressedDispatcher.addCallback {
            goBackToPreviewActivity()
        }

        // imgBack is nullable, so only layout variants that contain the view get this listener.
        binding.imgBack?.setOnSingleClickListener {
            goBackToPreviewActivity()
        }

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The scanner fragment is added 800 ms later on the main looper. The runnable is removed
        // in onDestroy, and commitAllowingStateLoss keeps it from throwing after
        // state is saved.
        cameraOperateHandler.postDelayed({
            captureFragment = SweepBarcodeFragment().apply {
                setOnScanResultCallback(object : SweepBarcodeFragment.OnScanResultCallback {
                    override fun onResult(isSuccessful: Boolean, result: Result?) {
                        // The isSuccessful flag is ignored here. If the result is null, the extra
                        // is stored as null.
                        setResult(RESULT_OK, Intent().apply { putExtra(CameraScan.SCAN_RESULT, result?.text) })
                        finish()
                        // This is called right after finish, so it sets the exit animation for
                        // this activity.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                })
            }

            supportFragmentManager.run {
                beginTransaction()
                    .add(com.ralmetix.syt.R.id.fl_container, captureFragment!!, SweepBarcodeFragment::class.java.simpleName)
            }.commitAllowingStateLoss()
        }, 800L)
    }

    override fun onDestroy() {
        // A null token removes every pending runnable, including the fragment add if the activity
        // is destroyed within 800 ms.
        cameraOperateHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun goBackToPreviewActivity() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    class CameraOperateHandler : Handler(Looper.getMainLooper())

    class SweepBarcodeFragment : BarcodeCameraScanFragment() {

        private var onScanResultCallback: OnScanResultCallback? = null

        fun setOnScanResultCallback(callback: OnScanResultCallback) {
            this.onScanResultCallback = callback
        }

        /**
         * The library calls this for each analysis result. It always reports success, and it drops
         * the result if no callback has been set.
         */
        override fun onScanResultCallback(result: AnalyzeResult<Result>) {
            onScanResultCallback?.onResult(true, result.result)
        }

        interface OnScanResultCallback {
            fun onResult(isSuccessful: Boolean, result: Result?)
        }
    }
}
