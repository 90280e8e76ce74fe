/*
 * Fixed order of the extension pager's five tabs; each constant takes its name and icon name from
 * string arrays at the position given by its idx.
 */
package tech.belrovik.shuangkuai.zjyx.module.extension;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public enum  ExtensionTab {
    SECKILL(0),
    GROUP(1),
    EVENTS(2),
    AWARD(3),
    CREDIT(4);

    /**
     * Read once per constant during enum initialisation, so both arrays need at least five entries
     * and resources must be reachable when the class loads.
     */
    private String[] names = UIHelper.getStringArray(R.array.extension);
    private String[] iconDrawable = UIHelper.getStringArray(R.array.extension_drawable);

    private int idx;
    private String resName;
    private String resIcon;
    private String resIconDrawable;

    ExtensionTab(int idx) {

        this.idx = idx;
        resName = names[idx];
        resIconDrawable = iconDrawable[idx];
    }

    /**
     * Unknown positions fall back to SECKILL, so parse never returns null.
     */
    public static ExtensionTab parse(int pos) {
        for (ExtensionTab tab : ExtensionTab.values()) {
            if (pos == tab.getIdx()) {
                return tab;
            }
        }
        return SECKILL;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Resolves the stored icon name to a drawable resource id on each call.
     */
    public int getResIconDrawable(){
        return UIHelper.getDrawable(SKApplication.getContext(),resIconDrawable);
    }

    public String getResName() {
        return resName;
    }
}
