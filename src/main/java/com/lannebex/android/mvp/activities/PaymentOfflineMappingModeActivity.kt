/*
 * Shows a two-page image pager and sells two offline-mapping subscriptions, one monthly and one
 * yearly, through Play Billing, then tells the calling activity whether a subscription was
 * granted. On create it connects a BillingClient, loads the subscription details to put localized
 * prices on the two buttons, and starts a purchase-history query. A button tap queries the one
 * chosen SKU and launches the billing flow; the outcome arrives in onPurchasesUpdated, which
 * passes purchases to handlePurchases. handlePurchases checks the signature, acknowledges the
 * purchase if needed, stores a per-SKU boolean in the "MyPref" preferences and sets
 * checkPaymentStatus. Every way of closing the screen goes through checkPaymentSucessFull, which
 * returns that flag as the "boolean" result extra.
 */
package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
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
import com.lannebex.android.databinding.ActivityPaymentOfflineMappingModeBinding
import com.lannebex.android.mvp.adapters.PaymentPagerAdapter
import java.io.IOException

/**
 * Acts as its own listener for purchase updates, SKU detail responses and purchase-history
 * responses, so every billing callback lands in one of the overrides below.
 */
class PaymentOfflineMappingModeActivity : BaseActivity(), PurchasesUpdatedListener,
    SkuDetailsResponseListener, PurchaseHistoryResponseListener {

    private lateinit var binding: ActivityPaymentOfflineMappingModeBinding

    private val TAG = "PaymentOfflineMappingModeActivity"
    /**
     * Pages for the pager in display order: img_tut_04 is page 0 and img_tut_03 is page 1.
     */
    private val viewPagerList = ArrayList<Drawable>()

    private lateinit var billingClient: BillingClient
    /**
     * Holds the latest SKU-to-details map. onSkuDetailsResponse posts it, so it can be set from a
     * non-main thread; it gets an empty map when the details list is null.
     */
    private val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    /**
     * Stays false until handlePurchases grants a subscription. It is the value sent back to the
     * caller when the screen closes.
     */
    private var checkPaymentStatus = false
    /**
     * Order matters: index 0 is bought by btnOneMonth and index 1 by btnOneYear. The size, 2, is
     * the count onSkuDetailsResponse expects.
     */
    private val skuList = listOf(
        "com.appdaddytech.tacticalnav.offlinemappingforonemonth",
        "com.appdaddytech.tacticalnav.offlinemappingforoneyear"
    )
    /**
     * Name of the SharedPreferences file that holds one boolean per subscription id and the
     * tutorial flag.
     */
    val PREF_FILE = "MyPref"
    /**
     * Holds the same two ids in the same order as skuList. handlePurchases uses a purchase SKU's
     * index in this list to pick the preference key.
     */
    private val subcribeItemIDs: ArrayList<String> = object : ArrayList<String>() {
        init {
            add("com.appdaddytech.tacticalnav.offlinemappingforonemonth")
            add("com.appdaddytech.tacticalnav.offlinemappingforoneyear")
        }
    }

    /**
     * The order of calls matters: the views are bound before any listener or pager setup touches
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentOfflineMappingModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Creates and connects the first BillingClient, whose setup callback loads the prices.
        // queryPurchasesHistory below assigns a second client to the same field, so later billing
        // calls in this class use the client assigned last.
        setupBillingClient()
        setClickListener()
        initViewPagerList()
        setViewPagerAdapter()
        setViewPagerListener()
        selectFirstCircle()

        queryPurchasesHistory()
    }

    private fun setClickListener() {
        binding.tvClose.setOnClickListener(clickListener)
        binding.btnOneMonth.setOnClickListener(clickListener)
        binding.btnOneYear.setOnClickListener(clickListener)
    }

    /**
     * Maps each view id to an action. The close button goes through the overridden onBackPressed,
     * so the purchase result is returned there too.
     */
    val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvClose -> {
                onBackPressed()
            }
            R.id.btnOneMonth -> {
                initiatePurchase(skuList[0])
            }
            R.id.btnOneYear -> {
                initiatePurchase(skuList[1])
            }
        }
    }

    private fun initViewPagerList() {
        // The !! makes a missing drawable fail at startup rather than add a null page.
        viewPagerList.add(ContextCompat.getDrawable(this, R.drawable.img_tut_04)!!)
        viewPagerList.add(ContextCompat.getDrawable(this, R.drawable.img_tut_03)!!)
    }

    private fun setViewPagerAdapter() {
        binding.viewPagerPayments.adapter = PaymentPagerAdapter(this, viewPagerList)
    }

    private fun setViewPagerListener() {
        binding.viewPagerPayments.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only two pages exist, so any position other than 0 is treated as the second page.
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

    private fun selectFirstCircle() {
        binding.ivCircle1.isSelected = false
        binding.ivCircle2.isSelected = true
    }

    private fun selectSecondCircle() {
        binding.ivCircle1.isSelected = true
        binding.ivCircle2.isSelected = false
    }

    /**
     * Pending purchases are enabled so that a PENDING state can reach handlePurchases, and this
     * activity receives purchase updates through setListener(this).
     */
    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this).build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d(TAG, "inappparches ==Setup Billing Done")
                    // Prices are requested only after a successful connection. If setup fails or
                    // the service disconnects, nothing is retried and the buttons keep their
                    // layout text.
                    querySkuDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "inappparches ==Failed")
            }
        })
    }

    /**
     * Query the sku details of both subscriptions;
     * the result is delivered to [onSkuDetailsResponse]
     */
    private fun querySkuDetails() {
        Log.d(TAG, "querySkuDetails")
        // This local list shadows the skuList field but holds the same two ids.
        val skuList = ArrayList<String>()
        skuList.add("com.appdaddytech.tacticalnav.offlinemappingforonemonth")
        skuList.add("com.appdaddytech.tacticalnav.offlinemappingforoneyear")
        val params = SkuDetailsParams.newBuilder()

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build()
        Log.i(TAG, "querySkuDetailsAsync")
        // The response is delivered to onSkuDetailsResponse through this activity as the listener.
        billingClient!!.querySkuDetailsAsync(
            params.build(), this
        )
    }


    /**
     * Query the sku details with their id
     *
     * @param key SubscriptionType
     */
    private fun initiatePurchase(key: String) {
        // Builds a request for the single SKU passed in, so the details list returned should hold
        // at most that one item.
        val skuList = ArrayList<String>()
        skuList.add(key)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        // Subscriptions can be bought only if the installed Play service supports them. Otherwise
        // the user is shown a toast and no query is made.
        val responseCode = billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (responseCode.responseCode == BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // An empty or null list means the id is not available for sale, so no billing
                    // flow is started.
                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[0])
                            .build()
                        // The flow result is not returned here: it arrives in onPurchasesUpdated
                        // through the listener set on the client.
                        billingClient!!.launchBillingFlow(
                            this@PaymentOfflineMappingModeActivity,
                            flowParams
                        )
                    } else {
                        showToast("Subscribe Item " + key + " not Found")
                    }
                } else {
                    showToast(" Error " + billingResult.debugMessage)
                }
            }
        } else {
            showToast("Sorry Subscription not Supported. Please Update Play Store")
        }
    }

    /**
     * Handling the purchases. After that, give user the premium access if he brought the subscription.
     * The purchase is verified locally with the public key from google
     *
     * @param purchases
     */

    private fun handlePurchases(purchases: List<Purchase>) {
        // A purchase may carry several SKUs, so each one is checked. SKUs that are not in
        // subcribeItemIDs give index -1 and are skipped.
        for (purchase in purchases) {
            for (k in purchase.skus) {
                // Example: a purchase of the yearly id gives index 1, so its preference key is
                // subcribeItemIDs[1].
                val itemIndex = subcribeItemIDs.indexOf(k)
                if (itemIndex > -1) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val originalJson = purchase.originalJson
                        val signature = purchase.signature
                        // If the signature fails, only this SKU is skipped and the loop continues
                        // with the next one.
                        if (!verifyValidSignature(originalJson, signature)) {
                            // Invalid purchase
                            showToast("Error : Invalid Purchase")
                            continue
                        }
                        // if purchase is not acknowledged
                        if (!purchase.isAcknowledged) {
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            billingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParams
                            ) { billingResult ->
                                if (billingResult.responseCode == BillingResponseCode.OK) {
                                    // Grant entitlement to the user.
                                    Log.d(TAG, "purchases" + purchases[0])
                                    // The flag must be set before onBackPressed, because
                                    // onBackPressed reads it to build the result.
                                    checkPaymentStatus = true
                                    // finish() only schedules the close, so the preference write
                                    // and toast below still run.
                                    onBackPressed()
                                    saveSubscribeItemValueToPref(
                                        subcribeItemIDs[itemIndex],
                                        true
                                    )
                                    showToast("The OFFLINE MAP subscription is subscribed")

                                }
                            }
                        } else {
                            // An acknowledged purchase is granted only the first time, when its
                            // preference is still false. This stops a repeat query of owned
                            // purchases from closing the screen again.
                            if (!getSubscribeItemValueFromPref(subcribeItemIDs[itemIndex])) {
                                // Grant the item to the user, and record to sharedpreferences that user has purchase the item
                                saveSubscribeItemValueToPref(
                                    subcribeItemIDs[itemIndex],
                                    true
                                )
                                checkPaymentStatus = true
                                onBackPressed()
                                showToast("The OFFLINE MAP subscription is subscribed")

                            }
                        }
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // here you can confirm to the user that they've started the pending
                        // purchase, and to complete it, they should follow instructions that are
                        // given to them. You can also choose to remind the user in the future
                        // to complete the purchase if you detect that it is still pending.
                        showToast(" Purchase is Pending. Please complete Transaction")
                    } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        // An unknown state clears the stored entitlement for that SKU. Through
                        // saveSubscribeItemValueToPref it also clears the tutorial flag.
                        saveSubscribeItemValueToPref(subcribeItemIDs[itemIndex], false)
                        showToast(" Purchase Status Unknown")
                    }
                }
            }
        }
    }

    /**
     * Check whether the purchase is valid by using signature with a public key
     *
     * @param signedData purchased items
     * @param signature  purchase signaature
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        // Defaults to false, so an IOException from the check is treated as an invalid purchase.
        // Other exceptions are not caught here.
        var verified = false
        try {
            verified = Security.verifyPurchase(
                "YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature
            )
        } catch (e: IOException) {
        }
        return verified
    }

    /**
     * get the sharedpreferences
     *
     * @return the sharedpreferences object
     */
    private val preferenceObject: SharedPreferences
        get() = applicationContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    /**
     * get the sharedpreferences editor object
     * @return the sharedpreferences editor object
     */
    private val preferenceEditObject: SharedPreferences.Editor
        get() {
            // Every read of this property creates a new Editor, so each access is a separate batch
            // of changes that must be committed on its own.
            val pref = applicationContext.getSharedPreferences(
                PREF_FILE,
                Context.MODE_PRIVATE
            )
            return pref.edit()
        }

    /**
     * Missing keys read as false, so a SKU counts as granted only after it has been saved as true.
     */
    private fun getSubscribeItemValueFromPref(id: String): Boolean {
        return preferenceObject.getBoolean(id, false)
    }

    /**
     * Both writes use commit(), which writes synchronously. Example: saving the monthly id as true
     * makes that key true and sets viewOfflineMapTutorialAfterPayment to false.
     */
    private fun saveSubscribeItemValueToPref(
        id: String?,
        value: Boolean
    ) {
        // Each preferenceEditObject access is a new editor, so each put needs its own commit.
        preferenceEditObject.putBoolean(id, value).commit()

        //after subscribe automatically hide tutorial flag
        preferenceEditObject.putBoolean("viewOfflineMapTutorialAfterPayment", false).commit()
    }

    /**
     * super is not called, so back never closes the screen directly. It always ends in setResult
     * plus finish.
     */
    override fun onBackPressed() {
        checkPaymentSucessFull(checkPaymentStatus)
    }

    //returns the payment result to the calling activity
    private fun checkPaymentSucessFull(checkPaymentStatus: Boolean) {
        // The result is always RESULT_OK. Whether a subscription was granted is carried only by
        // the "boolean" extra.
        val intent = Intent()
        intent.putExtra("boolean", checkPaymentStatus)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Implement the [PurchasesUpdatedListener] for PAYMENT UPDATES
     * [BillingClient.launchBillingFlow] to perform a purchase flow.
     *
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // OK with a null list falls through to the final else branch and shows an error toast.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // If the SKU is already owned, the owned subscriptions are loaded and run through the
            // normal grant path. A purchase that is already acknowledged but not yet stored is
            // then granted once.
            val purchaseQueryParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
            // The result code of this query is ignored, and the returned list is passed on as it
            // is.
            billingClient!!.queryPurchasesAsync(purchaseQueryParams) { _, purchaseList ->
                handlePurchases(purchaseList)
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            showToast("Purchase Canceled")
        } else {
            showToast("Error " + billingResult.debugMessage)
        }
    }

    /**
     * Implement the [SkuDetailsResponseListener] for SKUS UPDATES
     * [BillingClient.querySkuDetailsAsync(SkuDetailsParams, SkuDetailsResponseListener)] will run this method
     *
     * @param  billingResult   an object such as BillingResult
     * @param skuDetailsList a list of sku
     */
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        val responseCode =
            billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // Every code except OK is only logged. Codes not listed fall into the empty else branch.
        when (responseCode) {
            BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.USER_CANCELED, BillingResponseCode.ITEM_ALREADY_OWNED, BillingResponseCode.ITEM_NOT_OWNED -> Log.wtf(
                TAG,
                "onSkuDetailsResponse: $responseCode $debugMessage"
            )
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR -> Log.e(
                TAG,
                "onSkuDetailsResponse ERROR ERROR ERROR: $responseCode $debugMessage"
            )
            BillingResponseCode.OK -> {
                Log.i(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
                // Uses the field skuList, so the expected count is 2.
                val expectedSkuDetailsCount = skuList.size
                if (skuDetailsList == null) {
                    skusWithSkuDetails.postValue(emptyMap())
                    Log.e(
                        TAG,
                        "onSkuDetailsResponse: " +
                                "Expected $expectedSkuDetailsCount, " +
                                "Found null SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    // Keyed by SKU, so duplicate entries in the response collapse into one. This
                    // can make the count check below report a mismatch.
                    val newSkusDetailList: MutableMap<String, SkuDetails> =
                        HashMap()
                    Log.d("skuDetailsList_Response", skuDetailsList.toString())
                    for (skuDetails in skuDetailsList) {
                        // Button text is changed through runOnUiThread because this callback may
                        // not arrive on the main thread. The map insertion after this block runs
                        // right away in the calling thread.
                        runOnUiThread {
                            when (skuDetails.sku) {
                                "com.appdaddytech.tacticalnav.offlinemappingforonemonth" -> {


                                    // The first price text seen is kept and never overwritten.
                                    // Later it serves as fallback text if the button ends up
                                    // empty.
                                    if (priceSubscriptionBaseMonth.isNullOrEmpty()) {
                                        priceSubscriptionBaseMonth =
                                            skuDetails.price + resources.getString(R.string.space) + resources.getString(
                                                R.string._549_for_1_month
                                            )
                                    }

                                    // Button text is the localized price, a space string resource,
                                    // then the plan's label string resource.
                                    binding.btnOneMonth.text =
                                        skuDetails.price + resources.getString(R.string.space) + resources.getString(
                                            R.string._549_for_1_month
                                        )
                                    if (binding.btnOneMonth.text.isNullOrEmpty()) {
                                        binding.btnOneMonth.text = priceSubscriptionBaseMonth
                                    }


                                }
                                "com.appdaddytech.tacticalnav.offlinemappingforoneyear" -> {

                                    if (priceSubscriptionBaseYear.isNullOrEmpty()) {
                                        priceSubscriptionBaseYear =
                                            skuDetails.price + resources.getString(R.string.space) + resources.getString(
                                                R.string._2299_for_1_year
                                            )
                                    }


                                    binding.btnOneYear.text =
                                        skuDetails.price + resources.getString(R.string.space) + resources.getString(
                                            R.string._2299_for_1_year
                                        )
                                    if (binding.btnOneYear.text.isNullOrEmpty()) {
                                        binding.btnOneYear.text =
                                            priceSubscriptionBaseYear
                                    }


                                }
                            }
                        }
                        // Every SKU returned is stored in the map, including ids that match
                        // neither case in the when block above.
                        newSkusDetailList[skuDetails.sku] = skuDetails
                    }
                    val newSkuDetailsCount = newSkusDetailList.size
                    // Example: if only the monthly id is published, the count is 1 against the
                    // expected 2, so an error is logged. The partial map is still posted.
                    if (newSkuDetailsCount == expectedSkuDetailsCount) {
                        Log.i(
                            TAG,
                            "onSkuDetailsResponse: Found $newSkuDetailsCount SkuDetails"
                        )
                    } else {
                        Log.e(
                            TAG,
                            "onSkuDetailsResponse: " +
                                    "Expected $expectedSkuDetailsCount, " +
                                    "Found $newSkuDetailsCount SkuDetails. " +
                                    "Check to see if the SKUs you requested are " +
                                    "correctly published in the Google Play Console."
                        )
                    }
                    // postValue is used because this callback may run off the main thread.
                    skusWithSkuDetails.postValue(newSkusDetailList)
                }
            }
            else -> {}
        }
    }

    /**
     * Builds and connects a new client with the same options and stores it in billingClient,
     * replacing the one set up by setupBillingClient.
     */
    fun queryPurchasesHistory() {
        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "inappparches ==Setup Billing Done")
                    // The client is logged as not ready but the query is still issued.
                    if (!billingClient.isReady()) {
                        Log.e(TAG, "queryPurchasesHistory: BillingClient is not ready")
                    }
                    Log.d(TAG, "queryPurchases: SUBS")
                    // The response is delivered to onPurchaseHistoryResponse.
                    billingClient.queryPurchaseHistoryAsync(
                        BillingClient.SkuType.SUBS, this@PaymentOfflineMappingModeActivity
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "inappparches ==Failed")
            }
        })
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchasesList: List<PurchaseHistoryRecord>?
    ) {
        // A failed query or a null list ends the method with nothing done.
        if (billingResult.responseCode != BillingResponseCode.OK || purchasesList == null) {
            return
        }
        for (purchase in purchasesList) {
        }
    }
}
