/*
 * Long-pressing the version label passes the host activity to UIHelper.changeRuntime; returning
 * true consumes the press so no ordinary click follows.
 */
package tech.belrovik.shuangkuai.zjyx.module.login;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class RuntimeLongClickListener implements View.OnLongClickListener {

    final LoginFragment fragment;

    RuntimeLongClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        UIHelper.changeRuntime(fragment.activity);
        return true;
    }
}
