/*
 * Makes the search box editable again after a search has turned off its focusability, then focuses
 * it and asks the input method to show the keyboard.
 */
package com.telbenex.zcomic.tab.index.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchFocusClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setFocusable(true);
        activity.searchEdit.setFocusableInTouchMode(true);
        activity.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        View v2 = activity.getWindow().peekDecorView();
        // The keyboard is requested only once the window's decor view exists.
        if (null != v2) {
            imm.showSoftInput(v, 0);
        }
    }
}
