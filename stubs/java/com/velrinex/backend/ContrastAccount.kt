// Stand-in for the maker's backend service (see ContrastStatistics.kt): the accounts made in a run,
// with their passwords.
package com.velrinex.backend

import java.util.concurrent.ConcurrentHashMap

/** A refusal from the service; its message is for the user. */
class ContrastException(message: String) : Exception(message)

object ContrastAccount {
    val accountApi = AccountApi()
}

class AccountApi {
    private val passwords = ConcurrentHashMap<String, String>()

    fun register(account: String, password: String) {
        if (passwords.putIfAbsent(account, password) != null) throw ContrastException("该账号已注册")
    }

    fun login(account: String, password: String) {
        if (passwords[account] != password) throw ContrastException("账号或密码错误")
    }

    fun resetPassword(account: String, password: String) {
        passwords.replace(account, password) ?: throw ContrastException("该账号未注册")
    }

    fun delete(account: String) {
        passwords.remove(account) ?: throw ContrastException("该账号未注册")
    }
}
