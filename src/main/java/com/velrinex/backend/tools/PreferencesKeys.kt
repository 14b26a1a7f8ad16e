/*
 * Typed keys for the values kept in the backend preferences store. A key that was never written
 * reads as null, not as false, zero or empty.
 */
package com.velrinex.backend.tools

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    /**
     * Whether the account is VIP, held in the store as a boolean.
     */
    val IS_VIP = booleanPreferencesKey("is_vip")

    /** How many times a guarded feature was opened while paying is on. */
    val USAGE_TIMES = intPreferencesKey("usage_times")

    /** This install's id for the backend, made once. */
    val UNIQUELY_ID = stringPreferencesKey("uniquely_id")

    /** The logged-in account; absent while logged out. */
    val ACCOUNT = stringPreferencesKey("account")

    /** Set once the user confirmed the policy dialog. */
    val POLICY_CONFIRMED = booleanPreferencesKey("policy_confirmed")
}
