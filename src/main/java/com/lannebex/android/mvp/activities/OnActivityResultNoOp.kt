package com.lannebex.android.mvp.activities

/**
 * Empty body, so calling it changes no state.
 */
private suspend fun HomeActivity.onActivityResultNoOp() {
}
