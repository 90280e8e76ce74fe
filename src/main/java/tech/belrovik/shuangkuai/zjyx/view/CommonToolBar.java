/*
 * Inflates view_common_toolbar into this FrameLayout and exposes chained setters that each return
 * the toolbar. There is a left navigation slot, a centered title and two right slots. Each slot
 * holds an icon view and a text view. Setting one shows it and hides its sibling through
 * switchVisibility, so the last setter called for a slot decides what appears. Tint setters color
 * both views of a slot, and setTheme picks one of two color sets. The constructor calls initViews
 * first because every setter uses the views it finds.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 全局通用Toolbar
 *
 * 功能列表：
 * 切换主题颜色 setTheme()
 *
 * 设置返回按钮 setNavigationIconClickListener()
 * M - 返回文字 setNavigationText()
 *
 * 设置下拉动作：setTitleClickListener
 *
 * M - 当前菜单：setMenuText()
 * M - 设置菜单的监听：setMenuTextClickListener()
 *
 * 右侧图标展示：setMenuIcon()
 *
 * M - 右侧文字展示：setMenuText2()
 *
 * @Description: 通用的Toolbar
 */
public class CommonToolBar extends FrameLayout {

    /**
     * 左侧图标
     */
    private int navigationIcon;

    /**
     * 左侧文字
     */
    private String navigationText;

    /**
     * 中间的标题
     */
    private String title;

    /**
     * 右侧图标
     */
    private int menuIcon;

    /**
     * 右侧菜单
     */
    private String menuText;

    /**
     * 右侧的第二图标
     */
    private int menuIcon2;

    /**
     * 右侧的第二文字
     */
    private String menuText2;

    /**
     * 导航抽屉，顶部的Item菜单
     */
    private TextView titleView;

    /**
     * 返回
     */
    private TextView navigationTextView;

    /**
     * 返回的图片
     */
    private ImageView navigationIconView;

    /**
     * 右侧的菜单按钮
     */
    private TextView menuTextView;

    /**
     * 右侧的菜单图标
     */
    private ImageView menuIconView;

    /**
     * 右侧的第二按钮
     */
    private TextView menuText2View;

    /**
     * 右侧的第二圖标
     */
    private ImageView menuIcon2View;

    /**
     * 默认的左部的icon
     */
    private Drawable navigationDrawable;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 主题色和对立色
     */
    private final int primaryColor, secondaryColor;

    /**
     * 回退按钮的点击事件
     */
    NavigationIconClickListener navigationIconClickListener;

    /**
     * 返回文字按钮的点击事件
     */
    NavigationTextClickListener navigationTextClickListener;

    /**
     * 导航抽屉或标题的点击事件
     */
    TitleClickListener titleClickListener;

    /**
     * 右侧菜单按钮被点击
     */
    MenuTextClickListener menuTextClickListener;

    /**
     * Accepts a color or drawable resource and returns the toolbar so that setTheme can chain from
     * it.
     */
    public CommonToolBar setBackgroundRes(int res) {
        setBackgroundResource(res);
        return CommonToolBar.this;
    }

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 内置颜色盘
     *
     * @param themeType 主题类型 0 或 1
     */
    public CommonToolBar setTheme(int themeType) {
        // Theme 0 draws color_primary on color_secondary_dark; theme 1 draws color_primary_dark on
        // color_primary. Any other value changes nothing.
        if (themeType == 0) {
            setBackgroundRes(R.color.color_secondary_dark).setTitleColor(R.color.color_primary)
                    .setNavigationTint(R.color.color_primary).setMenuTint(R.color.color_primary).setMenuIcon2Tint(R.color.color_primary);
        } else if (themeType == 1) {
            setBackgroundRes(R.color.color_primary).setTitleColor(R.color.color_primary_dark)
                    .setNavigationTint(R.color.color_primary_dark).setMenuTint(R.color.color_primary_dark)
                    .setMenuIcon2Tint(R.color.color_primary_dark);
        }
        return CommonToolBar.this;
    }

    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both fields hold resource IDs, not resolved color values.
        this.primaryColor = R.color.color_primary;
        this.secondaryColor = R.color.color_primary_dark;
        this.context = context;
        initViews();
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        // Inflated against this FrameLayout (not attached) so that the layout's own 48dp height is kept,
        // then added as its single child.
        View toolbarView = android.view.LayoutInflater.from(context).inflate(R.layout.view_common_toolbar, this, false);
        addView(toolbarView);
        titleView = (TextView) toolbarView.findViewById(R.id.tv_toolbar_title);
        navigationTextView = (TextView) toolbarView.findViewById(R.id.tv_toolbar_memo);
        navigationIconView = (ImageView) toolbarView.findViewById(R.id.iv_toolbar_memo);
        menuTextView = (TextView) toolbarView.findViewById(R.id.tv_toolbar_menu);
        menuText2View = (TextView) toolbarView.findViewById(R.id.tv_toolbar_action);
        menuIconView = (ImageView) toolbarView.findViewById(R.id.iv_toolbar_menu);
        menuIcon2View = (ImageView) toolbarView.findViewById(R.id.iv_toolbar_action);

