/*
 * Attaches a local file as a multipart form part. Null, empty or nonexistent paths are skipped
 * silently, so callers can pass optional files.
 */
package com.ralmetix.syt.utils.http

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun MultipartBody.Builder.addFileFormDataPart(filePath: String?, fieldName: String, contentType: MediaType? = null) {
    if (filePath.isNullOrEmpty()) return
    val imgFile = File(filePath)
    if (imgFile.exists()) {
        // The part's filename is the file's last path segment.
        this.addFormDataPart(fieldName, imgFile.name, imgFile.asRequestBody(contentType))
    }
}
