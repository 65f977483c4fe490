/*
 * Activity base class that inflates a ViewBinding in onCreate and makes its root view the content.
 */
package com.ralmetix.syt.core.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * 实现了ViewBinding的Activity基类
 */
abstract class BindingActivity<B : ViewBinding> : BaseActivity() {

    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned after super.onCreate, so subclass code that reads binding earlier
        // throws UninitializedPropertyAccessException.
        binding = createViewBinding()
        setContentView(binding.root)
    }

    /**
     * 创建ViewBinding对象
     */
    abstract fun createViewBinding(): B

}
