/*
 * Keeps one shared set of values, a BuyModel, an agreement Bitmap, a counter id and name and a
 * group-buy flag, in a single instance. Code writes them through getInstance() setters, reads them
 * later, and calls clear() to reset them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import android.graphics.Bitmap;

public class ConfirmDataHolder {

    private BuyModel buyModel;
    private Bitmap agreementImage;
    private String counterId;
    private String counterName;
    private boolean isGroupBuy;

    /**
     * Resets each field to null or false through the shared instance; the Bitmap is only dropped
     * by reference, not recycled.
     */
    public static void clear() {
        ConfirmDataHolder.getInstance().setBuyModel(null);
        ConfirmDataHolder.getInstance().setAgreementImage(null);
        ConfirmDataHolder.getInstance().setCounterId(null);
        ConfirmDataHolder.getInstance().setCounterName(null);
        ConfirmDataHolder.getInstance().setGroupBuy(false);
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is created lazily and only once.
     */
    private static class SingletonHolder {
        private static final ConfirmDataHolder INSTANCE = new ConfirmDataHolder();
    }

    public static ConfirmDataHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Bitmap getAgreementImage() {
        return agreementImage;
    }

    public BuyModel getBuyModel() {
        return buyModel;
    }

    public String getCounterId() {
        return counterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public boolean isGroupBuy() {
        return isGroupBuy;
    }

    public void setAgreementImage(Bitmap agreementImage) {
        this.agreementImage = agreementImage;
    }

    public void setBuyModel(BuyModel buyModel) {
        this.buyModel = buyModel;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public void setGroupBuy(boolean groupBuy) {
        isGroupBuy = groupBuy;
    }

    /**
     * Private so the only instance is the one in SingletonHolder.
     */
    private ConfirmDataHolder() {
    }
}
