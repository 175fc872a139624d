/*
 * Stores the plan purchase time and duration as text, and the end time as a Long.
 */
package com.lannebex.android.mvp.models

class OfflineMapBuyModel {

    var planPurchaseTime : String = ""
    var planDuration : String = ""
    var planEndDateTime : Long = 0L

}
