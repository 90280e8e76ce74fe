/*
 * Holds one order's full detail as nested mutable beans: an envelope with message, status and a
 * ResultBean, which carries buyer, payment, coupon, shipping, invoice and seller fields together
 * with a list of ProductsBean lines, a list of ParamModel entries, one ExtraInfoBean and one
 * OutOrderInfo. Each accessor only reads or writes its own field, so nothing validates input,
 * copies lists or derives one value from another. Totals such as sumAmount and sumPrice are
 * therefore not kept in step with the product lines. Object and list fields stay null and numeric
 * fields stay 0 until their setters are called, and no call order is required.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * Envelope with three independent fields: message, the result payload and an int status; getResult
 * returns null until setResult has been called, so callers must check it before reading order
 * data.
 */
public class OrderDetailModel {

    private String message;

    private ResultBean result;

    /**
     * A primitive int, so an envelope whose status was never set reads 0 and cannot be told apart
     * from one explicitly set to 0.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Order-level payload: money in double, times in long, flags and codes in int, identifiers and
     * text in String, plus four nested object or list fields; no field is computed from another.
     */
    public static class ResultBean {

        /**
         * 区域
         */
        private String area;
        /**
         * authCode, like every String field in this class, is null until set, and no format or
         * length check is applied to it.
         */
        private String authCode;
        /**
         * 买家地址
         */
        private String buyerAddress;
        /**
         * 买家名字
         */
        private String buyerName;
        /**
         * 买家手机号
         */
        private String buyerPhone;
        /**
         * buyerTel is a separate string from buyerPhone; neither is filled from the other.
         */
        private String buyerTel;
        /**
         * 渠道
         */
        private String channel;
        /**
         * chargeId, classModel, clientIp and comCode are plain strings with no parsing, so
         * clientIp is kept exactly as set rather than as an address object.
         */
        private String chargeId;
        private String classModel;
        private String clientIp;
        private String comCode;
        /**
         * 确认收货时间
         */
        private int comPeriod;
        /**
         * 佣金
         */
        private int commissionCompany;
        /**
         * 公司ID
         */
        private String companyId;
        /**
         * 公司名称
         */
        private String companyName;
        /**
         * 使用的优惠券码
         */
        private String couponCode;
        /**
         * 优惠券名字
         */
        private String couponTypeName;
        /**
         * 优惠券优惠金额
         */
        private double couponValue;
        /**
         * 订单创建时间
         */
        private long createAt;

