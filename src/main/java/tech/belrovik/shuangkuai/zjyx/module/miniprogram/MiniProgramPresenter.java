package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 小程序码页面的Presenter
 */
public interface MiniProgramPresenter extends LifecycleCallback {

}
