/*
 * Places a new extra image file at slot 0 or slot 1 of the state's list, appending when that slot
 * does not exist yet and replacing it otherwise.
 */
package com.ralmetix.syt.uim.pretroleum

import java.io.File

internal class ExtraImageFileUpdate(private val inputImgIndex: Int, private val outputFile: File) : (PetroleumWorkViewModel.UIState) -> Unit {

    override fun invoke(uiState: PetroleumWorkViewModel.UIState) {
        var finalIndex = inputImgIndex

        // Index 1 with no first image falls back to slot 0, so the list gets no gap; for example,
        // an empty list plus index 1 stores the file at 0.
        if (inputImgIndex == 1 && (uiState.extraImageFiles.isEmpty() || uiState.extraImageFiles.firstOrNull() == null)) { // 第一张照片不存在时，按第一张处理
            finalIndex = 0
        }

        if (finalIndex >= 1) { // 第二张照片
            if (uiState.extraImageFiles.getOrNull(1) == null) {
                uiState.extraImageFiles.add(outputFile)
            } else {
                uiState.extraImageFiles[1] = outputFile
            }
        } else { // 第一张照片，或者在第一张照片不存在的情况下拍摄的第二张照片
            if (uiState.extraImageFiles.isEmpty()) {
                uiState.extraImageFiles.add(outputFile)
            } else {
                uiState.extraImageFiles[0] = outputFile
            }
        }

    }

}
