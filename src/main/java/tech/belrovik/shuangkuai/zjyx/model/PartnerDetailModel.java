/*
 * Holds the reply for one partner's detail view as nested mutable beans: a top-level status and
 * message, and a result that groups day, week and month income totals, the partner's user profile
 * and a list of sales orders. Data goes in only through setters and comes out through getters. No
 * method computes, checks or converts anything, so each value read back is the one last stored, or
 * the Java default (0, 0.0, 0L or null) if none was. The three income types share one field layout
 * but are separate classes, and nested objects and lists are held by reference rather than copied.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * getResult is null until setResult runs, so code reading nested data must check it first or risk
 * a NullPointerException.
 */
public class PartnerDetailModel {

    private ResultBean result;
    /**
     * Defaults to 0 when never set, so a missing status cannot be told apart from an explicit 0.
     */
    private int status;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so instances need no enclosing PartnerDetailModel; each of its five
     * references stays null until its setter is called.
     */
    public static class ResultBean {

        /**
         * The three period totals sit in separate fields of distinct types. Nothing here checks
         * that the day figure is no larger than the week or month one, or that their user_id
         * values match.
         */
        private DayIncomeBean dayIncome;
        private WeekIncomeBean weekIncome;
        private MonthIncomeBean monthIncome;
        private UserBean user;
        /**
         * Null until set, while an empty list is kept as empty, so code that iterates it must
         * handle both cases.
         */
        private List<SalesOrderListBean> salesOrderList;

        public DayIncomeBean getDayIncome() {
            return dayIncome;
        }

        public WeekIncomeBean getWeekIncome() {
            return weekIncome;
        }

        public MonthIncomeBean getMonthIncome() {
            return monthIncome;
        }

        public UserBean getUser() {
            return user;
        }

        public List<SalesOrderListBean> getSalesOrderList() {
            return salesOrderList;
        }

        public void setDayIncome(DayIncomeBean dayIncome) {
            this.dayIncome = dayIncome;
        }

        public void setWeekIncome(WeekIncomeBean weekIncome) {
            this.weekIncome = weekIncome;
        }

