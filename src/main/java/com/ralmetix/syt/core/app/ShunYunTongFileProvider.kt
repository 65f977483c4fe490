package com.ralmetix.syt.core.app

import androidx.core.content.FileProvider

/**
 * 文件提供者
 */
class ShunYunTongFileProvider : FileProvider() {
}
