package tech.belrovik.shuangkuai.zjyx.module.customermodify;

public interface SaveCallback {
    // Called when the save request fails.
    public void doSave();

    /**
     * Runs after a delivered response, once owner.customer has been redisplayed.
     */
    public void onSuccess();
}
