// Stand-in for BottomTabBar (com.hjm:BottomTabBar 1.x, not served): a vertical LinearLayout holding a fragment
// container above a divider and a row of tabs (icon + name); a tab click or setCurrentTab shows that tab's
// fragment (added on first show, hidden/shown after). Each tab view has its name as tag and content description.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout {

    // One id per process, so fragments restored after the activity is recreated find their container again.
    private static final int CONTAINER_ID = View.generateViewId();

    private final View divider;
    private final LinearLayout tabRow;
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager manager;
    private float imgWidth;
    private float imgHeight;
    private float fontSize;
    private float paddingTop;
    private float paddingMiddle;
    private float paddingBottom;
    private int selectColor = 0xFFF88F35;
    private int unselectColor = 0xFF626262;
    private int currentTab = -1;

    private static class Tab {
        String name;
        int selectedIcon;
        int icon;
        Class<? extends Fragment> fragmentClass;
        Fragment fragment;
        ImageView image;
        TextView text;
    }

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        divider = new View(context);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BottomTabBar init(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    /** Icon size in dp. */
    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    /** Name size in sp. */
    public BottomTabBar setFontSize(float size) {
        fontSize = size;
        return this;
    }

    /** Space above the icon, between icon and name, and below the name, in dp. */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = top;
        paddingMiddle = middle;
        paddingBottom = bottom;
        return this;
    }

    /** Name colours of the selected and the other tabs. */
    public BottomTabBar setChangeColor(int selectColor, int unselectColor) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectedIcon, int icon, Class<? extends Fragment> fragmentClass) {
        final Tab tab = new Tab();
        tab.name = name;
        tab.selectedIcon = selectedIcon;
        tab.icon = icon;
        tab.fragmentClass = fragmentClass;
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(paddingTop), 0, dp(paddingBottom));
        view.setTag(name);
        view.setContentDescription(name);
        tab.image = new ImageView(getContext());
        LayoutParams imageParams = new LayoutParams(imgWidth > 0 ? dp(imgWidth) : LayoutParams.WRAP_CONTENT,
                imgHeight > 0 ? dp(imgHeight) : LayoutParams.WRAP_CONTENT);
        imageParams.bottomMargin = dp(paddingMiddle);
        view.addView(tab.image, imageParams);
        tab.text = new TextView(getContext());
        tab.text.setText(name);
        if (fontSize > 0) {
            tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        view.addView(tab.text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final int index = tabs.size();
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(index);
            }
        });
        tabs.add(tab);
        tabRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (currentTab == -1) {
            currentTab = 0;
        }
        showCurrent();
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setTabBarBackgroundColor(int color) {
        tabRow.setBackgroundColor(color);
        return this;
    }

    /** Selects the tab at index: its fragment (tagged with the tab's name) is shown, the others hidden. */
    public void setCurrentTab(int index) {
        if (index >= 0 && index < tabs.size() && index != currentTab) {
            currentTab = index;
            showCurrent();
        }
    }

    private void showCurrent() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            tab.image.setImageResource(i == currentTab ? tab.selectedIcon : tab.icon);
            tab.text.setTextColor(i == currentTab ? selectColor : unselectColor);
            if (tab.fragment == null) {
                // After the activity is recreated, the fragment manager already holds the tab's fragment.
                tab.fragment = manager.findFragmentByTag(tab.name);
            }
            if (i == currentTab && tab.fragment == null) {
                tab.fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                transaction.add(CONTAINER_ID, tab.fragment, tab.name);
            } else if (i == currentTab) {
                transaction.show(tab.fragment);
            } else if (tab.fragment != null) {
                transaction.hide(tab.fragment);
            }
        }
        transaction.commit();
    }
}
