/*
 * Holds the request code used for the barcode-scan activity result.
 */
package com.ralmetix.syt.core.app

object ShunYunTongReqCode {

    /////////////////////////////// Activity的返回请求码

    /**
     * 扫码请求码
     */
    const val REQ_BARCODE_SWEEP = 1
}
