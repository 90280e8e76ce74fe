/*
 * Handler callback that handles no message: returning false lets the Handler pass every message on
 * to its own handleMessage.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.os.Handler;
import android.os.Message;

class FragmentHandlerCallback implements Handler.Callback {
    final CounterManagerPageFragment fragment;

    FragmentHandlerCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
