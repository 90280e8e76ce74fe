/*
 * Holds a large set of strings, numbers, flags, lists and nested beans as a mutable JavaBean,
 * where each private field is read and written only through its own getter and setter, with no
 * validation, copying or computed values. Three static nested classes give it structure:
 * SchoolOption is the element type of selectSchoolOptions, SpecBean is the type of spec, and
 * SpecBean in turn nests GroupBuyListBean for its groupBuyList and SelectBean for its select
 * field. Because nothing is derived, amount, finalPrice, sum and shippingFee are independent
 * values that callers must keep consistent themselves. Until a setter runs, numbers read as 0,
 * flags as false and references as null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.HashMap;
import java.util.List;

public class BuyModel {

    private String agreement;
    private int amount;
    /**
     * Uses the same CipherInfoModel type as CartListModel; setCipherInfo stores the given
     * reference itself, so changes made through the object later are visible from here too.
     */
    private CipherInfoModel cipherInfo;
    private String classModel;
    private String companyId;
    private String companyLogoPath;
    private String companyName;
    /**
     * ParamModel values appear both in this list and, keyed by String, in needToInputParams; the
     * two are set separately and nothing here keeps them in step.
     */
    private List<ParamModel> customParams;
    /**
     * finalPrice and sum are doubles while shippingFee is an int; no method here adds or compares
     * them, so any total is worked out by the caller.
     */
    private double finalPrice;
    private String gid;
    private String imageUrl;
    /**
     * An int rather than a boolean, so its accessors are getIsInvoice and setIsInvoice and any
     * integer, not just 0 or 1, is stored as given.
     */
    private int isInvoice;
    /**
     * Each flag from here through isRelatedSchool has an is prefix on the field, but its setter
     * drops it (setNeedBankBackPhoto) while its getter keeps the field name (isNeedBankBackPhoto);
     * JavaBean introspection therefore names the property needBankBackPhoto, which differs from
     * the field name a field-based mapper would see.
     */
    private boolean isNeedBankBackPhoto;
    private boolean isNeedBankPhoto;
    private boolean isNeedDocument;
    private boolean isNeedIDInfo;
    private boolean isNeedInputBuyerAddress;
    private boolean isNeedInputMainCardNumber;
    private boolean isNeedToSelectSchool;
    private boolean isNeedUIMCode;
    private boolean isNeedWorkerCode;
    private boolean isOpenGzt;
    private boolean isOpenIdenv2;
    private boolean isOpenYzwh;
    private boolean isRelatedSchool;
    private String missionId;
    private String name;
    /**
     * Declared as HashMap rather than Map, so setNeedToInputParams accepts only a HashMap or a
     * subclass of it; the getter returns the stored map itself, so puts and removes made through
     * it change this object.
     */
    private HashMap<String, ParamModel> needToInputParams;
    /**
     * Unlike the flags above it, this field has no is prefix, so isNoAddressRequired and
     * setNoAddressRequired both carry the field name unchanged.
     */
    private boolean noAddressRequired;
    private int orderCloseTime;
    private String paySupport;
    private String payment;
    /**
     * phone, phones and phonesV2 are three separate fields (one PhoneModel, a list of strings and
     * a list of PhoneModel); none is filled from another, so each has to be set on its own.
     */
    private PhoneModel phone;
    private List<String> phones;
    private List<PhoneModel> phonesV2;
    private String pid;
    /**
     * Each element is the nested SchoolOption class below.
     */
    private List<SchoolOption> selectSchoolOptions;
    private int shippingFee;
    /**
     * Typed with the nested SpecBean; getSpec names it as SpecBean and setSpec as
     * BuyModel.SpecBean, which are the same class.
     */
    private BuyModel.SpecBean spec;
    private String specName;
    private double sum;
    private String teamId;
    private String url;
    /**
     * Stored as given; no bound is checked against it here, including zero or negative values.
     */
    private int viceCardMaxCount;
    /**
     * Independent of the bStartGroup field inside SpecBean; nothing copies one to the other, so
     * reading this flag says nothing about the spec's flag.
     */
    private boolean bStartGroup;

    public String getAgreement() {
        return agreement;
    }

    public int getAmount() {
        return amount;
    }

    public CipherInfoModel getCipherInfo() {
        return cipherInfo;
    }

    public String getClassModel() {
        return classModel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the stored list itself, or null if setCustomParams was never called; adding to the
     * returned list changes this model's state.
     */
    public List<ParamModel> getCustomParams() {
        return customParams;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getGid() {
        return gid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public String getMissionId() {
        return missionId;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, ParamModel> getNeedToInputParams() {
        return needToInputParams;
    }

    public int getOrderCloseTime() {
        return orderCloseTime;
    }

    public String getPaySupport() {
        return paySupport;
    }

    public String getPayment() {
        return payment;
    }

    public PhoneModel getPhone() {
        return phone;
    }

    /**
     * Like the other list getters here, returns the stored reference without copying, so it may be
     * null and edits through it are shared.
     */
    public List<String> getPhones() {
        return phones;
    }

    public List<PhoneModel> getPhonesV2() {
        return phonesV2;
    }

    public String getPid() {
        return pid;
    }

    public List<SchoolOption> getSelectSchoolOptions() {
        return selectSchoolOptions;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public String getSpecName() {
        return specName;
    }

    public double getSum() {
        return sum;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUrl() {
        return url;
    }

    public int getViceCardMaxCount() {
        return viceCardMaxCount;
    }

    public boolean isNeedBankBackPhoto() {
        return isNeedBankBackPhoto;
    }

    public boolean isNeedBankPhoto() {
        return isNeedBankPhoto;
    }

    public boolean isNeedDocument() {
        return isNeedDocument;
    }

    public boolean isNeedIDInfo() {
        return isNeedIDInfo;
    }

    public boolean isNeedInputBuyerAddress() {
        return isNeedInputBuyerAddress;
    }

    public boolean isNeedInputMainCardNumber() {
        return isNeedInputMainCardNumber;
    }

    public boolean isNeedToSelectSchool() {
        return isNeedToSelectSchool;
    }

    public boolean isNeedUIMCode() {
        return isNeedUIMCode;
    }

    public boolean isNeedWorkerCode() {
        return isNeedWorkerCode;
    }

    public boolean isNoAddressRequired() {
        return noAddressRequired;
    }

    public boolean isOpenGzt() {
        return isOpenGzt;
    }

    public boolean isOpenIdenv2() {
        return isOpenIdenv2;
    }

    public boolean isOpenYzwh() {
        return isOpenYzwh;
    }

    public boolean isRelatedSchool() {
        return isRelatedSchool;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCipherInfo(CipherInfoModel cipherInfo) {
        this.cipherInfo = cipherInfo;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        this.companyLogoPath = companyLogoPath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomParams(List<ParamModel> customParams) {
        this.customParams = customParams;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedBankBackPhoto(boolean needBankBackPhoto) {
        isNeedBankBackPhoto = needBankBackPhoto;
    }

    public void setNeedBankPhoto(boolean needBankPhoto) {
        isNeedBankPhoto = needBankPhoto;
    }

    public void setNeedDocument(boolean needDocument) {
        isNeedDocument = needDocument;
    }

    public void setNeedIDInfo(boolean needIDInfo) {
        isNeedIDInfo = needIDInfo;
    }

    public void setNeedInputBuyerAddress(boolean needInputBuyerAddress) {
        isNeedInputBuyerAddress = needInputBuyerAddress;
    }

    public void setNeedInputMainCardNumber(boolean needInputMainCardNumber) {
        isNeedInputMainCardNumber = needInputMainCardNumber;
    }

    public void setNeedToInputParams(HashMap<String, ParamModel> needToInputParams) {
        this.needToInputParams = needToInputParams;
    }

    public void setNeedToSelectSchool(boolean needToSelectSchool) {
        isNeedToSelectSchool = needToSelectSchool;
    }

    public void setNeedUIMCode(boolean needUIMCode) {
        isNeedUIMCode = needUIMCode;
    }

    public void setNeedWorkerCode(boolean needWorkerCode) {
        isNeedWorkerCode = needWorkerCode;
    }

    public void setNoAddressRequired(boolean noAddressRequired) {
        this.noAddressRequired = noAddressRequired;
    }

    public void setOpenGzt(boolean openGzt) {
        isOpenGzt = openGzt;
    }

    public void setOpenIdenv2(boolean openIdenv2) {
        isOpenIdenv2 = openIdenv2;
    }

    public void setOpenYzwh(boolean openYzwh) {
        isOpenYzwh = openYzwh;
    }

    public void setOrderCloseTime(int orderCloseTime) {
        this.orderCloseTime = orderCloseTime;
    }

    public void setPaySupport(String paySupport) {
        this.paySupport = paySupport;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPhone(PhoneModel phone) {
        this.phone = phone;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setPhonesV2(List<PhoneModel> phonesV2) {
        this.phonesV2 = phonesV2;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRelatedSchool(boolean relatedSchool) {
        isRelatedSchool = relatedSchool;
    }

    public void setSelectSchoolOptions(List<SchoolOption> selectSchoolOptions) {
        this.selectSchoolOptions = selectSchoolOptions;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSpec(BuyModel.SpecBean spec) {
        this.spec = spec;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViceCardMaxCount(int viceCardMaxCount) {
        this.viceCardMaxCount = viceCardMaxCount;
    }

    /**
     * The lowercase b kept after is and set gives the bean property the name bStartGroup under
     * standard JavaBean introspection, matching the field.
     */
    public boolean isbStartGroup() {
        return bStartGroup;
    }

    public void setbStartGroup(boolean bStartGroup) {
        this.bStartGroup = bStartGroup;
    }

    /**
     * Describes one element of selectSchoolOptions; as a static nested class it holds no reference
     * to an enclosing BuyModel and can be created on its own.
     */
    public static class SchoolOption {

        private String cityCode;
        private int cityId;
        private String cityName;
        private String code;
        private String corpType;
        /**
         * createAt and lastUpdate are longs here, whereas the spec beans below hold lastUpdate as
         * an int.
         */
        private long createAt;
        private int id;
        private long lastUpdate;
        private String name;
        /**
         * Only stored; nothing in this class orders the option list by it, so callers that want
         * that order must sort themselves.
         */
        private int sort;

        public String getCityCode() {
            return cityCode;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCode() {
            return code;
        }

        public String getCorpType() {
            return corpType;
        }

        public long getCreateAt() {
            return createAt;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCorpType(String corpType) {
            this.corpType = corpType;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Type of BuyModel.spec: scalar price, commission, stock and sales values plus a list of
     * GroupBuyListBean entries and one SelectBean; select is a separate object from the list, and
     * nothing here ties it to one of the groupBuyList entries.
     */
    public static class SpecBean {

        /**
         * Declared first, but its accessors isbStartGroup and setbStartGroup sit at the end of the
         * class; it is a separate value from BuyModel's own bStartGroup.
         */
        private boolean bStartGroup;
        /**
         * commission and price are doubles, unlike the int price fields in GroupBuyListBean.
         */
        private double commission;
        /**
         * A String held independently of the select field's SelectBean; setting one does not
         * change the other.
         */
        private String fakeSelect;
        /**
         * Returned and stored by reference, and null until setGroupBuyList is called.
         */
        private List<GroupBuyListBean> groupBuyList;
        private String id;
        private int integral;
        private String key;
        private String name;
        private double price;
        private int sales;
        private SelectBean select;
        private int stock;

        public double getCommission() {
            return commission;
        }

        public String getFakeSelect() {
            return fakeSelect;
        }

        public List<GroupBuyListBean> getGroupBuyList() {
            return groupBuyList;
        }

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public SelectBean getSelect() {
            return select;
        }

        public int getStock() {
            return stock;
        }

        public boolean isbStartGroup() {
            return bStartGroup;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setFakeSelect(String fakeSelect) {
            this.fakeSelect = fakeSelect;
        }

        public void setGroupBuyList(List<GroupBuyListBean> groupBuyList) {
            this.groupBuyList = groupBuyList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setSelect(SelectBean select) {
            this.select = select;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setbStartGroup(boolean bStartGroup) {
            this.bStartGroup = bStartGroup;
        }

        /**
         * Holds one entry of SpecBean.groupBuyList; its price and commission fields are ints,
         * whereas SelectBean has the same field names but holds groupbuyCommission, groupbuyPrice,
         * productCommission and productPrice as doubles. Moving a value from a SelectBean into
         * this class therefore needs an explicit cast that drops the fraction, so 19.9 becomes 19.
         */
        public static class GroupBuyListBean {

            private int groupbuyCommission;
            private int groupbuyCommissionRate;
            private int groupbuyIntegral;
            private String groupbuyNote;
            private int groupbuyPrice;
            private int groupbuyPriceDiscount;
            private int groupbuyStock;
            private String id;
            private int initNum;
            /**
             * An int rather than a boolean, so its accessors are getIsDefault and setIsDefault and
             * any integer is stored unchanged.
             */
            private int isDefault;
            /**
             * Held as an int here, while SchoolOption keeps its lastUpdate as a long.
             */
            private int lastUpdate;
            /**
             * initNum, minLimitNum and groupbuyStock are stored as given; nothing checks one
             * against another.
             */
            private int minLimitNum;
            private int productCommission;
            private int productIntegral;
            private int productPrice;
            private String productSpecId;
            private String sku;
            private int sort;

            public int getGroupbuyCommission() {
                return groupbuyCommission;
            }

            public int getGroupbuyCommissionRate() {
                return groupbuyCommissionRate;
            }

            public int getGroupbuyIntegral() {
                return groupbuyIntegral;
            }

            public String getGroupbuyNote() {
                return groupbuyNote;
            }

            public int getGroupbuyPrice() {
                return groupbuyPrice;
            }

            public int getGroupbuyPriceDiscount() {
                return groupbuyPriceDiscount;
            }

            public int getGroupbuyStock() {
                return groupbuyStock;
            }

            public String getId() {
                return id;
            }

            public int getInitNum() {
                return initNum;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getLastUpdate() {
                return lastUpdate;
            }

            public int getMinLimitNum() {
                return minLimitNum;
            }

            public int getProductCommission() {
                return productCommission;
            }

            public int getProductIntegral() {
                return productIntegral;
            }

            public int getProductPrice() {
                return productPrice;
            }

            public String getProductSpecId() {
                return productSpecId;
            }

            public String getSku() {
                return sku;
            }

            public int getSort() {
                return sort;
            }

            public void setGroupbuyCommission(int groupbuyCommission) {
                this.groupbuyCommission = groupbuyCommission;
            }

            public void setGroupbuyCommissionRate(int groupbuyCommissionRate) {
                this.groupbuyCommissionRate = groupbuyCommissionRate;
            }

            public void setGroupbuyIntegral(int groupbuyIntegral) {
                this.groupbuyIntegral = groupbuyIntegral;
            }

            public void setGroupbuyNote(String groupbuyNote) {
                this.groupbuyNote = groupbuyNote;
            }

            public void setGroupbuyPrice(int groupbuyPrice) {
                this.groupbuyPrice = groupbuyPrice;
            }

            public void setGroupbuyPriceDiscount(int groupbuyPriceDiscount) {
                this.groupbuyPriceDiscount = groupbuyPriceDiscount;
            }

            public void setGroupbuyStock(int groupbuyStock) {
                this.groupbuyStock = groupbuyStock;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInitNum(int initNum) {
                this.initNum = initNum;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setLastUpdate(int lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setMinLimitNum(int minLimitNum) {
                this.minLimitNum = minLimitNum;
            }

            public void setProductCommission(int productCommission) {
                this.productCommission = productCommission;
            }

            public void setProductIntegral(int productIntegral) {
                this.productIntegral = productIntegral;
            }

            public void setProductPrice(int productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductSpecId(String productSpecId) {
                this.productSpecId = productSpecId;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Has every field of GroupBuyListBean plus headPrice, with the price and commission fields
         * as doubles; it is a separate class, not a subclass, so one cannot be passed where the
         * other is expected.
         */
        public static class SelectBean {

            private double groupbuyCommission;
            private int groupbuyCommissionRate;
            private int groupbuyIntegral;
            private String groupbuyNote;
            private double groupbuyPrice;
            private int groupbuyPriceDiscount;
            private int groupbuyStock;
            /**
             * Present only in this class, not in GroupBuyListBean, so it has no counterpart when
             * converting between the two.
             */
            private double headPrice;
            private String id;
            private int initNum;
            private int isDefault;
            /**
             * An int here as in GroupBuyListBean, unlike the long lastUpdate in SchoolOption.
             */
            private int lastUpdate;
            private int minLimitNum;
            private double productCommission;
            private int productIntegral;
            private double productPrice;
            private String productSpecId;
            private String sku;
            private int sort;

            public double getGroupbuyCommission() {
                return groupbuyCommission;
            }

            public int getGroupbuyCommissionRate() {
                return groupbuyCommissionRate;
            }

            public int getGroupbuyIntegral() {
                return groupbuyIntegral;
            }

            public String getGroupbuyNote() {
                return groupbuyNote;
            }

            public double getGroupbuyPrice() {
                return groupbuyPrice;
            }

            public int getGroupbuyPriceDiscount() {
                return groupbuyPriceDiscount;
            }

            public int getGroupbuyStock() {
                return groupbuyStock;
            }

            public double getHeadPrice() {
                return headPrice;
            }

            public String getId() {
                return id;
            }

            public int getInitNum() {
                return initNum;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getLastUpdate() {
                return lastUpdate;
            }

            public int getMinLimitNum() {
                return minLimitNum;
            }

            public double getProductCommission() {
                return productCommission;
            }

            public int getProductIntegral() {
                return productIntegral;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public String getProductSpecId() {
                return productSpecId;
            }

            public String getSku() {
                return sku;
            }

            public int getSort() {
                return sort;
            }

            public void setGroupbuyCommission(double groupbuyCommission) {
                this.groupbuyCommission = groupbuyCommission;
            }

            public void setGroupbuyCommissionRate(int groupbuyCommissionRate) {
                this.groupbuyCommissionRate = groupbuyCommissionRate;
            }

            public void setGroupbuyIntegral(int groupbuyIntegral) {
                this.groupbuyIntegral = groupbuyIntegral;
            }

            public void setGroupbuyNote(String groupbuyNote) {
                this.groupbuyNote = groupbuyNote;
            }

            public void setGroupbuyPrice(double groupbuyPrice) {
                this.groupbuyPrice = groupbuyPrice;
            }

            public void setGroupbuyPriceDiscount(int groupbuyPriceDiscount) {
                this.groupbuyPriceDiscount = groupbuyPriceDiscount;
            }

            public void setGroupbuyStock(int groupbuyStock) {
                this.groupbuyStock = groupbuyStock;
            }

            public void setHeadPrice(double headPrice) {
                this.headPrice = headPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInitNum(int initNum) {
                this.initNum = initNum;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setLastUpdate(int lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setMinLimitNum(int minLimitNum) {
                this.minLimitNum = minLimitNum;
            }

            public void setProductCommission(double productCommission) {
                this.productCommission = productCommission;
            }

            public void setProductIntegral(int productIntegral) {
                this.productIntegral = productIntegral;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductSpecId(String productSpecId) {
                this.productSpecId = productSpecId;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
