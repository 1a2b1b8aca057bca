/*
 * Startup and reading-progress logic behind MainActivity. mainInitLogic hands the activity to
 * AppHolder and checks for an update. Only on the first launch it also records the install and may
 * start an install-reward check. saveRecord stores progress locally and announces it with a
 * ComicBase event, and it also uploads progress when a user is logged in. isExitApp implements the
 * two-press exit with a 2-second window.
 */
package com.telbenex.zcomic.start.main;

import android.Manifest;
import android.text.TextUtils;

import app.manager.AppManager;
import app.manager.AppUtils;
import app.mvp.BasePresenter;
import app.global.AppHolder;
import app.permission.PermissionUtil;
import app.model.QuickAppApi;
import app.model.UpdateHelper;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.model.base.ComicBase;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainActivity> {

    private ComicApi httpModel = new ComicApi();
    private UserPrefs spModel = new UserPrefs();
    private PopupHelper popModel = new PopupHelper();

    public void mainInitLogic() {
        initContextActivity();
        checkAppUpdate();
        if (spModel.isFirstOpenApp()) {
            // The flag is cleared before the install steps run, so it stays cleared even if one of
            // them fails.
            spModel.setNoFirstOpenApp();
            installUpdate();
            QuickAppApi.updateInstallNumber();
        }
    }

    private long firstExitTime;

    public boolean isExitApp() {
        // firstExitTime starts at 0, so the first press always takes the else branch. After that,
        // presses 1500 ms apart exit, while presses 2500 ms apart only restart the window.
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
        UpdateHelper.isCheckUpdate(getView());
    }

    private void initContextActivity() {
        AppHolder.initActivity(getView());
    }


    HistoryManager historyDb = HistoryManager.getInstance();
    public void saveRecord(String comicAuthor,String comicId,String comicImg,int sectionSize,String comicAppName,
                           String comicSectionId,int comicSectionPage,String comicItemSectionId,
                           int comicItemPosition,String status){
        // The row stores the login state as 1 when logged in and 0 otherwise. The local save
        // always happens, while the upload below runs only when logged in.
        historyDb.addHistory(comicAuthor, comicId,comicImg,sectionSize, comicAppName,
                comicSectionId, comicSectionPage, comicItemSectionId,
                comicItemPosition, spModel.getIsLoginStatus()?1:0, 0, status);
        EventBus.getDefault().post(new ComicBase());
        if(spModel.getIsLoginStatus()){
            httpModel.saveRecord(comicId, spModel.getUserId(), comicSectionId, comicItemSectionId,
                    new UpStatusCallback(this, comicId));
        }
    }


    String userId;
    private void installUpdate() {
        String infoJson = AppUtils.readApkHideInfo(AppUtils.getAppPackageNamePath());
        try {
            // On a JSON failure userId keeps its previous value, which is null on first use, so
            // the empty check below returns early.
            userId = new JSONObject(infoJson).getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // READ_PHONE_STATE is requested only when the APK carries a non-empty userId, and
        // InstallAwardCheck receives the result.
        PermissionUtil.checkPermisson(getView(), new InstallAwardCheck(this), Manifest.permission.READ_PHONE_STATE);
    }


}
