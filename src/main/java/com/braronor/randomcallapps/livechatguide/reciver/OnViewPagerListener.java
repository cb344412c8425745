/*
 * Callbacks that ViewPagerLayoutManager fires as pages attach, settle and leave the screen.
 */
package com.braronor.randomcallapps.livechatguide.reciver;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
