package com.ralmetix.syt.petroleum

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ralmetix.syt.AppTest
import com.ralmetix.syt.Session
import com.ralmetix.syt.launch.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

class PetroleumBarcodeTest : AppTest() {

    /** 渣车 → 申请加油: the page shows the user's fuel QR code, which reads back as company, project, user, account, type and code. */
    @Test
    fun fuelQrCodeCarriesTheUserAndProjectCode() {
        val activity = Session.signedIn()
        Host.click(activity, "渣车")
        Host.see(activity, "申请加油")
        Host.click(activity, "申请加油")
        Petroleum.seeTitle(activity, "加油二维码")
        Host.see(activity, "渣车 编号：SYT-ZC-101")
        Host.see(activity, "13800138000")

        // the code as the screen shows it
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        Host.idle() // drawing leaves work for Compose's main dispatcher: it runs before this run ends
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.TRY_HARDER to true),
        ).text
        val json = String(Base64.getMimeDecoder().decode(Base64.getMimeDecoder().decode(text)))
        val fields = Gson().fromJson(json, Map::class.java)
        assertEquals(1.0, fields["cid"]); assertEquals(101.0, fields["pid"]); assertEquals("10001", fields["uid"])
        assertEquals("13800138000", fields["account"]); assertEquals(2.0, fields["type"]); assertEquals("SYT-ZC-101", fields["code"])
    }
}
