package com.ralmetix.syt.core.ui

import com.zenvotec.framework.ui.activity.BasicActivity

/**
 * 基类Activity
 */
abstract class BaseActivity : BasicActivity()