        public void setMonthIncome(MonthIncomeBean monthIncome) {
            this.monthIncome = monthIncome;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Stores the list reference as given, so adding to the caller's list afterwards also
         * changes what getSalesOrderList returns.
         */
        public void setSalesOrderList(List<SalesOrderListBean> salesOrderList) {
            this.salesOrderList = salesOrderList;
        }

        /**
         * sumPrice and sumCommission are doubles, so sums carry binary rounding. For example, 0.1
         * plus 0.2 gives 0.30000000000000004, so display code needs its own rounding.
         */
        public static class DayIncomeBean {
            private double sumPrice;
            private double sumCommission;
            /**
             * The underscore is kept in the field and in getUser_id/setUser_id, so the property
             * name seen through these accessors is user_id; renaming either side changes that
             * name.
             */
            private String user_id;

            public double getSumPrice() {
                return sumPrice;
            }

            public double getSumCommission() {
                return sumCommission;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Has the same three fields as DayIncomeBean but is a distinct type. A DayIncomeBean
         * cannot be passed to setWeekIncome, so moving values between periods means copying each
         * field by hand.
         */
        public static class WeekIncomeBean {
            private double sumPrice;
            private double sumCommission;
            private String user_id;

            public double getSumPrice() {
                return sumPrice;
            }

            public double getSumCommission() {
                return sumCommission;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * A third copy of the period layout. A field added to one period type is not carried to
         * the other two, so all three must be edited together to stay alike.
         */
        public static class MonthIncomeBean {
            private double sumPrice;
            private double sumCommission;
            private String user_id;

            public double getSumPrice() {
                return sumPrice;
            }

            public double getSumCommission() {
                return sumCommission;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Flat profile of the partner with mixed field types. Every String may be null, and every
         * number reads 0 until its setter runs.
         */
        public static class UserBean {
            private int active;
            private String address;
            private String area;
            private String bankCard;
            private String bossId;
            private String companyId;
            private String companyName;
            private String cookie;
            /**
             * createAt and lastUpdate are long here, but lastLogin is int. An int keeps values
             * only up to 2147483647, so a larger long must be cast for setLastLogin, and the cast
             * wraps it.
             */
            private long createAt;
            private String deviceId;
            private String email;
            private int follows;
            private int gender;
            private String gradeType;
            private String id;
            private String induTag;
            private String intro;
            private String ipAddress;
            /**
             * isFriend is a String while isSigned is an int, so the two flags are tested
             * differently: the first with equals, which needs a null check, and the second with
             * ==.
             */
            private String isFriend;
            private int isSigned;
            private int lastLogin;
            private long lastUpdate;
            private int logins;
            private String name;
            private String password;
            private String phone;
            private String portrait;
            private String qrcode;
            private String rcToken;
            private String rtcKey;
            private String salt;
            private String sort;
            private int status;
            /**
             * A double, so the same rounding as the income sums applies, and a value never set
             * reads as 0.0.
             */
            private double sumMoney;
            private String telephone;
            private int tweets;
            private int type;
            private String userid;
            private String workPhone;
            private String wxId;
            private String zfbId;
            /**
             * Same element type as PartnerDeleteModel.ResultBean photoUrls but an independent
             * field; nothing links the two lists.
             */
            private List<String> photoUrls;

            public int getActive() {
                return active;
            }

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getBankCard() {
                return bankCard;
            }

            public String getBossId() {
                return bossId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCookie() {
                return cookie;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getEmail() {
                return email;
            }

            public int getFollows() {
                return follows;
            }

            public int getGender() {
                return gender;
            }

            public String getGradeType() {
                return gradeType;
            }

            public String getId() {
                return id;
            }

            public String getInduTag() {
                return induTag;
            }

            public String getIntro() {
                return intro;
            }

            public String getIpAddress() {
                return ipAddress;
            }

            public String getIsFriend() {
                return isFriend;
            }

            public int getIsSigned() {
                return isSigned;
            }

            public int getLastLogin() {
                return lastLogin;
            }

            public long getLastUpdate() {
                return lastUpdate;
            }

            public int getLogins() {
                return logins;
            }

            public String getName() {
                return name;
            }

            public String getPassword() {
                return password;
            }

            public String getPhone() {
                return phone;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getRcToken() {
                return rcToken;
            }

            public String getRtcKey() {
                return rtcKey;
            }

            public String getSalt() {
                return salt;
            }

            public String getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public double getSumMoney() {
                return sumMoney;
            }

            public String getTelephone() {
                return telephone;
            }

            public int getTweets() {
                return tweets;
            }

            public int getType() {
                return type;
            }

            public String getUserid() {
                return userid;
            }

            public String getWorkPhone() {
                return workPhone;
            }

            public String getWxId() {
                return wxId;
            }

            public String getZfbId() {
                return zfbId;
            }

            /**
             * Returns the stored list itself, so changes made by the caller reach this bean
             * directly.
             */
            public List<String> getPhotoUrls() {
                return photoUrls;
            }

            public void setActive(int active) {
                this.active = active;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public void setBossId(String bossId) {
                this.bossId = bossId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCookie(String cookie) {
                this.cookie = cookie;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFollows(int follows) {
                this.follows = follows;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGradeType(String gradeType) {
                this.gradeType = gradeType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInduTag(String induTag) {
                this.induTag = induTag;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIpAddress(String ipAddress) {
                this.ipAddress = ipAddress;
            }

            public void setIsFriend(String isFriend) {
                this.isFriend = isFriend;
            }

            public void setIsSigned(int isSigned) {
                this.isSigned = isSigned;
            }

            public void setLastLogin(int lastLogin) {
                this.lastLogin = lastLogin;
            }

            public void setLastUpdate(long lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setLogins(int logins) {
                this.logins = logins;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setRcToken(String rcToken) {
                this.rcToken = rcToken;
            }

            public void setRtcKey(String rtcKey) {
                this.rtcKey = rtcKey;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSumMoney(double sumMoney) {
                this.sumMoney = sumMoney;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setTweets(int tweets) {
                this.tweets = tweets;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setWorkPhone(String workPhone) {
                this.workPhone = workPhone;
            }

            public void setWxId(String wxId) {
                this.wxId = wxId;
            }

            public void setZfbId(String zfbId) {
                this.zfbId = zfbId;
            }

            /**
             * Keeps the reference without copying, and null is accepted, so getPhotoUrls can
             * return null.
             */
            public void setPhotoUrls(List<String> photoUrls) {
                this.photoUrls = photoUrls;
            }
        }

        /**
         * One order row. Its time fields are int, unlike the long createAt and lastUpdate on
         * UserBean, so the same field name holds a different width in each class.
         */
        public static class SalesOrderListBean {

            private String area;
            private String buyerAddress;
            private String buyerName;
            private String buyerPhone;
            private String buyerTel;
            private String channel;
            private String chargeId;
            private String classModel;
            private String clientIp;
            private String comCode;
            private int comPeriod;
            private String companyId;
            private String companyName;
            /**
             * All the time-like fields in this class (createAt, dealTime, expireAt, finishTime,
             * lastUpdate, payTime, sendTime) are int and top out at 2147483647.
             */
            private int createAt;
            private int dealTime;
            /**
             * Kept as a plain String; no method here parses it, so any structure inside must be
             * read by the caller.
             */
            private String detailJson;
            private int expireAt;
            private int extraBonus;
            private int finishTime;
            private String id;
            private String invoiceTitle;
            private int invoiceType;
            private int isAssure;
            private int isInvoice;
            private int lastUpdate;
            private String logisticsComp;
            private String masterId;
            private String memo;
            private String openId;
            private String payAccount;
            /**
             * payMoney is an int while realPayMoney, revisedMoney and shippingFee are doubles. A
             * fractional amount such as 12.5 cannot be held in payMoney, and mixing these in
             * arithmetic promotes the int to double.
             */
            private int payMoney;
            private String paySn;
            private int payStatus;
            private int payTime;
            private int payType;
            /**
             * Declared as Object, so it holds whatever was passed to setProducts. Readers must
             * test its runtime type with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object products;
            private String qrcode;
            private double realPayMoney;
            private double revisedMoney;
            private int sendTime;
            private String shippingCode;
            private double shippingFee;
            private int shippingType;
            /**
             * The only long field in this class, so it can hold order numbers past the int range,
             * such as 10000000000.
             */
            private long sn;
            /**
             * This status belongs to the order and is separate from the top-level
             * PartnerDetailModel status; both default to 0.
             */
            private int status;
            private int sumAmount;
            /**
             * Shares its name and type with the income beans' sumCommission. Nothing here adds
             * order values into those totals; each is set on its own.
             */
            private double sumCommission;
            private double sumPrice;
            private String trackInfo;
            private String transactionNo;
            private int type;
            private String userId;
            private String userName;
            private String zipCode;

            public String getArea() {
                return area;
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

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getCreateAt() {
                return createAt;
            }

            public int getDealTime() {
                return dealTime;
            }

            public String getDetailJson() {
                return detailJson;
            }

            public int getExpireAt() {
                return expireAt;
            }

            public int getExtraBonus() {
                return extraBonus;
            }

            public int getFinishTime() {
                return finishTime;
            }

            public String getId() {
                return id;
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

            public int getIsInvoice() {
                return isInvoice;
            }

            public int getLastUpdate() {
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

            public String getPayAccount() {
                return payAccount;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public String getPaySn() {
                return paySn;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getPayTime() {
                return payTime;
            }

            public int getPayType() {
                return payType;
            }

            /**
             * Returns the same reference that was stored, with no conversion to a list or other
             * type.
             */
            public Object getProducts() {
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

            public int getSendTime() {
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

            public long getSn() {
                return sn;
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

            public void setComPeriod(int comPeriod) {
                this.comPeriod = comPeriod;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * Takes an int, so a long argument needs an explicit cast. One above 2147483647 wraps:
             * 2147483648L becomes -2147483648.
             */
            public void setCreateAt(int createAt) {
                this.createAt = createAt;
            }

            public void setDealTime(int dealTime) {
                this.dealTime = dealTime;
            }

            public void setDetailJson(String detailJson) {
                this.detailJson = detailJson;
            }

            public void setExpireAt(int expireAt) {
                this.expireAt = expireAt;
            }

            public void setExtraBonus(int extraBonus) {
                this.extraBonus = extraBonus;
            }

            public void setFinishTime(int finishTime) {
                this.finishTime = finishTime;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setIsInvoice(int isInvoice) {
                this.isInvoice = isInvoice;
            }

            public void setLastUpdate(int lastUpdate) {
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

            public void setPayAccount(String payAccount) {
                this.payAccount = payAccount;
            }

            /**
             * Takes an int, so a double argument must be cast by the caller, which drops the
             * fraction: 12.99 becomes 12.
             */
            public void setPayMoney(int payMoney) {
                this.payMoney = payMoney;
            }

            public void setPaySn(String paySn) {
                this.paySn = paySn;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayTime(int payTime) {
                this.payTime = payTime;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            /**
             * Accepts any object, including null, with no type check, so the type contract rests
             * entirely on callers.
             */
            public void setProducts(Object products) {
                this.products = products;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            /**
             * Stores the double exactly as passed; no rounding to two decimal places happens here.
             */
            public void setRealPayMoney(double realPayMoney) {
                this.realPayMoney = realPayMoney;
            }

            public void setRevisedMoney(double revisedMoney) {
                this.revisedMoney = revisedMoney;
            }

            public void setSendTime(int sendTime) {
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
             * Takes a long, so an int argument widens without loss.
             */
            public void setSn(long sn) {
                this.sn = sn;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }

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

            /**
             * Like every setter in this class, stores the value as given with no trimming or
             * format check, so a blank or null zip code reads back unchanged.
             */
            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }
    }
}
