/*
 * Read button handler. It looks up the chapter at readSectionNumber and either asks for payment,
 * asks for login, or opens the reader there.
 */
package com.telbenex.zcomic.tab.index.detail;

import android.view.View;

class ReadButtonListener implements View.OnClickListener {
    final CommicDetailActivity activity;
    ReadButtonListener(CommicDetailActivity activity){this.activity=activity;}
    @Override
    public void onClick(View view) {
        // readSectionNumber is a 1-based string, so "4" selects section index 3.
        if(activity.comic.getSectionList().get(Integer.parseInt(activity.readSectionNumber) - 1).isNeedPay()){
            if(activity.getPresneter().isLogin()){
                // The pay popup is anchored to the read button, not to a chapter row.
                activity.showPayPop(activity.readButton, Integer.parseInt(activity.readSectionNumber) - 1);
            }else{
                activity.showLoginPop();
            }
        }else{
            activity.getPresneter().gotoCommicRead(activity.comicId,Integer.parseInt(activity.readSectionNumber),activity.sectionCount,activity.readSectionId,"0",activity.comic.getAuthor(),activity.comic.getAppName(),activity.comic.getImage());
        }
    }
}
