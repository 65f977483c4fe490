/*
 * Outcomes after uploading trial data: none, success or failure.
 */
package com.ralmetix.syt.data.extra

/**
 * @description	: 上报试验数据后的操作
 */
sealed class DataUploadAction {
    object None : DataUploadAction()
    object Success : DataUploadAction()
    object Failed : DataUploadAction()
}
