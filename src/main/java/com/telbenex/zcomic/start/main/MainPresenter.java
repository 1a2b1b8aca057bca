package com.telbenex.zcomic.start.main;

import android.Manifest;
import android.text.TextUtils;

import com.telbenex.baselibrary.app.AppManager;
import com.telbenex.baselibrary.app.AppUtil;
import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.baselibrary.context.ContextUtil;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.http.HttpUtils2;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.permission.PermissonUtil;
import com.telbenex.baselibrary.update.UpdateInstallNumber;
import com.telbenex.baselibrary.update.UpdateUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.PopModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.entity.eventbus.MessageChangeBookShelf;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainActivity> {

    private HttpModel httpModel = new HttpModel();
    private SpModel spModel = new SpModel();
    private PopModel popModel = new PopModel();

    public void mainInitLogic() {
        initContextActivity();
        checkAppUpdate();
        if (spModel.isFirstOpenApp()) {
            spModel.setNoFirstOpenApp();
            installUpdate();
            UpdateInstallNumber.updateInstallNumber();
        }
    }

    private long firstExitTime;

    public boolean isExitApp() {
        if (System.currentTimeMillis() - firstExitTime <= 2000) {
            AppManager.getAppManager().exitApp();
            return true;
        } else {
            firstExitTime = System.currentTimeMillis();
            getView().showToast(String.format(getView().getResources().getString(R.string.str_toast_exit), getView().getResources().getString(R.string.app_name)));
            return false;
        }
    }

    private void checkAppUpdate() {
        UpdateUtil.isCheckUpdate(getView());
    }

    private void initContextActivity() {
        ContextUtil.initActivity(getView());
    }


    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    public void saveRecord(String comicAuthor,String comicId,String comicImg,int sectionSize,String comicAppName,
                           String comicSectionId,int comicSectionPage,String comicItemSectionId,
                           int comicItemPosition,String status){
        databaseModel.addHistory(comicAuthor, comicId,comicImg,sectionSize, comicAppName,
                comicSectionId, comicSectionPage, comicItemSectionId,
                comicItemPosition, spModel.getIsLoginStatus()?1:0, 0, status);
        MessageChangeBookShelf shelf = new MessageChangeBookShelf();
        EventBus.getDefault().post(shelf);
        if(spModel.getIsLoginStatus()){
            httpModel.saveRecord(comicId, spModel.getUserId(), comicSectionId, comicItemSectionId,
                    new HttpUtils.NetworkLoadCallBack() {
                        @Override
                        public void success() {
                            databaseModel.updataUpStatus(comicId);
                        }

                        @Override
                        public void success(Object o) {

                        }

                        @Override
                        public void emptyDatas() {

                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void finish() {

                        }

                        @Override
                        public void success(List datas) {

                        }
                    });
        }
    }


    private String userId;
    private void installUpdate() {
        String infoJson = AppUtil.readApkHideInfo(AppUtil.getAppPackageNamePath());
        try {
            userId = new JSONObject(infoJson).getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        PermissonUtil.checkPermisson(getView(), new PermissonUtil.PermissonCallBack2() {

            @Override
            public void ok() {
                HttpUtils2.getInstance().networkLoad("rest/fission/giveInstallAward.do?memberId=" + userId + "&imei=" + AppUtil.getImei(getView()), null, new HttpUtils2.NetworkLoadCallBack() {

                    @Override
                    public void success(String json) {
                        LogUtil.i("安装上报" + json);
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void finish() {

                    }
                });
            }

            @Override
            public void error() {
                HttpUtils2.getInstance().networkLoad("rest/fission/giveInstallAward.do?memberId=" + userId + "&imei=", null, new HttpUtils2.NetworkLoadCallBack() {
                    @Override
                    public void success(String json) {
                        LogUtil.i("安装上报" + json);

                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void finish() {

                    }
                });
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }


}
