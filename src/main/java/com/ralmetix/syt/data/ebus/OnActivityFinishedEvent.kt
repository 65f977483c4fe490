/*
 * Event carrying enter and exit animation resource ids, defaulting to fade in and fade out.
 */
package com.ralmetix.syt.data.ebus

import com.zenvotec.framework.R

class OnActivityFinishedEvent(val enterAnimId: Int = R.anim.fade_in, val exitAnimId: Int = R.anim.fade_out)
