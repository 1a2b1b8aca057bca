/*
 * Generic MVP base activity. onCreate reads arguments, registers the activity with AppManager,
 * then builds and binds the presenter and runs the subclass hooks in a fixed order. Subclasses
 * supply the presenter, the view and the init hooks. onDestroy unregisters the activity, closes
 * any loading dialog and detaches the presenter. It also offers a loading dialog and default, top
 * or bottom custom toasts through ToastUtil.
 */
package app.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.global.AppHolder;
import app.manager.AppManager;
import app.ui.LoadingDialog;
import app.util.ToastUtil;

import com.telbenex.zcomic.R;

/**
 * Activity基类
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {


    /**
     * Created once by attachPresenter. onDestroy calls detachView on it without a null check, so
     * it must be set by then, which holds once onCreate has run.
     */
    private P presenter;
    private V view;
    private LoadingDialog loadingDialog;

    private void showCustomToast(String msg, int gravity) {
        // Inflated from AppHolder.context, so AppHolder.init must have run first. The cast
        // requires the root of toast_custom to be a TextView.
        TextView toast = (TextView) LayoutInflater.from(AppHolder.context).inflate(R.layout.toast_custom, null);
        toast.setText(msg);
        ToastUtil.setGravity(gravity);
        ToastUtil.setCustomToast(toast);
    }

    /**
     * 绑定presenter对应的View
     */
    private void attachPresenter() {
        // Presenter and view are created only when unset, so a second loadActivity call reuses
        // both and only re-attaches the view.
        if (presenter == null) {
            presenter = createPresneter();
        }
        if (view == null) {
            view = createView();
        }
        // Fails fast when a subclass factory returns null, rather than later inside a hook.
        if (presenter == null) {
            throw new NullPointerException("presneter不能够为空");
        }
        if (view == null) {
            throw new NullPointerException("view不能够为空");
        }
        presenter.attachView(view);
    }

    /**
     * 读取activity初始化数据参数
     */
    protected abstract void readArguments(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化数据监听
     */
    protected abstract void initListener();

    /**
     * 创建presneter
     */
    public abstract P createPresneter();

    /**
     * 创建view
     */
    public abstract V createView();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 退出加载页面
     */
    public void dissmissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化布局
     */
    protected abstract void initView();

    public P getPresneter() {
        return this.presenter;
    }

    /**
     * 加载ACTIVITY
     */
    public void loadActivity() {
        // The presenter is bound before initView and the other hooks, so every hook can use
        // getPresneter. The order is view, listeners, data, then events.
        attachPresenter();
        initView();
        initListener();
        initData();
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before loadActivity, so the init hooks and factories can already use
        // them.
        readArguments(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        dissmissLoading();
        // Clears the presenter's view reference, so responses that arrive after the screen is gone
        // see null from getView.
        presenter.detachView();
    }

    /**
     * 底部显示自定义Toast
     */
    public void showBottomCustomToast(String msg) {
        showCustomToast(msg, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    public void showLoading() {
        // Any dialog still showing is dismissed first, so repeated calls leave only one loading
        // dialog on screen.
        dissmissLoading();
        loadingDialog = new LoadingDialog(this, "网络加载中...", R.drawable.ic_dialog_loading);
        loadingDialog.show();
    }

    /**
     * 显示默认Toast
     */
    public void showToast(String msg) {
        ToastUtil.toastShow(msg);
    }

    /**
     * 顶部显示自定义Toast
     */
    public void showTopCustomTaost(String msg) {
        showCustomToast(msg, Gravity.TOP | Gravity.FILL_HORIZONTAL);
    }

}
