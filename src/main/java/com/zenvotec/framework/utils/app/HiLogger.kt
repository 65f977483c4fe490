package com.zenvotec.framework.utils.app

import android.util.Log

/**
 * 日志处理
 *
 * @property tagName String
 */
class HiLogger(private val tagName: String = "HiLogger", isEnabled: Boolean = false) {

    private val isEnabled: Boolean

    init {
        this.isEnabled = isEnabled
    }

    companion object {

        /**
         * 共享实例，首次调用时创建
         */
        private var instance: HiLogger? = null

        @JvmStatic
        fun singleton(): HiLogger {
            // Checked again inside the lock, so the lock is only taken while the instance is still
            // null.
            if (instance == null) {
                synchronized(HiLogger::class.java) {
                    if (instance == null) {
                        // Built with the default isEnabled of false, so every log call on the
                        // shared instance does nothing.
                        instance = HiLogger("HiLogger")
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun newInstance(tagName: String = "HiLogger", isEnabled: Boolean = false): HiLogger {
            // Unlike singleton(), this returns a new logger on each call, with the given tag and
            // flag.
            return HiLogger(tagName, isEnabled)
        }
    }

    /**
     * When disabled, the block is skipped and nothing is passed to Log.
     */
    private fun checkLogIsEnabled(doSomething: () -> Unit): Unit {
        if (isEnabled) {
            doSomething()
        }
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     * @return HiLogger
     */
    @JvmOverloads
    fun info(msg: String? = null, throwable: Exception? = null): HiLogger {
        checkLogIsEnabled {
            Log.i(tagName, msg, throwable)
        }
        // Returns this so log calls can be chained.
        return this
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     * @return HiLogger
     */
    @JvmOverloads
    fun debug(msg: String? = null, throwable: Exception? = null): HiLogger {
        checkLogIsEnabled {
            Log.d(tagName, msg, throwable)
        }
        return this
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     * @return HiLogger
     */
    @JvmOverloads
    fun verb(msg: String? = null, throwable: Exception? = null): HiLogger {
        checkLogIsEnabled {
            Log.v(tagName, msg, throwable)
        }
        return this
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     * @return HiLogger
     */
    @JvmOverloads
    fun error(msg: String? = null, throwable: Exception? = null): HiLogger {
        checkLogIsEnabled {
            Log.e(tagName, msg, throwable)
        }
        return this
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     * @return HiLogger
     */
    @JvmOverloads
    fun waring(msg: String? = null, throwable: Exception? = null): HiLogger {
        checkLogIsEnabled {
            Log.w(tagName, msg, throwable)
        }
        return this
    }

    /**
     * @param msg 日志
     * @param throwable Throwable?
     */
    @JvmOverloads
    fun wtf(msg: String? = null, throwable: Exception? = null): Unit {
        // Unlike the other levels, this returns Unit, so it ends a chain.
        checkLogIsEnabled {
            Log.wtf(tagName, msg, throwable)
        }
    }

    /**
     * @param throwable Throwable?
     * @return HiLogger
     */
    fun printStackTrace(throwable: Throwable?): HiLogger {
        checkLogIsEnabled {
            // Prints only when enabled and throwable is non-null, and goes to standard error
            // without tagName.
            throwable?.printStackTrace()
        }
        return this
    }

}
