package com.lannebex.android.constants

interface Alerts
