package com.lannebex.android.database

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesManager {
    fun with(context: Context): SharedPreferences =
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
}
