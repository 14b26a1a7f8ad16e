/*
 * Keeps the policy answer. The confirmation is a DataStore preference that survives restarts and
 * reads as false until first written, while cancelled is Compose state held only by the view
 * model.
 */
package com.selvarex.piano.ui.dialog

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.selvarex.piano.base.BaseViewModel
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mu.KLogger
import mu.KotlinLogging

/**
 * The logger getter builds a KotlinLogging logger on every read; handler reads it only when a
 * coroutine fails.
 */
class PolicyViewModel @Inject constructor() : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    /** Cancel hides the dialog while this view model lives, that is for this run of the app. */
    var cancelled by mutableStateOf(false)

    /** Whether the policy was confirmed once, on this or an earlier start. */
    fun obtainConfirmed(context: Context): Flow<Boolean> =
        context.dataStore.data.map { it[PreferencesKeys.POLICY_CONFIRMED] ?: false }

    /**
     * Writes the confirmation on the IO dispatcher; once it is stored, the obtainConfirmed flow
     * emits true and Policy hides the dialog. A failed write goes to handler and is only logged,
     * and the dialog stays.
     */
    fun confirm(context: Context) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            context.dataStore.edit { it[PreferencesKeys.POLICY_CONFIRMED] = true }
        }
    }
}
