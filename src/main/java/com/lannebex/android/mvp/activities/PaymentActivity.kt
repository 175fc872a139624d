/*
 * Sells a single one-time in-app product, the drawing SKU, through the Play Billing Library, and
 * tells the calling screen whether a purchase went through. onCreate reads basic settings from the
 * Room database on a worker thread to apply a night-mode overlay. It then connects a
 * BillingClient, which queries purchase history and SKU details, and the details set the price on
 * the purchase button. A purchase tap looks the SKU up and launches the billing flow. The results
 * return through onPurchasesUpdated to handlePurchases, which verifies, acknowledges and records
 * the purchase in SharedPreferences. Every exit goes through onBackPressed, which returns
 * checkPaymentStatus to the caller as the "boolean" extra.
 */
package com.lannebex.android.mvp.activities

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.lannebex.android.R
import com.lannebex.android.Security
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.PaymentActivityBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.adapters.PaymentPagerAdapter
import com.lannebex.android.mvp.dialog.PurchaseRestoreDialog
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.models.room.BasicSettingsModel

import java.io.IOException
import java.util.Calendar

/**
 * The activity is the PurchasesUpdatedListener given to the BillingClient builder, the
 * SkuDetailsResponseListener given to querySkuDetailsAsync in querySkuDetails, and the
 * DialogListener handed to PurchaseRestoreDialog.
 */
class PaymentActivity : BaseActivity(), PurchasesUpdatedListener, SkuDetailsResponseListener, DialogListener {
    private lateinit var binding: PaymentActivityBinding
    private val viewPagerList = ArrayList<Drawable>()
    private val TAG = "PaymentActivity"
    private var billingClient: BillingClient? = null
    /**
     * Written with postValue because onSkuDetailsResponse may run off the main thread; it holds
     * SKU details keyed by SKU, or an empty map when the response list is null.
     */
    private val skusWithSkuDetails: MutableLiveData<Map<String, SkuDetails>> = MutableLiveData()
    /**
     * Only the size of this list is used, as the expected count of three checked in
     * onSkuDetailsResponse.
     */
    private val skuList: MutableList<String> = listOf(
        "com.appdaddytech.tacticalnav.drawing",
        "com.appdaddytech.tacticalnav.offlinemappingforonemonth",
        "com.appdaddytech.tacticalnav.offlinemappingforoneyear"
    ) as MutableList<String>
    /**
     * Name of the SharedPreferences file, opened in mode 0 (private) by the preference helpers
     * below.
     */
    val PREF_FILE = "MyPref"
    /**
     * Boolean key that is true once a drawing purchase has been recorded on this device.
     */
    val PURCHASE_KEY = "purchase"
    /**
     * Becomes true only after a drawing purchase is acknowledged or found already acknowledged,
     * and is the value handed back in the result intent.
     */
    private var checkPaymentStatus: Boolean = false
    /**
     * Cleared when the automatic history check (value 0) finds the drawing SKU, so that a later
     * purchase tap shows a toast instead of starting a new flow.
     */
    private var checkPaymentButtonStatus = true
    var calendar: Calendar? = null
    private var checkInternet = false
    /**
     * Assigned on the worker thread in initDBSetting; initNightMode reads it only from the
     * runOnUiThread block posted after that assignment.
     */
    private lateinit var basicSettingsModel : BasicSettingsModel
    /**
     * Billing is set up here only when a connection is reported, and onResume schedules another
     * setup 100 ms after every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_activity)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDBSetting()
        if (BaseHelper.isConnectingToInternet(this)) {
            setupBillingClient(0)
        }
        setClickListener()
        initViewPagerList()
        setViewPagerAdapter()
        setViewPagerListener()
        selectFirstCircle()
    }

    private fun initDBSetting() {
        // The Room query runs on a plain thread because Room rejects main-thread queries by
        // default, and the view update is posted back to the UI thread.
        val thread = Thread {
            val bsi = DatabaseClient.getInstance(this).appDatabase.basicSettings()
            basicSettingsModel = bsi.allSettings
            this.runOnUiThread {
                initNightMode()
            }
        }
        thread.start()
    }

    private fun initNightMode() {
        // The overlay is red when night mode is on and the stored mode equals the red string
        // resource, green for any other stored mode, and removed when night mode is off.
        var layover: ViewGroup = findViewById<ViewGroup>(R.id.clPaymentMode)!!
        if (basicSettingsModel.nightModeActivate == 1) {
            if (basicSettingsModel.nightMode == getString(R.string.red)) {
                showRedLayover(layover)
            } else {
                showGreenLayover(layover)
            }
        } else {
            removeLayover(layover)
        }
    }

    private fun setClickListener() {
        binding.tvClose.setOnClickListener(clickListener)
        binding.btnPurchaseNow.setOnClickListener(clickListener)
        binding.btnRestorePurchase.setOnClickListener(clickListener)
    }

    private fun initViewPagerList() {
        // The pager shows exactly these two images; the !! throws if either resource cannot be
        // loaded.
        viewPagerList.add(ContextCompat.getDrawable(this, R.drawable.img_tut_01)!!)
        viewPagerList.add(ContextCompat.getDrawable(this, R.drawable.img_tut_02)!!)
    }

    private fun setViewPagerAdapter() {
        binding.viewPagerPayments.adapter = PaymentPagerAdapter(this, viewPagerList)
    }

    private fun setViewPagerListener() {
        binding.viewPagerPayments.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // With two pages, position 0 drives the first indicator method and every other
            // position drives the second.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectFirstCircle()
                } else {
                    selectSecondCircle()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The two indicator methods set the selected states in opposite pairs, and the drawable states
     * decide which dot looks active; this one runs at startup and for page 0.
     */
    private fun selectFirstCircle() {
        binding.ivCircle1.isSelected = false
        binding.ivCircle2.isSelected = true
    }

