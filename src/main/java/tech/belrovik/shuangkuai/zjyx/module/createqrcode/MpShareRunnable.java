/*
 * Runnable posted by MpQrTarget that starts sharing through the target's fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

class MpShareRunnable implements Runnable {

    final MpQrTarget target;

    MpShareRunnable(MpQrTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fragment.shareQrCode();
    }
}
