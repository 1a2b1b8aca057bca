/*
 * Receives WeChat SDK results. onCreate and onNewIntent pass each incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp, and both callbacks finish the activity. A
 * successful auth response posts its code as a ResultCode on the default EventBus. A successful
 * share response asks the server to credit the stored user for the stored comic, then posts a
 * MoneyEvent if the request succeeds. Cancelled, denied and other results only close the screen.
 */
package com.telbenex.zcomic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.log.Logger;
import app.net.ApiClient;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.base.MoneyEvent;
import com.telbenex.zcomic.model.base.ResultCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(this.getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The switch has only a default branch, so every request simply closes the activity.
        switch (baseReq.getType()) {
            default:
                break;

    }
        finish();

    }

    @Override
    public void onResp(BaseResp resp) {


        Logger.i(resp.getType()+"");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                if (resp.getType() == 1) {
                    SendAuth.Resp re = (SendAuth.Resp) resp;
                    Logger.i("wxCode", re.code);
                    ResultCode loginEvent = new ResultCode();
                    loginEvent.setCode(re.code);
                    // Any subscriber registered for ResultCode on the default bus receives the
                    // auth code.
                    EventBus.getDefault().post(loginEvent);
                } else if (resp.getType() == 2) {
                    ComicApi httpModel = new ComicApi();
                    // The user id and the comic id are both read from fresh UserPrefs instances.
                    httpModel.shareAddMoney(new UserPrefs().getUserId(), new UserPrefs().getShareComicId(), new ApiClient.DataCallback() {
                        @Override
                        public void success() {
                            MoneyEvent changeMoney = new MoneyEvent();
                            // The MoneyEvent carries no data and only signals subscribers. Only
                            // the no-argument success callback acts; the other callbacks do
                            // nothing.
                            EventBus.getDefault().post(changeMoney);
                        }

                        @Override
                        public void emptyDatas() {

                        }

                        @Override
                        public void success(List datas) {

                        }

                        @Override
                        public void success(Object data) {

                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void finish() {

                        }
                    });


                }

                break;
            // A cancel or a denial does nothing beyond the finish call that every response
            // reaches.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝

                break;



            default:
                break;

        }
        // Closes the activity after every response, whatever the error code.
        finish();

    }
}
