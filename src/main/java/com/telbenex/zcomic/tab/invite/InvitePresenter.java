/*
 * Gives the invite fragment its login check and share action, both reading or writing the stored
 * preferences through SpModel before any share popup appears.
 */
package com.telbenex.zcomic.tab.invite;

import android.view.View;

import com.telbenex.baselibrary.baseui.BasePresenter;
import com.telbenex.zcomic.model.CheckModel;
import com.telbenex.zcomic.model.DatabaseModel;
import com.telbenex.zcomic.model.HttpModel;
import com.telbenex.zcomic.model.ParamsModel;
import com.telbenex.zcomic.model.ShareModel;
import com.telbenex.zcomic.model.SpModel;
import com.telbenex.zcomic.model.UrlModel;

public class InvitePresenter extends BasePresenter<InviteFragment> {
    private HttpModel httpModel = new HttpModel();
    private CheckModel checkModel = new CheckModel();
    private DatabaseModel databaseModel = DatabaseModel.getInstance();
    private ParamsModel paramsModel = new ParamsModel();
    private SpModel spModel = new SpModel();
    private UrlModel urlModel = new UrlModel();
    private ShareModel shareModel = new ShareModel();

    /**
     * The stored share comic id is cleared first, then the share popup opens anchored to the
     * clicked view, using the activity of the attached fragment.
     */
    public void share(View view) {
        spModel.setShareComicId("");
        shareModel.showSharePop(view, getView().getActivity());
    }
    /**
     * Returns the saved login flag, read fresh on each call.
     */
    public boolean isLogin() {
        return spModel.getIsLoginStatus();
    }
}
