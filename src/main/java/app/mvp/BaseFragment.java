/*
 * Fragment counterpart of the MVP base activity. onCreateView inflates the layout named by
 * getLayoutId and keeps its root. onActivityCreated then binds the presenter and runs the hooks,
 * passing that root to initView. Unlike the activity base, events are initialised before data.
 * onDestroyView closes any loading dialog and detaches the presenter. Toasts and the loading
 * dialog work as in the activity base, with the dialog built on the host activity.
 */
package app.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.global.AppHolder;
import app.ui.LoadingDialog;
import app.util.ToastUtil;

import com.telbenex.zcomic.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {
    /**
     * Set in onCreateView and handed to initView; it is null until the framework has created the
     * view.
     */
    private View rootView;
    private LoadingDialog loadingDialog;
    private P presenter;
    private V view;

    private void attachPresenter() {
        if (presenter == null) {
            presenter = createPresneter();
        }
        if (view == null) {
            view = createView();
        }
        if (presenter == null) {
            throw new NullPointerException("presneter不能够为空");
        }
        if (view == null) {
            throw new NullPointerException("view不能够为空");
        }
        presenter.attachView(view);
    }

    /**
     * Here initEvent runs before initData, the reverse of BaseActivity.loadActivity.
     */
    private void initFragment() {
        initView(rootView);
        initListener();
        initEvent();
        initData();
    }

    private void showCustomToast(String msg, int gravity) {
        TextView toast = (TextView) LayoutInflater.from(AppHolder.context).inflate(R.layout.toast_custom, null);
        toast.setText(msg);
        ToastUtil.setGravity(gravity);
        ToastUtil.setCustomToast(toast);
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView(View rootView);

    /**
     * 绑定监听
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    public abstract P createPresneter();

    public abstract V createView();

    /**
     * 退出加载页面
     */
    public void dissmissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public P getPresneter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already inflated when initFragment passes it to
        // initView.
        attachPresenter();
        initFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dissmissLoading();
        // Detaching here rather than in onDestroy follows the view lifecycle. When the view is
        // recreated, onActivityCreated runs again and attachPresenter re-attaches to the existing
        // presenter.
        presenter.detachView();
    }

    /**
     * 底部显示自定义Toast
     */
    public void showBottomCustomToast(String msg) {
        showCustomToast(msg, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        dissmissLoading();
        // Uses getActivity as the dialog context, so the fragment must be attached when this is
        // called.
        loadingDialog = new LoadingDialog(getActivity(), "网络加载中...", R.drawable.ic_dialog_loading);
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
