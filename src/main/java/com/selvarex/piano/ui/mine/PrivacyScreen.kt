/*
 * Turns a type string into a title and a text from resources, swaps literal placeholder words in
 * the text for real values, and shows the result scrollable under a TitleBar.
 */
package com.selvarex.piano.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvarex.piano.R
import com.selvarex.piano.ui.main.brush

/** The types a privacy route carries. */
const val PRIVACY_POLICY = "privacy"
const val USER_AGREEMENT = "user_agreement"
const val PURCHASE_NOTICE = "notice"

/**
 * Shows the privacy policy, the user agreement or the purchase notice by type, with app_name,
 * company and fun_list put in as the earlier privacy page put them in.
 */
@Composable
fun PrivacyScreen(type: String) {
    val appName = stringResource(R.string.app_name)
    val company = stringResource(R.string.company_name)
    // Any type other than USER_AGREEMENT and PURCHASE_NOTICE, PRIVACY_POLICY included, gets the
    // privacy text, so an unknown type still shows that page. replace swaps every occurrence and
    // runs in the order written: app_name first, then fun_list, then company.
    val (title, text) = when (type) {
        USER_AGREEMENT -> "用户协议" to stringResource(R.string.user_agreement_text)
            .replace("app_name", appName)
            .replace("company", company)
        PURCHASE_NOTICE -> "购买须知" to stringResource(R.string.notice)
            .replace("app_name", appName)
            .replace("fun_list", "钢琴模拟、教程视频")
            .replace("company", company)
        else -> "隐私协议" to stringResource(R.string.privacy_text).replace("app_name", appName)
    }
    Column(Modifier.fillMaxSize().background(brush)) {
        TitleBar(title)
        // verticalScroll comes before padding, so the 16 dp padding is inside the scrolled content
        // and moves with the text.
        Text(
            text = text,
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            color = Color.White
        )
    }
}