        /**
         * Held by reference: setCustomParams stores the caller's list as is and getCustomParams
         * returns that same list, so changes made through either reference show up in the other;
         * null until set.
         */
        private List<ParamModel> customParams;
        /**
         * dealTime, finishTime, lastUpdate and sendTime are long like createAt and expireAt, so
         * they keep values above the int limit of 2,147,483,647, such as a 13-digit count of
         * milliseconds.
         */
        private long dealTime;
        /**
         * 过期时间
         */
        private long expireAt;
        /**
         * 额外奖励
         */
        private int extraBonus;
        /**
         * One nested ExtraInfoBean, null until setExtraInfo is called, so
         * getExtraInfo().getIdCard() throws NullPointerException on an order that never received
         * one.
         */
        private ExtraInfoBean extraInfo;
        private long finishTime;
        /**
         * A second int code beside status; the two are independent, and nothing here derives one
         * from the other or limits either to a range.
         */
        private int flowStatus;
        /**
         * 订单ID
         */
        private String id;
        /**
         * innerCode and invoiceTitle are free strings; invoiceTitle is kept even when isInvoice is
         * 0, since no code links them.
         */
        private String innerCode;
        private String invoiceTitle;
        /**
         * 发票类型
         */
        private int invoiceType;
        /**
         * isAssure, isDistributionSend and isInvoice are ints, not booleans, so any integer can be
         * stored and an unset flag reads 0.
         */
        private int isAssure;
        private int isDistributionSend;
        private int isInvoice;
        private long lastUpdate;
        /**
         * 物流公司
         */
        private String logisticsComp;
        /**
         * masterId and openId are independent strings; neither is checked against userId or
         * companyId.
         */
        private String masterId;
        /**
         * 备注
         */
        private String memo;
        private String openId;
        /**
         * Single nested OutOrderInfo, null until set, so reading its identifiers needs a null
         * check first.
         */
        private OutOrderInfo outOrderInfo;
        private String payAccount;
        /**
         * payMoney and the other money fields here (couponValue, platformFee, realPayMoney,
         * revisedMoney, shippingFee, sumCommission, sumPrice) are doubles, so arithmetic on them
         * carries binary rounding: 0.1 + 0.2 evaluates to 0.30000000000000004, so compare with a
         * tolerance or after rounding to two decimals.
         */
        private double payMoney;
        /**
         * paySn and paySupport are strings while payType and payStatus are ints; no code converts
         * between them.
         */
        private String paySn;
        /**
         * 支付状态
         */
        private int payStatus;
        private String paySupport;
        /**
         * 支付时间
         */
        private long payTime;
        /**
         * 支付方式
         */
        private int payType;
        private double platformFee;
        /**
         * 具体购买的商品
         */
        private List<ProductsBean> products;
        private String qrcode;
        /**
         * 实付款
         */
        private double realPayMoney;
        /**
         * 修改后的金额
         */
        private double revisedMoney;
        /**
         * sendTime is a long here, whereas LogisticsInfoBean in OrderLogisticsModel keeps sendTime
         * as an int, so a value moved from this field into that one must be at most 2,147,483,647.
         */
        private long sendTime;
        /**
         * 物流编号
         */
        private String shippingCode;
        /**
         * 运费
         */
        private double shippingFee;
        /**
         * 快递方式
         */
        private int shippingType;
        /**
         * 订单号
         */
        private long sn;
        /**
         * sourceCompanyId and sourceCompanyName are held apart from companyId and companyName;
         * nothing here keeps an id and its name in step.
         */
        private String sourceCompanyId;
        private String sourceCompanyName;
        /**
         * 推荐人的ID
         */
        private String sourceSalerId;
        /**
         * 推荐人的名字
         */
        private String sourceSalerName;
        /**
         * 状态
         */
        private int status;
        /**
         * 商品总数
         */
        private int sumAmount;
        /**
         * sumCommission is a double while commissionCompany above and the ProductsBean commission
         * fields are ints; nothing sums the products' values into it.
         */
        private double sumCommission;
        /**
         * 商品总额
         */
        private double sumPrice;
        /**
         * 货物追踪信息
         */
        private String trackInfo;
        /**
         * transactionNo is a String, so leading zeros and digits beyond the long range are kept as
         * given.
         */
        private String transactionNo;
        /**
         * type is another int code with no range check; unset, it reads 0.
         */
        private int type;
        /**
         * userId and userName are independent of buyerName and buyerPhone; no code copies one pair
         * into the other.
         */
        private String userId;
        private String userName;
        /**
         * zipCode is a String, so leading zeros survive unchanged.
         */
        private String zipCode;

