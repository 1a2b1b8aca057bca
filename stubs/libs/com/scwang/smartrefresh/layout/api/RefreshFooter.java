// Stand-in for SmartRefreshLayout 1.x (not served): a footer view, shown by the layout while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