        // Click listeners are attached here once. The set...ClickListener methods only store into
        // fields and never replace these listeners.
        titleView.setOnClickListener(new ToolBarFirstClickListener(this));
        navigationTextView.setOnClickListener(new ToolBarSecondClickListener(this));
        navigationIconView.setOnClickListener(new ToolBarThirdClickListener(this));
        menuTextView.setOnClickListener(new ToolBarMenuClickListener(this));
        menuIconView.setOnClickListener(new ToolBarMenuItemClickListener(this));
        menuText2View.setOnClickListener(new ToolBarActionClickListener(this));
        menuIcon2View.setOnClickListener(new ToolBarActionAltClickListener(this));
    }

    /**
     * GONE frees the toolbar's space in the parent layout.
     */
    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    /**
     * 切换View的展示
     *
     * @param hidden 需要隐藏的View
     * @param show   需要显示的View
     */
    private void switchVisibility(View hidden, View show) {
        // Either argument may be null; only the non-null view is changed.
        if (hidden != null) {
            hidden.setVisibility(View.GONE);
        }

        if (show != null) {
            show.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左侧的返回图标
     *
     * @param resId 图标
     */
    public CommonToolBar setNavigationIcon(@DrawableRes int resId) {
        this.navigationIcon = resId;
        // Showing the icon hides the navigation text.
        navigationIconView.setImageResource(navigationIcon);
        switchVisibility(navigationTextView, navigationIconView);
        return this;
    }

    /**
     * 设置导航文字
     *
     * @param resId 资源ID
     */
    public CommonToolBar setNavigationText(@StringRes int resId) {
        // The text is resolved once here. The stored String is what getNavigationText returns.
        this.navigationText = getResources().getString(resId);
        navigationTextView.setText(navigationText);
        switchVisibility(navigationIconView, navigationTextView);
        return this;
    }

    /**
     * 设置导航文字
     *
     * @param text 文字
     */
    public CommonToolBar setNavigationText(String text) {
        this.navigationText = text;
        navigationTextView.setText(navigationText);
        switchVisibility(navigationIconView, navigationTextView);
        return this;
    }

    /**
     * 设置图标颜色
     *
     * @param colorPalette 调色版
     */
    public CommonToolBar setNavigationTint(@ColorRes int colorPalette) {
        // Both left views are tinted, so whichever one is visible matches.
        navigationIconView.setColorFilter(UIHelper.getColor(colorPalette), PorterDuff.Mode.SRC_IN);
        navigationTextView.setTextColor(UIHelper.getColor(colorPalette));
        // navigationDrawable is tinted only if setNavigationTextIcon has already created it. A
        // tint applied before the icon exists does not reach the icon.
        if (navigationDrawable != null) {
            navigationDrawable.setColorFilter(UIHelper.getColor(colorPalette), PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    /**
     * 导航文字的图标
     *
     * @param res 默认的图标
     */
    public CommonToolBar setNavigationTextIcon(@DrawableRes int res) {
        if (this.navigationTextView != null) {
            // Passing -1 removes the compound drawable. It keeps the navigationDrawable field and
            // the padding set by an earlier call.
            if (res != -1) {
                navigationDrawable = getResources().getDrawable(res);
                // The icon is a square image_size_medium on each side, with margin_normal padding
                // on both sides of the text.
                navigationDrawable.setBounds(0, 0,
                        dimenPixelSize(R.dimen.image_size_medium),
                        dimenPixelSize(R.dimen.image_size_medium));
                this.navigationTextView.setCompoundDrawables(navigationDrawable, null, null, null);
                this.navigationTextView.setPadding(dimenPixelSize(R.dimen.margin_normal), 0,
                        dimenPixelSize(R.dimen.margin_normal), 0);
            } else {
                this.navigationTextView.setCompoundDrawables(null, null, null, null);
            }
        }

        // This also runs for -1, so reset leaves the empty text slot visible and the icon view
        // hidden.
        switchVisibility(navigationIconView, navigationTextView);
        return this;
    }

    /**
     * 获取Dimen
     *
     * @param resId Dimen的资源ID
     * @return 具体数值
     */
    private int dimenPixelSize(@DimenRes int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 获取导航文字
     *
     * @return 文字
     */
    public String getNavigationText() {
        return navigationText;
    }

    /**
     * 获取导航图标
     *
     * @return 图标
     */
    public int getNavigationIcon() {
        return navigationIcon;
    }

    /**
     * 右边菜单标题
     *
     * @return 标题
     */
    public String getMenuText() {
        return menuText;
    }

    /**
     * 获取菜单按钮标题
     *
     * @return 按钮标题
     */
    public String getMenuText2() {
        return menuText2;
    }

    /**
     * 获取菜单按钮图标
     *
     * @return 图标
     */
    public int getMenuIcon() {
        return menuIcon;
    }

    /**
     * 获取第二菜单按钮的图标
     *
     * @return 图标
     */
    public int getMenuIcon2() {
        return menuIcon2;
    }

    /**
     * 标题颜色
     *
     * @param color 颜色
     */
    public CommonToolBar setTitleColor(@ColorRes int color) {
        // Only the title is recolored; the other slots have their own tint setters.
        titleView.setTextColor(UIHelper.getColor(color));
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public CommonToolBar setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
        // The title is made visible on every call, even when the text is empty.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置标题
     *
     * @param resId 资源ID
     */
    public CommonToolBar setTitleRes(@StringRes int resId) {
        this.title = getResources().getString(resId);
        titleView.setText(this.title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置右侧的菜单按钮
     *
     * @param resIcon 菜单图标
     */
    public CommonToolBar setMenuIcon(@DrawableRes int resIcon) {
        this.menuIcon = resIcon;
        menuIconView.setImageResource(menuIcon);
        switchVisibility(menuTextView, menuIconView);
        return this;
    }

    /**
     * 右侧菜单的文字
     *
     * @param text 文字标题
     */
    public CommonToolBar setMenuText(String text, String fontTypeface) {
        this.menuText = text;
        menuTextView.setText(menuText);
        // fontTypeface is an asset path. A new Typeface is loaded from assets on every call.
        menuTextView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontTypeface));
        switchVisibility(menuIconView, menuTextView);
        return this;
    }

    /**
     * 右侧按钮的颜色
     *
     * @param colorPalette 顏色
     */
    public CommonToolBar setMenuTint(@ColorRes int colorPalette) {
        menuIconView.setColorFilter(UIHelper.getColor(colorPalette), PorterDuff.Mode.SRC_IN);
        menuTextView.setTextColor(UIHelper.getColor(colorPalette));
        return this;
    }

    /**
     * 设置右侧的第二按钮的文字
     *
     * @param menuText2 标题
     */
    public CommonToolBar setMenuText2(String menuText2) {
        this.menuText2 = menuText2;
        menuText2View.setText(this.menuText2);
        // Resets the font to the default, undoing an earlier setMenuText2Font.
        menuText2View.setTypeface(Typeface.DEFAULT);
        switchVisibility(menuIcon2View, menuText2View);
        return this;
    }

    /**
     * 设置右侧的第二按钮的文字
     *
     * @param menuText2 标题
     * @param fontType  字体库
     */
    public CommonToolBar setMenuText2Font(String menuText2, String fontType) {
        this.menuText2 = menuText2;
        menuText2View.setText(this.menuText2);
        menuText2View.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontType));
        switchVisibility(menuIcon2View, menuText2View);
        return this;
    }

    /**
     * 替换第二个按钮的图标
     *
     * @param resIcon 图标
     */
    public CommonToolBar setMenuIcon2(@DrawableRes int resIcon) {
        this.menuIcon2 = resIcon;
        menuIcon2View.setImageResource(menuIcon2);
        // The icon replaces the second text in the rightmost slot.
        switchVisibility(menuText2View, menuIcon2View);
        return this;
    }

    /*
     * 1.点击标题
     * 2.导航文字
     * 3.导航图标
     * 4.菜单文字
     * 5.菜单图标
     * 6.菜单第二个文字
     * 7.菜单第二个图标
     */

    public CommonToolBar setMenuIcon2Tint(@ColorRes int colorPalette) {
        // Tints both views of the second right slot.
        menuIcon2View.setColorFilter(UIHelper.getColor(colorPalette), PorterDuff.Mode.SRC_IN);
        menuText2View.setTextColor(UIHelper.getColor(colorPalette));
        return this;
    }

    /**
     * 设置头部侧滑的抽屉
     *
     * @param onClickListener 抽屉监听
     */
    public CommonToolBar setTitleClickListener(TitleClickListener onClickListener) {
        // Only stores the listener; the click wiring was done in initViews.
        this.titleClickListener = onClickListener;
        return this;
    }

    /**
     * 设置返回图标监听
     *
     * @param onClickListener 导航按钮的图标
     */
    public CommonToolBar setNavigationIconClickListener(NavigationIconClickListener onClickListener) {
        this.navigationIconClickListener = onClickListener;
        return this;
    }

    /**
     * 导航
     *
     * @param onClickListener 导航文字按钮
     */
    public CommonToolBar setNavigationTextClickListener(NavigationTextClickListener onClickListener) {
        this.navigationTextClickListener = onClickListener;
        return this;
    }

    /**
     * 设置菜单的点击事件
     *
     * @param onClickListener 菜单按钮的点击
     */
    public CommonToolBar setMenuTextClickListener(MenuTextClickListener onClickListener) {
        this.menuTextClickListener = onClickListener;
        return this;
    }

    /**
     * 重置所有的
     */
    public CommonToolBar reset() {
        // Empties the navigation text, removes its icon and clears both right text slots, which
        // hides the two menu icon views. It also clears all four listener fields. The title,
        // colors and stored icon IDs are left as they were.
        return setNavigationTextIcon(-1)
                .setNavigationText("")
                .setMenuTextDefault("")
                .setMenuText2("")
                .setNavigationIconClickListener(null)
                .setNavigationTextClickListener(null)
                .setTitleClickListener(null)
                .setMenuTextClickListener(null);
    }

    public CommonToolBar applyDefaults(NavigationTextClickListener onNavigationClick) {
        // setTheme comes last so that the arrow drawable created by setNavigationTextIcon exists
        // when setNavigationTint colors it.
        return setNavigationText(R.string.common_error_quit)
                .setNavigationTextIcon(R.drawable.ic_keyboard_arrow_left)
                .setNavigationTextClickListener(onNavigationClick)
                .setTheme(0);
    }

    /**
     * Same as setMenuText but with the default typeface, so no font asset is needed; reset uses
     * it.
     */
    public CommonToolBar setMenuTextDefault(String text) {
        this.menuText = text;
        menuTextView.setText(menuText);
        menuTextView.setTypeface(Typeface.DEFAULT);
        switchVisibility(menuIconView, menuTextView);
        return this;
    }

    public interface NavigationTextClickListener {
        void onNavigationTextClick(View view);
    }

    public interface TitleClickListener {
        void onMenuClick(View view);
    }

    public interface NavigationIconClickListener {
        void onNavigationIconClick(View view);
    }

    public interface MenuTextClickListener {
        void onMenuTextClick(View view);
    }

}
