// Stand-in for ImmersionBar (com.gyf.immersionbar; the served 3.x build needs AndroidX): which system bars to hide.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_SHOW_BAR
}
