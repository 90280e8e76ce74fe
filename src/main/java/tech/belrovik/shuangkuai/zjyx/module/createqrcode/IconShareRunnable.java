/*
 * Runnable posted by IconQrTarget that starts the fragment's share through the target's fragment
 * reference.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

class IconShareRunnable implements Runnable {

    final IconQrTarget target;

    IconShareRunnable(IconQrTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.fragment.shareQrCode();
    }
}
