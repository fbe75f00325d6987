/*
 * Hosts the main screen: a pager of three pages driven by three tool icons, plus a popup menu and
 * a back button. Each tool click, and each page change to position 0, 1 or 2, clears all icons
 * through resetToolIcons and then highlights the one for the current page. Menu and back clicks
 * share one timestamp that drops repeats within a second. Menu entries are forwarded to the
 * settings page's own views, so they work only while that fragment has a view. The pager and the
 * activity itself are kept in static fields set in onCreate.
 */
package com.brivotro.analogdigital.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.clock.SettingsFragment;

import app.clockwidget.WidgetRenderer;

import com.brivotro.analogdigital.Classes.CustomViewPager;
import com.brivotro.schue.R;

import paging.ClockPagerAdapter;

import ads.AdBannerHelper;


public class MainActivityDrawer extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Static, so other code can reach the pager; it points at the view from the latest onCreate.
     */
    public static CustomViewPager pager;
    /**
     * Set to this in onCreate and never cleared in this class, so it keeps the last created
     * instance.
     */
    public static MainActivityDrawer instance;
    public ImageView menuButton, backButton;
    public ImageView clockTool, meetingTool, settingTool;
    /**
     * Elapsed-realtime millis of the last accepted menu or back click; one value serves both
     * buttons.
     */
    public long lastClickTime = 0;
    public ClockPagerAdapter pagerAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listmenu:
                // Drops the click if the last accepted one was under 1000 ms ago: with a click
                // accepted at 5000 ms, a second at 5700 ms is ignored and one at 6100 ms gets
                // through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                showPopup(menuButton);
                break;
            case R.id.backbtn:
                // Same one-second guard as the menu, using the shared timestamp, so a back tap
                // right after opening the menu is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
                break;
            case R.id.tool_img_clock:
                resetToolIcons();
                clockTool.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_tool_select));
                clockTool.setBackground(getResources().getDrawable(R.drawable.ic_tool_select_bg));
                // The same adapter is set again before page 0 is selected; the icon work above
                // also happens in onPageSelected when the page changes.
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(0);
                animateIn(clockTool);
                break;
            case R.id.tool_img_meeting:
                // Static flag on WidgetRenderer set only on this branch; nothing in this class
                // resets it.
                WidgetRenderer.meetingPageOpened = true;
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
        menuButton = findViewById(R.id.listmenu);
        backButton = findViewById(R.id.backbtn);
        menuButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        pager = findViewById(R.id.vpPager);
        clockTool = findViewById(R.id.tool_img_clock);
        meetingTool = findViewById(R.id.tool_img_meeting);
        settingTool = findViewById(R.id.tool_img_setting);
        clockTool.setOnClickListener(this);
        meetingTool.setOnClickListener(this);
        settingTool.setOnClickListener(this);
        animateIn(meetingTool);
        animateIn(clockTool);
        animateIn(settingTool);


        pagerAdapter = new ClockPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);

        // Keeps up to three pages on each side alive, so switching tools does not destroy the
        // other pages.
        pager.setOffscreenPageLimit(3);
        pager.setPagingEnabled(false);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions match the tool order, 0 clock, 1 meeting, 2 settings; any other
                // position leaves the icons unchanged.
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
        pager.addOnPageChangeListener(pageListener);

    }

    /**
     * Inflates menu_items in a PopupMenu themed with the PopupMenu style, anchored to the given
     * view, with this activity handling the picks.
     */
    public void showPopup(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, v);
        popup.setOnMenuItemClickListener(this);
        popup.getMenuInflater().inflate(R.menu.menu_items, popup.getMenu());
        popup.show();
    }

    /**
     * The menu's entries are the settings page's rate, share and privacy policy actions, carried
     * out by that page's own listeners.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Searches the attached fragments for a SettingsFragment with a view and forwards the pick
        // as a click on its matching text view, returning what performClick returns; with no such
        // fragment or an unknown item it returns false.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment && fragment.getView() != null) {
                SettingsFragment settings = (SettingsFragment) fragment;
                switch (item.getItemId()) {
                    case R.id.menu_rate:
                        return settings.rateText.performClick();
                    case R.id.menu_share:
                        return settings.shareText.performClick();
                    case R.id.menu_privacy:
                        return settings.privacyText.performClick();
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the scale-in animation, loaded with the application context, to the given view.
     */
    public final void animateIn(View v) {
        v.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
    }

    /**
     * Sets all three tool icons to their unselected images and clears their backgrounds, so each
     * caller then highlights exactly one.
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
