/*
 * Suspending extension with an empty body, so calling it has no effect.
 */
package com.lannebex.android.mvp.activities

internal suspend fun HomeActivity.onActivityResultNoOp() {
}
