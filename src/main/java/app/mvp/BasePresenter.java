package app.mvp;

/**
 * Holds the current view between attachView and detachView. getView returns null before attaching
 * and after detaching, so callers must check the result.
 */
public class BasePresenter<V extends BaseView> {
    private V view;

    /**
     * 触发mvp-view
     */
    public void attachView(V v) {
        this.view = v;
    }

    /**
     * 分离mvp-view
     */
    public void detachView() {
        view = null;
    }

    /**
     * 获取mvp-view
     */
    public V getView() {
        return view;
    }
}
