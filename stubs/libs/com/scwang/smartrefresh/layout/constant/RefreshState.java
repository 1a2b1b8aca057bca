// Stand-in for SmartRefreshLayout 1.x (not served): the layout's state, only the states this stand-in uses.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
