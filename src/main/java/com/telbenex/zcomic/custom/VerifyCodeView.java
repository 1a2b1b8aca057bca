/*
 * The constructor builds everything in code: a centered LinearLayout of MAX square TextViews, then
 * an EditText of the same height stretched across the view. The EditText is added after the cells,
 * so it sits on top and receives taps and keys. A single TextWatcher is the only link between the
 * two. It records the old length before each edit, mirrors the text into the cells afterward, and
 * then decides which callback, if any, to fire.
 */
package com.telbenex.zcomic.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenex.baselibrary.size.DisplayUtil;

/**
 * 验证码输入框：一排格子显示验证码，由覆盖在上面的透明 EditText 接收输入。
 * 输满 MAX 位时回调 inputComplete()，删除时回调 invalidContent()。
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Sets both the number of cells and the EditText's length limit.
     */
    private static final int MAX = 4;

    private EditText editText;
    private TextView[] textViews = new TextView[MAX];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        // Each cell is a 45 dp square with 8 dp of margin on each side.
        int size = DisplayUtil.dp2px(context, 45);
        int margin = DisplayUtil.dp2px(context, 8);
        for (int i = 0; i < MAX; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            textView.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(DisplayUtil.dp2px(context, 1), Color.parseColor("#cccccc"));
            border.setCornerRadius(DisplayUtil.dp2px(context, 4));
            textView.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            cells.addView(textView, params);
            textViews[i] = textView;
        }
        RelativeLayout.LayoutParams cellsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cellsParams.addRule(CENTER_IN_PARENT);
        addView(cells, cellsParams);

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background plus a hidden cursor leave only the cells' digits
        // visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter cuts typed or pasted input to MAX characters, so the text never
        // outgrows the cells.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, size);
        editParams.addRule(CENTER_IN_PARENT);
        addView(editText, editParams);

        editText.addTextChangedListener(new TextWatcher() {
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length before the edit, compared in afterTextChanged to detect deletions.
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < MAX; i++) {
                    // Cells past the end of the text are cleared, so after deleting from 3 digits
                    // to 2 the third cell turns blank.
                    textViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The cells are still updated when no listener is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Example: typing the 4th digit calls inputComplete, deleting from 4 digits to 3
                // calls invalidContent, and typing from 1 digit to 2 calls neither.
                if (s.length() == MAX) {
                    inputCompleteListener.inputComplete();
                } else if (s.length() < lengthBefore) {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    /**
     * 获取输入的验证码
     */
    public String getEditContent() {
        // Returns the raw text, which can be shorter than MAX or empty.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
