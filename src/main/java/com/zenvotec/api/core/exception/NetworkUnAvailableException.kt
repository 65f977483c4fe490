/*
 * An exception with a fixed code for a missing network; its message is read at construction.
 */
package com.zenvotec.api.core.exception

import com.zenvotec.api.R
import com.zenvotec.framework.provider.ContextProvider

class NetworkUnAvailableException : HttpApiException(
    -100002,
    ContextProvider.get().context?.getString(R.string.net_state_unavailable)
)
