/*
 * Application entry point annotated for Hilt dependency injection across the app.
 */
package com.selvarex.piano

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication:Hilt_MyApplication()
