package tech.belrovik.shuangkuai.zjyx.module.live;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * Tabs of LiveActivity in page order: 0 is the live room list, 1 is online study.
 */
public enum LiveTab {
    LIVING("直播", R.drawable.icon_personal_live),
    STUDY("在线学习", R.drawable.main_tab_train);

    private String resName;
    private int resIcon;

    LiveTab(String resName, int resIcon) {
        this.resName = resName;
        this.resIcon = resIcon;
    }

    public String getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }
}
