/*
 * Receives WeChat SDK callbacks delivered by intent and, when a WeChat payment succeeds, stores
 * the VIP flag and notifies whoever registered the callback. onCreate and onNewIntent both pass
 * the intent to the IWXAPI handler, which calls back into onReq or onResp on this activity; onResp
 * always finishes it.
 */
package com.selvarex.piano.backend

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

class WechatActivity:AppCompatActivity(),IWXAPIEventHandler {

    companion object{
        /**
         * Shared across instances; invoked only when a pay response reports ERR_OK.
         */
        var payFinishedCallback:(()->Unit)?=null
    }

    private lateinit var service:IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        service = WXAPIFactory.createWXAPI(this,"WECHAT_APP_ID")

        service.handleIntent(intent,this)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent so later getIntent calls see the new delivery.
        intent=newIntent
        service.handleIntent(newIntent,this)
    }

    override fun onReq(request: BaseReq) {
    }

    override fun onResp(response: BaseResp) {
        when(response.type){
            ConstantsAPI.COMMAND_PAY_BY_WX->{
                if(response.errCode==BaseResp.ErrCode.ERR_OK){
                    lifecycleScope.launch {
                        // The write runs in a coroutine, so the callback below does not wait for
                        // it.
                        dataStore.edit {
                            it[PreferencesKeys.IS_VIP]=true
                        }
                    }
                    payFinishedCallback?.invoke()
                }
                else Toast.makeText(this,"未完成支付..",Toast.LENGTH_SHORT).show()
            }
        }
        finish()
    }
}
