/*
 * Checks that the answer to the consent dialog lasts. Agreeing hides the dialog now and on a fresh
 * start. Disagreeing keeps the user on Login, but the dialog comes back on the next start.
 */
package com.ralmetix.syt.sign

import com.ralmetix.syt.AppTest
import com.ralmetix.syt.HostActivity
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PrivacyConsentTest : AppTest() {
    /**
     * Builds and sets up a second HostActivity inside the same test, so only what the first
     * activity stored, such as the consent answer, carries over; the idle lets start-up settle
     * before the checks.
     */
    private fun startAgain(): HostActivity =
        Robolectric.buildActivity(HostActivity::class.java).setup().get().also { Host.idle(1500) }

    @Test
    fun agreeingIsKeptForTheNextStart() {
        val first = Host.boot()
        assertTrue(Host.hasText(first, "温馨提示"))
        Host.click(first, "同意并允许")
        assertFalse(Host.hasText(first, "温馨提示"))

        val next = startAgain()
        assertTrue(Host.hasText(next, "立  即  登  录"))
        assertFalse(Host.hasText(next, "温馨提示"))
    }

    @Test
    fun disagreeingKeepsTheUserOnLoginAndIsAskedAgainNextStart() {
        val first = Host.boot()
        Host.click(first, "不同意")
        assertFalse(first.isFinishing)
        assertTrue(Host.hasText(first, "立  即  登  录"))
        assertFalse(Host.hasText(first, "温馨提示"))

        val next = startAgain()
        assertTrue(Host.hasText(next, "温馨提示"))
    }
}