    private fun selectSecondCircle() {
        binding.ivCircle1.isSelected = true
        binding.ivCircle2.isSelected = false
    }

    /**
     * super is not called, so the back key, the close text and every successful purchase path all
     * finish through the result code below.
     */
    override fun onBackPressed() {
        checkPaymentSucessFull(checkPaymentStatus)
    }

    private fun checkPaymentSucessFull(checkPaymentStatus: Boolean) {
        var intent = Intent()
        // The result code is always RESULT_OK, and only the "boolean" extra says whether a
        // purchase happened.
        setResult(RESULT_OK, intent.putExtra("boolean", checkPaymentStatus))
        finish()
    }

    val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tvClose -> {
                onBackPressed()
            }
            R.id.btnPurchaseNow -> {
                // Without a connection the tap does nothing, with no toast or retry.
                if (BaseHelper.isConnectingToInternet(this)) {
                    if (checkPaymentButtonStatus) {
                        initiatePurchase("com.appdaddytech.tacticalnav.drawing")
                    } else {
                        showToast(getString(R.string.subscription_already_purchased))
                    }
                }
            }
            R.id.btnRestorePurchase -> {
                // Confirming this dialog calls onDialogPositiveButtonClick, which reconnects
                // billing with value 1 so that a history hit restores the purchase and closes the
                // screen.
                var purchaseDialog = PurchaseRestoreDialog(this, this)
                purchaseDialog.show()
            }
        }
    }

    /*Start Billing*/
    private fun setupBillingClient(value: Int) {
        // The progress dialog stays up until a disconnect or a purchase-history response dismisses
        // it.
        var dialog = ProgressDialog.show(
            this, "",
            getString(R.string.loder_wating), true
        )
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // One object implements both listeners, so the this passed to each history query refers to
        // it, and onPurchaseHistoryResponse runs once for the SUBS list and once for the INAPP
        // list.
        val list: BillingClientStateListener =
            object : BillingClientStateListener, PurchaseHistoryResponseListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // History and SKU details are queried only after setup reports OK, because the
                    // client cannot serve requests before then.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this)
                        billingClient!!.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
                        querySkuDetails()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.d(TAG, "inappparches ==Failed")
                    dialog.dismiss()
                }

                // Each history record can hold several SKUs, and each SKU is matched separately;
                // only the drawing SKU changes state, and the two offline-mapping SKUs are only
                // logged.
                override fun onPurchaseHistoryResponse(
                    billingResult: BillingResult,
                    purchasesList: MutableList<PurchaseHistoryRecord>?
                ) {
                    dialog.dismiss()
                    var responseCode = billingResult.responseCode
                    if (responseCode == BillingResponseCode.OK && purchasesList != null) {
                        if (purchasesList!!.size > 0) {
                            for (skus in purchasesList!!) {
                                Log.e("Purchase_time", skus!!.purchaseTime.toString())
                                dialog.dismiss()
                                Log.d(TAG, "purchase HISTORY" + skus.toString())
                                for (item in skus.skus) {
                                    when (item) {
                                        "com.appdaddytech.tacticalnav.drawing" -> {
                                            // value 0 comes from onCreate and onResume and only
                                            // disables the purchase button. value 1 comes from the
                                            // restore dialog: the button text changes and the
                                            // screen closes at once. For example, a restore that
                                            // finds the drawing SKU finishes with whatever
                                            // checkPaymentStatus currently holds.
                                            if (value == 0) {
                                                dialog.dismiss()
                                                checkPaymentButtonStatus = false
                                                Log.d(
                                                    TAG,
                                                    "History..TACTICALNAV_DRAWING_MODE==" + item
                                                )

                                            } else {
                                                binding.btnPurchaseNow.text = getString(
                                                    R.string.drawing_enabled
                                                )
                                                onBackPressed()
                                            }
                                        }
                                        "com.appdaddytech.tacticalnav.offlinemappingforonemonth" -> {
                                            Log.d(
                                                TAG,
                                                "History..TACTICALNAV_OFFLINE_ONE_MONTH==" + item
                                            )
                                        }
                                        "com.appdaddytech.tacticalnav.offlinemappingforoneyear" -> {
                                            Log.d(
                                                TAG,
                                                "History..TACTICALNAV_OFFLINE_ONE_YEAR==" + item
                                            )
                                        }
                                        else -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        billingClient!!.startConnection(list)
    }

    /**
     * Requests details for the one given SKU as an INAPP product, then launches the purchase flow
     * with the first returned entry; the outcome arrives later in onPurchasesUpdated.
     */
    private fun initiatePurchase(
        sku: String
    ) {
        val skuListFirst: MutableList<String> = ArrayList()
        skuListFirst.add(sku)
        val params: SkuDetailsParams.Builder =
            SkuDetailsParams.newBuilder()
        params.setSkusList(skuListFirst).setType(SkuType.INAPP)
        // Subscription support is checked as a gate before the lookup, and a non-OK answer ends
        // here with the update-store toast.
        val billingResult =
            billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(params.build()) { billingResultSku, skuDetailsList ->
                if (billingResultSku.responseCode == BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        val flowParams =
                            BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList[0])
                                .build()
                        billingClient!!.launchBillingFlow(this, flowParams)
                    } else {
                        showToast("Subscribe Item " + sku + " not Found")
                    }
                } else {
                    showToast(" Error " + billingResultSku.debugMessage)
                }
            }
        } else {
            showToast("Sorry Subscription not Supported. Please Update Play Store")
        }
    }

    /**
     * ITEM_ALREADY_OWNED re-reads the current INAPP purchases and passes them through
     * handlePurchases, so an owned but unrecorded item still gets acknowledged or saved.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            Log.d(TAG, "inappparches ==Item Purchased")
            Log.d(TAG, "purchases" + purchases)
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (null!=billingClient) {
                billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.SkuType.INAPP).build()
                ) { billingResult, purchaseList ->
                    handlePurchases(purchaseList)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            showToast("Purchase Canceled")
        } else {
            showToast("Error " + billingResult.debugMessage);
        }
    }

    override fun onDestroy() {
        if (BaseHelper.isConnectingToInternet(this)) {
            // The connection is ended only when the client exists, is ready and a network is
            // reported.
            if (billingClient?.isReady == true) {
                Log.d(TAG, "BillingClient can only be used once -- closing connection")
                billingClient!!.endConnection()
            }
        }
        super.onDestroy()
    }

    /**
     * Only the drawing SKU is handled. A failed signature check shows a toast and returns, which
     * also skips every purchase left in the list. Unacknowledged purchases are acknowledged, and
     * ackPurchase records them and finishes. Already-acknowledged ones finish only when the
     * preference is still false, so a repeat call does not close the screen again.
     */
    private fun handlePurchases(purchasesResult: MutableList<Purchase>) {
        for (purchase in purchasesResult) {
            for (item in purchase.skus) {
                if ("com.appdaddytech.tacticalnav.drawing" == item && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // The signed data checked by verifyValidSignature is the purchase's original
                    // JSON, paired with its signature.
                    val orderId = purchase.originalJson
                    val signature = purchase.signature
                    if (!verifyValidSignature(orderId, signature)) {
                        Toast.makeText(
                            applicationContext,
                            "Error : Invalid Purchase",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient!!.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            ackPurchase
                        )
                    } else {
                        // The preference check keeps the toast and the finish to the first time an
                        // acknowledged purchase is recorded.
                        if (!getPurchaseValueFromPref()) {
                            savePurchaseValueToPref(true, false)
                            Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show()
                            checkPaymentStatus = true
                            onBackPressed()
                        }
                    }
                } else if ("com.appdaddytech.tacticalnav.drawing" == item && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    showToast("Purchase is Pending. Please complete Transaction")
                } else if ("com.appdaddytech.tacticalnav.drawing" == item && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    // An unspecified state resets the stored flag to false.
                    savePurchaseValueToPref(false, false)
                    showToast("Purchase Status Unknown")
                }
            }
        }
    }

    /**
     * Only an OK acknowledgement records the purchase, sets the result flag and closes the screen;
     * any other code is ignored, and the screen stays open.
     */
    var ackPurchase = AcknowledgePurchaseResponseListener { billingResult ->
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Log.d(TAG, "inappparches ==Item Purchased Done")
            savePurchaseValueToPref(true, false)
            checkPaymentStatus = true
            onBackPressed()
        }
    }

    /**
     * Returns false when Security.verifyPurchase throws IOException, because result keeps its
     * false default.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        var result = false
        try {
            result = Security.verifyPurchase(
                "YOUR_BASE64_ENCODED_PUBLIC_KEY",
                signedData,
                signature
            )
        } catch (e: IOException) {
        }
        return result
    }

    /*Save and Get Preference Object*/
    private fun getPreferenceObject(): SharedPreferences? {
        return getApplicationContext()
            ?.getSharedPreferences(PREF_FILE, 0)
    }

    /*Get Edit Object*/
    private fun getPreferenceEditObject(): SharedPreferences.Editor {
        val pref: SharedPreferences? =
            getApplicationContext().getSharedPreferences(PREF_FILE, 0)
        return pref!!.edit()
    }

    /*Purchase Value*/
    private fun getPurchaseValueFromPref(): Boolean {
        // Defaults to false when the key has never been written.
        return getPreferenceObject()!!.getBoolean(PURCHASE_KEY, false)
    }

    /*Save Purchase Value*/
    private fun savePurchaseValueToPref(value: Boolean, offlineMap: Boolean) {
        // Only value is written, and commit writes synchronously before returning.
        getPreferenceEditObject().putBoolean(PURCHASE_KEY, value).commit()
    }


    /**
     * Details are requested for the drawing SKU alone, as INAPP, and the response goes to
     * onSkuDetailsResponse on this activity.
     */
    private fun querySkuDetails() {
        Log.d(TAG, "querySkuDetails")
        val skuListFirst: MutableList<String> = ArrayList()
        skuListFirst.add("com.appdaddytech.tacticalnav.drawing");
        val params: SkuDetailsParams.Builder =
            SkuDetailsParams.newBuilder()
        params.setSkusList(skuListFirst).setType(SkuType.INAPP).build()

            Log.i(TAG, "querySkuDetailsAsync")
        billingClient!!.querySkuDetailsAsync(params.build(), this)
    }

    /**
     * Error codes are logged, and codes that a details query is not expected to return are logged
     * with Log.wtf. On OK, the drawing SKU's localized price is appended to the purchase button
     * label, so a price of "$2.99" yields the PURCHASE_NOW_DOLLAR_2_99 string, a space, then
     * "$2.99".
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val responseCode: Int = billingResult.getResponseCode()
        val debugMessage: String = billingResult.getDebugMessage()
        when (responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR -> Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage)
            BillingResponseCode.OK -> {
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage)
                val expectedSkuCount: Int = skuList!!.size
                if (skuDetailsList == null) {
                    skusWithSkuDetails.postValue(emptyMap<String, SkuDetails>())
                    Log.e(TAG,"onSkuDetailsResponse: " + "Expected " + expectedSkuCount + ", " + "Found null SkuDetails. " + "Check to see if the SKUs you requested are correctly published " + "in the Google Play Console.")
                } else {
                    val newSkusDetailList: MutableMap<String, SkuDetails> = HashMap()
                    for (details in skuDetailsList) {
                        when (details.getSku()) {
                            "com.appdaddytech.tacticalnav.drawing" -> {
                                Log.d("DRAWING MODE Price", details.getPrice());
                                binding.btnPurchaseNow.text=
                                resources.getString(R.string.PURCHASE_NOW_DOLLAR_2_99) + resources.getString(R.string.space)+details.getPrice();
                            }
                        }
                    }
                    val observedSkuCount: Int = newSkusDetailList.size
                    // The map's size is compared with the three SKUs in skuList, and either branch
                    // only logs before the map is posted.
                    if (observedSkuCount == expectedSkuCount) {
                        Log.i(TAG, "onSkuDetailsResponse: Found " + observedSkuCount + " SkuDetails")
                    } else {
                        Log.e(TAG, "onSkuDetailsResponse: " + "Expected " + expectedSkuCount + ", " + "Found " + observedSkuCount + " SkuDetails. " + "Check to see if the SKUs you requested are correctly published " + "in the Google Play Console.")
                    }
                    skusWithSkuDetails.postValue(newSkusDetailList)
                }
            }
            BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.ITEM_ALREADY_OWNED, BillingResponseCode.ITEM_NOT_OWNED, BillingResponseCode.USER_CANCELED -> Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage)
            else -> {}
        }
    }

    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        // Only the saved-OK request code triggers the restore; other codes are ignored.
        if (requestCodeOK== CodesConstants.RC_DIALOG_EVENT_SAVED_OK) {
            setupBillingClient(1)
        }
    }

    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }

    override fun onShareClick(requestCodeShare: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a new BillingClient 100 ms later on the main looper and replaces the
        // field, along with a new progress dialog and new history queries.
        Handler(Looper.getMainLooper()).postDelayed({
            if (BaseHelper.isConnectingToInternet(this)) {
                setupBillingClient(0)
            }
        }, 100)
    }
}