        public String getArea() {
            return area;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public String getChannel() {
            return channel;
        }

        public String getChargeId() {
            return chargeId;
        }

        public String getClassModel() {
            return classModel;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getComCode() {
            return comCode;
        }

        public int getComPeriod() {
            return comPeriod;
        }

        public int getCommissionCompany() {
            return commissionCompany;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public double getCouponValue() {
            return couponValue;
        }

        public long getCreateAt() {
            return createAt;
        }

        /**
         * Returns the stored list itself, not a copy, or null when none was set.
         */
        public List<ParamModel> getCustomParams() {
            return customParams;
        }

        public long getDealTime() {
            return dealTime;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public int getExtraBonus() {
            return extraBonus;
        }

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public int getFlowStatus() {
            return flowStatus;
        }

        public String getId() {
            return id;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public int getIsAssure() {
            return isAssure;
        }

        public int getIsDistributionSend() {
            return isDistributionSend;
        }

        public int getIsInvoice() {
            return isInvoice;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public String getLogisticsComp() {
            return logisticsComp;
        }

        public String getMasterId() {
            return masterId;
        }

        public String getMemo() {
            return memo;
        }

        public String getOpenId() {
            return openId;
        }

        public OutOrderInfo getOutOrderInfo() {
            return outOrderInfo;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getPaySn() {
            return paySn;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPaySupport() {
            return paySupport;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public double getPlatformFee() {
            return platformFee;
        }

        /**
         * Returns the stored products list itself, not a copy, so adding or removing items through
         * it changes this order; returns null when setProducts was never called.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        public String getQrcode() {
            return qrcode;
        }

        public double getRealPayMoney() {
            return realPayMoney;
        }

        public double getRevisedMoney() {
            return revisedMoney;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getShippingCode() {
            return shippingCode;
        }

        public double getShippingFee() {
            return shippingFee;
        }

        public int getShippingType() {
            return shippingType;
        }

        /**
         * sn is a long, so an order number above 2,147,483,647 comes back whole; a caller that
         * casts it to int would lose the high bits.
         */
        public long getSn() {
            return sn;
        }

        public String getSourceCompanyId() {
            return sourceCompanyId;
        }

        public String getSourceCompanyName() {
            return sourceCompanyName;
        }

        public String getSourceSalerId() {
            return sourceSalerId;
        }

        public String getSourceSalerName() {
            return sourceSalerName;
        }

        public int getStatus() {
            return status;
        }

        public int getSumAmount() {
            return sumAmount;
        }

        public double getSumCommission() {
            return sumCommission;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        public String getTrackInfo() {
            return trackInfo;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public void setBuyerTel(String buyerTel) {
            this.buyerTel = buyerTel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public void setClassModel(String classModel) {
            this.classModel = classModel;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setComCode(String comCode) {
            this.comCode = comCode;
        }

        /**
         * comPeriod is an int; any value, including a negative one, is stored unchanged.
         */
        public void setComPeriod(int comPeriod) {
            this.comPeriod = comPeriod;
        }

        public void setCommissionCompany(int commissionCompany) {
            this.commissionCompany = commissionCompany;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        /**
         * No check is made that the coupon value is non-negative or below sumPrice; the value is
         * stored as given.
         */
        public void setCouponValue(double couponValue) {
            this.couponValue = couponValue;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCustomParams(List<ParamModel> customParams) {
            this.customParams = customParams;
        }

        public void setDealTime(long dealTime) {
            this.dealTime = dealTime;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public void setExtraBonus(int extraBonus) {
            this.extraBonus = extraBonus;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setFlowStatus(int flowStatus) {
            this.flowStatus = flowStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setIsAssure(int isAssure) {
            this.isAssure = isAssure;
        }

        public void setIsDistributionSend(int isDistributionSend) {
            this.isDistributionSend = isDistributionSend;
        }

        public void setIsInvoice(int isInvoice) {
            this.isInvoice = isInvoice;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setLogisticsComp(String logisticsComp) {
            this.logisticsComp = logisticsComp;
        }

        public void setMasterId(String masterId) {
            this.masterId = masterId;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setOutOrderInfo(OutOrderInfo outOrderInfo) {
            this.outOrderInfo = outOrderInfo;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setPaySn(String paySn) {
            this.paySn = paySn;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPaySupport(String paySupport) {
            this.paySupport = paySupport;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPlatformFee(double platformFee) {
            this.platformFee = platformFee;
        }

        /**
         * Keeps the caller's list reference rather than a copy; passing null clears the products,
         * and sumAmount and sumPrice are not recomputed either way.
         */
        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        /**
         * Stored as given; realPayMoney is not computed here from payMoney, revisedMoney,
         * couponValue or shippingFee, so whatever sets the fields must keep them consistent.
         */
        public void setRealPayMoney(double realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public void setRevisedMoney(double revisedMoney) {
            this.revisedMoney = revisedMoney;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setShippingCode(String shippingCode) {
            this.shippingCode = shippingCode;
        }

        public void setShippingFee(double shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setShippingType(int shippingType) {
            this.shippingType = shippingType;
        }

        /**
         * Accepts the full long range; no uniqueness or sign check is made.
         */
        public void setSn(long sn) {
            this.sn = sn;
        }

        public void setSourceCompanyId(String sourceCompanyId) {
            this.sourceCompanyId = sourceCompanyId;
        }

        public void setSourceCompanyName(String sourceCompanyName) {
            this.sourceCompanyName = sourceCompanyName;
        }

        public void setSourceSalerId(String sourceSalerId) {
            this.sourceSalerId = sourceSalerId;
        }

        public void setSourceSalerName(String sourceSalerName) {
            this.sourceSalerName = sourceSalerName;
        }

        /**
         * Any int is accepted; no set of allowed values or order of status changes is enforced
         * here.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Independent of the products list: with two ProductsBean entries of amount 2 and 3, this
         * field still reads 0 unless it is set to 5 explicitly.
         */
        public void setSumAmount(int sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setSumCommission(double sumCommission) {
            this.sumCommission = sumCommission;
        }

        /**
         * Like sumAmount, not derived from products: line prices of 10.0 and 5.5 do not yield 15.5
         * here unless setSumPrice(15.5) is called.
         */
        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public void setTrackInfo(String trackInfo) {
            this.trackInfo = trackInfo;
        }

        public void setTransactionNo(String transactionNo) {
            this.transactionNo = transactionNo;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        // 订单中的商品
        public static class ProductsBean {

            /**
             * amount is an int count per product line; it does not feed sumAmount on the enclosing
             * ResultBean.
             */
            private int amount;

            private String attrFlag;

            private String barCode;

            private int bonus;

            /**
             * bonus, bonusRate, commission and commissionCompany are ints, so fractional rates or
             * amounts cannot be held in them.
             */
            private int bonusRate;

            private int commission;

            private int commissionCompany;

            private String companyId;

            /**
             * createAt is a long here as on ResultBean; a product line's value is stored
             * separately from the order's.
             */
            private long createAt;

            private String detailId;

            /**
             * finalPrice and price are independent doubles; no code derives finalPrice from price,
             * amount or a coupon.
             */
            private double finalPrice;

            private String id;

            private String imagePath;

            private int integral;

            /**
             * orderId is a separate string, not checked against the enclosing ResultBean id.
             */
            private String orderId;

            private double price;

            private String productId;

            private String productName;

            /**
             * productStatus and productStock are ints; productStock may hold any int, including a
             * negative one, since nothing checks it.
             */
            private int productStatus;

            private int productStock;

            /**
             * A per-line shippingFee beside the order-level shippingFee; the two are not summed or
             * compared.
             */
            private double shippingFee;

            private String sku;

            private String specId;

            private String specKey;

            /**
             * subOrderNo, subPayStatus, subPayTime and subTransactionNo hold per-line payment data
             * beside the order-level paySn, payStatus, payTime and transactionNo, and no code
             * keeps the two levels in step.
             */
            private String subOrderNo;

            private int subPayStatus;

            private long subPayTime;

            private String subTransactionNo;

            public int getAmount() {
                return amount;
            }

            public String getAttrFlag() {
                return attrFlag;
            }

            public String getBarCode() {
                return barCode;
            }

            public int getBonus() {
                return bonus;
            }

            public int getBonusRate() {
                return bonusRate;
            }

            public int getCommission() {
                return commission;
            }

            public int getCommissionCompany() {
                return commissionCompany;
            }

            public String getCompanyId() {
                return companyId;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getDetailId() {
                return detailId;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public String getId() {
                return id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public int getIntegral() {
                return integral;
            }

            public String getOrderId() {
                return orderId;
            }

            public double getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductStatus() {
                return productStatus;
            }

            public int getProductStock() {
                return productStock;
            }

            public double getShippingFee() {
                return shippingFee;
            }

            public String getSku() {
                return sku;
            }

            public String getSpecId() {
                return specId;
            }

            public String getSpecKey() {
                return specKey;
            }

            public String getSubOrderNo() {
                return subOrderNo;
            }

            public int getSubPayStatus() {
                return subPayStatus;
            }

            public long getSubPayTime() {
                return subPayTime;
            }

            public String getSubTransactionNo() {
                return subTransactionNo;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAttrFlag(String attrFlag) {
                this.attrFlag = attrFlag;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public void setBonus(int bonus) {
                this.bonus = bonus;
            }

            public void setBonusRate(int bonusRate) {
                this.bonusRate = bonusRate;
            }

            public void setCommission(int commission) {
                this.commission = commission;
            }

            public void setCommissionCompany(int commissionCompany) {
                this.commissionCompany = commissionCompany;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductStatus(int productStatus) {
                this.productStatus = productStatus;
            }

            public void setProductStock(int productStock) {
                this.productStock = productStock;
            }

            public void setShippingFee(double shippingFee) {
                this.shippingFee = shippingFee;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setSpecKey(String specKey) {
                this.specKey = specKey;
            }

            public void setSubOrderNo(String subOrderNo) {
                this.subOrderNo = subOrderNo;
            }

            public void setSubPayStatus(int subPayStatus) {
                this.subPayStatus = subPayStatus;
            }

            public void setSubPayTime(long subPayTime) {
                this.subPayTime = subPayTime;
            }

            public void setSubTransactionNo(String subTransactionNo) {
                this.subTransactionNo = subTransactionNo;
            }
        }

        /**
         * Buyer identity and card details as independent strings, each null until set; no format
         * check is made on idCard, creditCode or the URL fields.
         */
        public static class ExtraInfoBean {

            private String bankcardBackUrl;

            private String bankcardPhotoUrl;

            private String buyerRealName;

            /**
             * 卡类型
             */
            private String cardType;
            // 企业名字
            private String corpName;
            // 企业信用代码
            private String creditCode;
            /**
             * firstName and secondName are separate from buyerRealName; no code joins them into it
             * or splits it into them.
             */
            private String firstName;
            /**
             * idCard is a String, so leading zeros and letter characters are kept exactly as set.
             */
            private String idCard;
            private String idenPhotoBackUrl;
            private String idenPhotoFaceUrl;
            private String idenPhotoHandUrl;
            /**
             * This orderId is stored on its own and is not compared with the enclosing ResultBean
             * id.
             */
            private String orderId;
            private String secondName;

            public String getBankcardBackUrl() {
                return bankcardBackUrl;
            }

            public String getBankcardPhotoUrl() {
                return bankcardPhotoUrl;
            }

            public String getBuyerRealName() {
                return buyerRealName;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCorpName() {
                return corpName;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getIdenPhotoBackUrl() {
                return idenPhotoBackUrl;
            }

            public String getIdenPhotoFaceUrl() {
                return idenPhotoFaceUrl;
            }

            public String getIdenPhotoHandUrl() {
                return idenPhotoHandUrl;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getSecondName() {
                return secondName;
            }

            public void setBankcardBackUrl(String bankcardBackUrl) {
                this.bankcardBackUrl = bankcardBackUrl;
            }

            public void setBankcardPhotoUrl(String bankcardPhotoUrl) {
                this.bankcardPhotoUrl = bankcardPhotoUrl;
            }

            public void setBuyerRealName(String buyerRealName) {
                this.buyerRealName = buyerRealName;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setIdenPhotoBackUrl(String idenPhotoBackUrl) {
                this.idenPhotoBackUrl = idenPhotoBackUrl;
            }

            public void setIdenPhotoFaceUrl(String idenPhotoFaceUrl) {
                this.idenPhotoFaceUrl = idenPhotoFaceUrl;
            }

            public void setIdenPhotoHandUrl(String idenPhotoHandUrl) {
                this.idenPhotoHandUrl = idenPhotoHandUrl;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setSecondName(String secondName) {
                this.secondName = secondName;
            }
        }

        /**
         * Three independent identifier strings, each null until its setter is called.
         */
        public static class OutOrderInfo {

            private String assetNo;

            private String outOrderNo;

            /**
             * The field and both of its accessors share one spelling; renaming any one of them
             * alone breaks the getter and setter pairing for this property.
             */
            private String outTranscationNo;

            public String getAssetNo() {
                return assetNo;
            }

            public String getOutOrderNo() {
                return outOrderNo;
            }

            public String getOutTranscationNo() {
                return outTranscationNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public void setOutOrderNo(String outOrderNo) {
                this.outOrderNo = outOrderNo;
            }

            public void setOutTranscationNo(String outTranscationNo) {
                this.outTranscationNo = outTranscationNo;
            }
        }
    }
}
