/*
 * Loads strings and layouts through the generated R classes and bindings of the app and of two
 * library modules. It checks that each id resolves to the expected resource under Robolectric.
 */
package com.ralmetix.syt

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.ralmetix.syt.databinding.DialogDefaultLoadingBinding
import com.zenvotec.framework.databinding.ViewDefaultToastBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The committed R classes must name the resources the table holds: a mismatch breaks every screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun committedIdsResolveToTheirResources() {
        // This string belongs to the app module's own R.
        assertEquals("加载中…", context.getString(R.string.app_default_loading_message))
        // This string comes from the API module's R class, so that module's resources must merge
        // into the app.
        assertEquals("网络不可用", context.getString(com.zenvotec.api.R.string.net_state_unavailable))
        val loading = DialogDefaultLoadingBinding.inflate(LayoutInflater.from(context))
        // The binding field and R.id must name the same view.
        assertEquals(R.id.tv_message, loading.tvMessage.id)
        // Inflating the framework module's toast layout fails if the layout and its binding
        // disagree.
        assertNotNull(ViewDefaultToastBinding.inflate(LayoutInflater.from(context)).tvToastMessage)
    }
}
