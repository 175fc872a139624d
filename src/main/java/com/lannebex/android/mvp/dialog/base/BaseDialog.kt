/*
 * Base dialog bound to a BaseActivity and a style resource that strips the window title before the
 * dialog is created.
 */
package com.lannebex.android.mvp.dialog.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.lannebex.android.mvp.activities.BaseActivity

abstract class BaseDialog(
    var baseActivity: BaseActivity,
    private val styleResId: Int
) : Dialog(baseActivity, styleResId) {

    protected val TAG:String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature must be requested before any content is set, which subclasses do only
        // after calling super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
