/*
 * Reports whether an account is stored and runs the account requests to the backend. The stored
 * ACCOUNT preference is the only source of login state. login and register write it after the
 * backend accepts, logout and deleteAccount remove it, and loginState derives a Boolean from
 * whether it is present. Form submits go through process, which checks for blank fields, runs the
 * request on IO and turns each step into a ProcessState value.
 */
package com.selvarex.piano.backend

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.selvarex.piano.backend.ui.ProcessState
import com.selvarex.piano.base.BaseViewModel
import com.velrinex.backend.ContrastAccount
import com.velrinex.backend.ContrastException
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mu.KLogger
import mu.KotlinLogging

/**
 * The account: login state, and the login, register, forget, logout and delete calls to the
 * backend. Each account screen reports its submit through processState.
 */
class UserViewModel(private val application: Application) : BaseViewModel() {
    override val logger: KLogger
        get() = KotlinLogging.logger { }

    private val accountApi = ContrastAccount.accountApi
    /**
     * A cold flow, so it reads the store, and the onEach step runs, only while something collects
     * obtainLoginState. A stored account resets deleteAccountState to false.
     */
    private val loginState = application.dataStore.data.map { it[PreferencesKeys.ACCOUNT] != null }
        .onEach { if (it) deleteAccountState.value = false }

    val processState = MutableStateFlow<ProcessState>(ProcessState.Normal)
    /**
     * Only deleteAccount sets it to true, and only after the local account is removed.
     */
    val deleteAccountState = MutableStateFlow(false)

    fun obtainLoginState(): Flow<Boolean> = loginState

    fun login(account: String, password: String) = process(account, password) {
        accountApi.login(account, password)
        keepAccount(account)
    }

    fun register(account: String, password: String, confirm: String) = process(account, password, confirm) {
        // Runs inside process after the blank check, so a mismatch becomes Fail with this message
        // and no request is sent.
        if (password != confirm) throw ContrastException("两次输入的密码不一致")
        accountApi.register(account, password)
        keepAccount(account)
    }

    fun forget(account: String, password: String) = process(account, password) {
        // Stores no account, so a reset leaves the login state unchanged.
        accountApi.resetPassword(account, password)
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            application.dataStore.edit { it.remove(PreferencesKeys.ACCOUNT) }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // With no stored account the backend call is skipped, but the removal and the true
            // state still happen. If the backend call throws, the coroutine stops before the local
            // removal.
            application.dataStore.data.first()[PreferencesKeys.ACCOUNT]?.let { accountApi.delete(it) }
            application.dataStore.edit { it.remove(PreferencesKeys.ACCOUNT) }
            deleteAccountState.emit(true)
        }
    }

    private suspend fun keepAccount(account: String) {
        application.dataStore.edit { it[PreferencesKeys.ACCOUNT] = account }
    }

    /** Reports Processing, then Success, or Fail with the refusal's message. */
    private fun process(vararg fields: String, submit: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // Each call launches its own coroutine, so two quick submits each emit Processing and
            // then their own result.
            processState.emit(ProcessState.Processing)
            processState.emit(
                try {
                    if (fields.any { it.isBlank() }) throw ContrastException("请填写完整")
                    submit()
                    ProcessState.Success
                } catch (e: ContrastException) {
                    ProcessState.Fail(e.message.orEmpty())
                }
            )
        }
    }
}
