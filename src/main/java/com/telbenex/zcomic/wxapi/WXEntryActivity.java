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
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeMoney;
import com.telbenex.zcomic.model.entity.eventbus.MessageUseLogin3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(this.getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;

    }
        finish();

    }

    @Override
    public void onResp(BaseResp resp) {


        LogUtil.i(resp.getType()+"");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                if (resp.getType() == 1) {
                    SendAuth.Resp re = (SendAuth.Resp) resp;
                    LogUtil.i("wxCode", re.code);
                    MessageUseLogin3 loginEvent = new MessageUseLogin3();
                    loginEvent.setCode(re.code);
                    EventBus.getDefault().post(loginEvent);
                } else if (resp.getType() == 2) {
                    HttpModel httpModel = new HttpModel();
                    httpModel.shareAddMoney(new SpModel().getUserId(), new SpModel().getShareComicId(), new HttpUtils.NetworkLoadCallBack() {
                        @Override
                        public void success() {
                            MessageChangeMoney changeMoney = new MessageChangeMoney();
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
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝

                break;



            default:
                break;

        }
        finish();

    }
}
