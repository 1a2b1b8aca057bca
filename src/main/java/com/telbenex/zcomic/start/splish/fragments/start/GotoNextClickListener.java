/*
 * Click handler for the start button that asks the fragment's presenter to open sex selection and
 * close the intro screen.
 */
package com.telbenex.zcomic.start.splish.fragments.start;

import android.view.View;

class GotoNextClickListener implements View.OnClickListener {
    final StartFragment fragment;
    GotoNextClickListener(StartFragment fragment){this.fragment=fragment;}

    @Override
    public void onClick(View v) {
        fragment.getPresneter().gotoNextActivity();
    }
}
