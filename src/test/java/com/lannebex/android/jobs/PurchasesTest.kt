package com.lannebex.android.jobs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lannebex.android.App
import com.lannebex.android.R
import com.lannebex.android.mvp.activities.HomeActivity
import com.lannebex.android.mvp.activities.PaymentActivity
import com.lannebex.android.mvp.activities.PaymentOfflineMappingModeActivity
import com.lannebex.android.mvp.dialog.PurchaseRestoreDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The payment screens, reached from the drawer while drawing and offline maps are locked. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    @After
    fun unpaid() {
        BillingClient.setPurchasesForTest(BillingClient.SkuType.INAPP, emptyList())
        BillingClient.setPurchasesForTest(BillingClient.SkuType.SUBS, emptyList())
    }

    /** The phone is online, as Play billing and the drawer's gated items need. */
    private fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The user owns [sku] as Play would report it, signed with a signature no key of the app accepts. */
    private fun own(type: String, sku: String) = BillingClient.setPurchasesForTest(type, listOf(Purchase(
        """{"productId":"$sku","purchaseState":1,"acknowledged":false,"purchaseToken":"t-$sku"}""", "c2lnbmF0dXJl")))

    /** Taps the drawer item [id] on [home] and starts the screen it asks a result from. */
    private fun open(home: HomeActivity, id: Int): Pair<Intent, Activity> {
        while (shadowOf(home).nextStartedActivityForResult != null) Unit // earlier screens' starts
        home.findViewById<View>(id)!!.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        App.waitUntil(1) { false } // billing connects and answers
        return started.intent to screen
    }

    /** Closes [screen] with its close button and hands its result to [home] as Android would. */
    private fun close(home: HomeActivity, intent: Intent, screen: Activity): Boolean {
        screen.findViewById<View>(R.id.tvClose)!!.performClick()
        val result = shadowOf(screen).resultIntent
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, result)
        App.waitUntil(1) { false }
        return result.getBooleanExtra("boolean", true)
    }

    /** Buying drawing mode meets the signature check and unlocks nothing; restore asks first. */
    @Test
    fun drawingPurchaseIsVerified() {
        own(BillingClient.SkuType.INAPP, "com.appdaddytech.tacticalnav.drawing")
        online()
        val home = App.start()
        val (intent, screen) = open(home, R.id.clDrawLine)
        assertTrue(screen is PaymentActivity)
        screen.findViewById<View>(R.id.btnPurchaseNow)!!.performClick()
        assertTrue(App.waitUntil { ShadowToast.getTextOfLatestToast() == "Error : Invalid Purchase" })
        screen.findViewById<View>(R.id.btnRestorePurchase)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PurchaseRestoreDialog)
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(close(home, intent, screen))
        assertTrue(open(home, R.id.clDrawLine).second is PaymentActivity)
    }

    /** The plans show Play's prices; subscribing meets the same check and offline maps stay locked. */
    @Test
    fun offlineSubscriptionIsVerified() {
        own(BillingClient.SkuType.SUBS, "com.appdaddytech.tacticalnav.offlinemappingforoneyear")
        online()
        val home = App.start()
        val (intent, screen) = open(home, R.id.clOfflineMap)
        assertTrue(screen is PaymentOfflineMappingModeActivity)
        assertEquals(" for 1 year", screen.findViewById<TextView>(R.id.btnOneYear)!!.text.toString())
        screen.findViewById<View>(R.id.btnOneYear)!!.performClick()
        assertTrue(App.waitUntil { ShadowToast.getTextOfLatestToast() == "Error : Invalid Purchase" })
        assertFalse(close(home, intent, screen))
        assertTrue(open(home, R.id.clOfflineNewMap).second is PaymentOfflineMappingModeActivity)
    }
}
