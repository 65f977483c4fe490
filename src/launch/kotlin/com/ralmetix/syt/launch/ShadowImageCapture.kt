package com.ralmetix.syt.launch

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.ImageCapture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

/**
 * The device's camera (CameraX never binds under Robolectric): a picture request is answered as the camera
 * answers it — a JPEG frame written to the requested file, then the saved-callback on the caller's executor.
 * Listed for every run in src/test/resources/robolectric.properties; [taken] lists the files written.
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {
    companion object {
        val taken = mutableListOf<File>()
    }

    @Implementation
    fun takePicture(
        options: ImageCapture.OutputFileOptions,
        executor: Executor,
        callback: ImageCapture.OnImageSavedCallback,
    ) {
        val file = options.file!!
        file.parentFile?.mkdirs()
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        taken += file
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
