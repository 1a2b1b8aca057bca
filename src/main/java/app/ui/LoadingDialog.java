/*
 * Modal dialog that shows a message beside a continuously spinning icon. The layout, window size
 * and animation are set up in onCreate through initView, so on first show. dismiss stops the
 * rotation before closing. The back key closes it only when it was built cancelable, and the short
 * constructor builds it with the LoadingDialog style and not cancelable.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.zcomic.R;

/**
 * 加载等待Dialog
 */
public class LoadingDialog extends Dialog {
    private int iconRes;
    private String message;
    private boolean cancelable;
    /**
     * Null until onCreate has run, which is why dismiss checks it.
     */
    private RotateAnimation rotateAnimation;

    public LoadingDialog(Context context, int themeResId, String message, int iconRes, boolean cancelable) {
        super(context, themeResId);
        this.message = message;
        this.iconRes = iconRes;
        this.cancelable = cancelable;
    }

    public LoadingDialog(Context context, String message, int iconRes) {
        // Short form used by the base classes: LoadingDialog style, not cancelable.
        this(context, R.style.LoadingDialog, message, iconRes, false);
    }

    /***
     * 初始化View
     */
    private void initView() {
        setContentView(R.layout.dialog_loading);
        // The window is a square a third of the display width; a 1080 px wide display gives 360 x
        // 360. An alpha of 0.3 makes the whole window, content included, 30% opaque.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.3f;
        attributes.width = width / 3;
        attributes.height = attributes.width;
        getWindow().setAttributes(attributes);
        setCancelable(cancelable);
        TextView textView = findViewById(R.id.tv_loading);
        ImageView imageView = findViewById(R.id.iv_loading);
        // 设置文本信息
        textView.setText(message);
        // 设置加载图标
        imageView.setImageResource(iconRes);
        // Measuring with 0, 0 (UNSPECIFIED) gives the icon's natural size before layout, so the
        // pivot is its centre. For example, a 48 px icon pivots at 24, 24.
        imageView.measure(0, 0);
        rotateAnimation = new RotateAnimation(0, 360, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full linear turn per second, repeated without end until dismiss cancels it.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        // If the dialog is dismissed before it was ever shown, onCreate has not run and there is
        // no animation to cancel.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When not cancelable, back returns false without reaching the default handling, so
            // the dialog stays open.
            return cancelable && super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
