package com.brivotro.analogdigital.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.MenuPopupHelper;

import app.clockwidget.WidgetRenderer;

import com.brivotro.analogdigital.Classes.CustomViewPager;
import com.brivotro.schue.R;

import h.h_2;

import paging.ClockPagerAdapter;

import ads.AdBannerHelper;

import java.util.ArrayList;

import m.f_2;

import o.t0_2;

/**
 * Hosts three pages in a pager with paging disabled, so the clock, meeting and setting icons are
 * the only way to switch; icons and page stay in sync.
 */
public class MainActivityDrawer extends h_2 implements View.OnClickListener, t0_2.a_2 {
    public static CustomViewPager pager;
    /**
     * Both statics are reassigned on every create, so they refer to the most recently created
     * instance.
     */
    public static MainActivityDrawer instance;
    public ImageView menuButton, backButton;
    public ImageView clockTool, meetingTool, settingTool;
    public long lastClickTime = 0;
    public ClockPagerAdapter pagerAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listmenu:
                // Ignores a tap within one second of the last one; menu and back share
                // lastClickTime, so either blocks the other.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showPopup(menuButton);
                break;
            case R.id.backbtn:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
                break;
            case R.id.tool_img_clock:
                // The tool buttons have no debounce; repeated taps just reapply the same page.
                resetToolIcons();
                clockTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_tool_select));
                clockTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                pager.setAdapter(pagerAdapter);
                // Indices 0, 1 and 2 must match the positions the page listener below checks.
                pager.setCurrentItem(0);
                animateIn(clockTool);
                break;
            case R.id.tool_img_meeting:
                WidgetRenderer.initialized = true;
                resetToolIcons();
                meetingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_meeting_tool_select));
                meetingTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(1);
                animateIn(meetingTool);
                break;
            case R.id.tool_img_setting:
                resetToolIcons();
                settingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tool_select));
                settingTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(2);
                animateIn(settingTool);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main_drawer);
        AdBannerHelper.showBanner(this, (RelativeLayout) findViewById(R.id.Admob_Banner_Frame), (LinearLayout) findViewById(R.id.banner_container));
        menuButton = (ImageView) findViewById(R.id.listmenu);
        backButton = (ImageView) findViewById(R.id.backbtn);
        menuButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pager = (CustomViewPager) findViewById(R.id.vpPager);
        clockTool = (ImageView) findViewById(R.id.tool_img_clock);
        meetingTool = (ImageView) findViewById(R.id.tool_img_meeting);
        settingTool = (ImageView) findViewById(R.id.tool_img_setting);
        clockTool.setOnClickListener(this);
        meetingTool.setOnClickListener(this);
        settingTool.setOnClickListener(this);
        animateIn(meetingTool);
        animateIn(clockTool);
        animateIn(settingTool);


        ClockPagerAdapter pagerAdapter = new ClockPagerAdapter(w.a.k);
        this.pagerAdapter = pagerAdapter;
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);

        // With three pages, a limit of 3 keeps every page loaded.
        pager.setOffscreenPageLimit(3);
        pager.setPagingEnabled(false);
        d2.b_2.h_2 pageListener = new d2.b_2.h_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c(int position) {
                // Clears all icons, then marks the one for this position; any position outside 0
                // to 2 leaves the icons untouched.
                if (position == 0) {
                    resetToolIcons();
                    clockTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_tool_select));
                    clockTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                } else if (position == 1) {
                    resetToolIcons();
                    meetingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_meeting_tool_select));
                    meetingTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                } else if (position == 2) {
                    resetToolIcons();
                    settingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tool_select));
                    settingTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                }
            }
        };
        // register the page-change listener on the pager
        if (pager.a0 == null) {
            pager.a0 = new ArrayList<>();
        }
        pager.a0.add(pageListener);

    }

    /**
     * Builds a fresh popup anchored to v from menu_items on every call; nothing is reused between
     * calls.
     */
    public void showPopup(View v) {
        m.c_2 wrapper = new m.c_2(this, R.style.PopupMenu);
        t0_2 popup = new t0_2(wrapper, v);
        f_2 menuInflater = new f_2(wrapper);
        popup.d = this;
        menuInflater.inflate(R.menu.menu_items, popup.a);
        MenuPopupHelper menuPopupHelper = popup.c;
        // show the popup unless it is already showing; an anchor view is required
        if (!menuPopupHelper.b()) {
            if (menuPopupHelper.f != null) {
                menuPopupHelper.d(0, 0, false, false);
            } else {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void animateIn(View v) {
        v.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
    }

    /**
     * Shows all three icons unselected with no background; each caller then marks exactly one as
     * selected.
     */
    public final void resetToolIcons() {
        clockTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_tool_unselect));
        meetingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_meeting_tool_unselect));
        settingTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_tool_unselect));
        clockTool.setBackground(null);
        meetingTool.setBackground(null);
        settingTool.setBackground(null);
    }
}
