/*
 * Groups two MessageModel references and two ProductModel references. Each is stored and returned
 * as is through plain accessors and is null until its setter runs.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class HomeBean {
    private MessageModel messageOne;
    private MessageModel messageTwo;
    /**
     * newProduct and recommendProduct share a type but are separate fields, so setting one leaves
     * the other unchanged.
     */
    private ProductModel newProduct;
    private ProductModel recommendProduct;

    public MessageModel getMessageOne() {
        return messageOne;
    }

    public MessageModel getMessageTwo() {
        return messageTwo;
    }

    public ProductModel getNewProduct() {
        return newProduct;
    }

    public ProductModel getRecommendProduct() {
        return recommendProduct;
    }

    public void setMessageOne(MessageModel messageOne) {
        this.messageOne = messageOne;
    }

    public void setMessageTwo(MessageModel messageTwo) {
        this.messageTwo = messageTwo;
    }

    public void setNewProduct(ProductModel newProduct) {
        this.newProduct = newProduct;
    }

    public void setRecommendProduct(ProductModel recommendProduct) {
        this.recommendProduct = recommendProduct;
    }
}
