/*
 * Describes one shareable item, with text and image fields at the top level, two int prices, an
 * image list and an optional group-buy block. The group-buy block nests several levels deep.
 * GroupBuyBean holds an id, a SpecBean and a TeamBeanX. SpecBean holds two entries of the same
 * FakeSelectBean type plus a ready flag. TeamBeanX wraps a TeamBean and a join count. Every type
 * is a mutable holder with no logic, so reading a team name means walking
 * getGroupBuy().getTeam().getTeam().getTeamName() and checking each step for null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.ArrayList;

/**
 * No constructor is declared, so Java supplies a public no-arg one. All fields start at null, 0 or
 * false, according to their type.
 */
public class ShareBean {

    private String adImage;
    private String classModel;
    /**
     * finalPrice and price are int fields, so any fractional amount has to be scaled or dropped
     * before it is set. FakeSelectBean.groupbuyPrice is a double, and mixing the two in arithmetic
     * promotes the int to double.
     */
    private int finalPrice;
    private GroupBuyBean groupBuy;
    private String imageUrl;
    private String name;
    private int price;
    private String productType;
    private String shareTitle;
    private String shareType;
    private String url;
    /**
     * This is declared as ArrayList rather than List, so setImageList accepts only an ArrayList or
     * a subclass of it. The getter hands back the stored instance itself.
     */
    private ArrayList<String> imageList;

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public int getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public GroupBuyBean getGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(GroupBuyBean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * This class is static nested, so it is created standalone and attached with setGroupBuy.
     * groupBuy stays null for an item that never had one set.
     */
    public static class GroupBuyBean {

        private String gid;
        private SpecBean spec;
        /**
         * The type is TeamBeanX, not TeamBean. The X class is a wrapper that itself holds a
         * TeamBean, so two getTeam calls are needed to reach team fields, and one call is enough
         * to reach joinNum.
         */
        private TeamBeanX team;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public SpecBean getSpec() {
            return spec;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public TeamBeanX getTeam() {
            return team;
        }

        public void setTeam(TeamBeanX team) {
            this.team = team;
        }

        public static class SpecBean {

            private String name;
            /**
             * select and fakeSelect share the FakeSelectBean type, so both carry the same set of
             * spec fields. Nothing links, copies or compares one to the other, and each can be set
             * or left null on its own.
             */
            private FakeSelectBean select;
            private FakeSelectBean fakeSelect;
            /**
             * This plain boolean defaults to false. Its accessor is isReady, so a bean tool sees
             * the property as ready.
             */
            private boolean ready;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public FakeSelectBean getSelect() {
                return select;
            }

            public void setSelect(FakeSelectBean select) {
                this.select = select;
            }

            public FakeSelectBean getFakeSelect() {
                return fakeSelect;
            }

            public void setFakeSelect(FakeSelectBean fakeSelect) {
                this.fakeSelect = fakeSelect;
            }

            public boolean isReady() {
                return ready;
            }

            public void setReady(boolean ready) {
                this.ready = ready;
            }

            /**
             * Holds one spec's price, stock, commission, integral and limit values. Despite its
             * name, this class is used for both SpecBean fields.
             */
            public static class FakeSelectBean {

                private int lastUpdate;
                private int sort;
                private String groupbuyNote;
                private int groupbuyIntegral;
                private String id;
                private String productSpecId;
                private int groupbuyCommissionRate;
                /**
                 * initNum, groupbuyStock and minLimitNum are separate int fields. No code here
                 * checks them against each other, for example whether stock is at least
                 * minLimitNum.
                 */
                private int initNum;
                private int groupbuyStock;
                private int minLimitNum;
                /**
                 * This is the only floating-point value in this class. The other price-related
                 * fields, such as productPrice, groupbuyPriceDiscount and productCommission, are
                 * int.
                 */
                private double groupbuyPrice;
                private int productCommission;
                private String specName;
                /**
                 * This is an int rather than a boolean, so any integer can be stored here and not
                 * just 0 or 1. Its getter is getIsDefault, so the bean property name is isDefault.
                 */
                private int isDefault;
                private int productIntegral;
                private int groupbuyPriceDiscount;
                private int groupbuyCommission;
                private int productPrice;

                public int getLastUpdate() {
                    return lastUpdate;
                }

                public void setLastUpdate(int lastUpdate) {
                    this.lastUpdate = lastUpdate;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getGroupbuyNote() {
                    return groupbuyNote;
                }

                public void setGroupbuyNote(String groupbuyNote) {
                    this.groupbuyNote = groupbuyNote;
                }

                public int getGroupbuyIntegral() {
                    return groupbuyIntegral;
                }

                public void setGroupbuyIntegral(int groupbuyIntegral) {
                    this.groupbuyIntegral = groupbuyIntegral;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProductSpecId() {
                    return productSpecId;
                }

                public void setProductSpecId(String productSpecId) {
                    this.productSpecId = productSpecId;
                }

                public int getGroupbuyCommissionRate() {
                    return groupbuyCommissionRate;
                }

                public void setGroupbuyCommissionRate(int groupbuyCommissionRate) {
                    this.groupbuyCommissionRate = groupbuyCommissionRate;
                }

                public int getInitNum() {
                    return initNum;
                }

                public void setInitNum(int initNum) {
                    this.initNum = initNum;
                }

                public int getGroupbuyStock() {
                    return groupbuyStock;
                }

                public void setGroupbuyStock(int groupbuyStock) {
                    this.groupbuyStock = groupbuyStock;
                }

                public int getMinLimitNum() {
                    return minLimitNum;
                }

                public void setMinLimitNum(int minLimitNum) {
                    this.minLimitNum = minLimitNum;
                }

                public double getGroupbuyPrice() {
                    return groupbuyPrice;
                }

                public void setGroupbuyPrice(double groupbuyPrice) {
                    this.groupbuyPrice = groupbuyPrice;
                }

                public int getProductCommission() {
                    return productCommission;
                }

                public void setProductCommission(int productCommission) {
                    this.productCommission = productCommission;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public int getIsDefault() {
                    return isDefault;
                }

                public void setIsDefault(int isDefault) {
                    this.isDefault = isDefault;
                }

                public int getProductIntegral() {
                    return productIntegral;
                }

                public void setProductIntegral(int productIntegral) {
                    this.productIntegral = productIntegral;
                }

                public int getGroupbuyPriceDiscount() {
                    return groupbuyPriceDiscount;
                }

                public void setGroupbuyPriceDiscount(int groupbuyPriceDiscount) {
                    this.groupbuyPriceDiscount = groupbuyPriceDiscount;
                }

                public int getGroupbuyCommission() {
                    return groupbuyCommission;
                }

                public void setGroupbuyCommission(int groupbuyCommission) {
                    this.groupbuyCommission = groupbuyCommission;
                }

                public int getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(int productPrice) {
                    this.productPrice = productPrice;
                }
            }
        }

        /**
         * Pairs the inner team record with joinNum. joinNum lives on this wrapper and not on
         * TeamBean, so it is read as groupBuy.getTeam().getJoinNum().
         */
        public static class TeamBeanX {

            private TeamBean team;
            private int joinNum;

            public TeamBean getTeam() {
                return team;
            }

            public void setTeam(TeamBean team) {
                this.team = team;
            }

            public int getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            /**
             * This is the inner team record. Its id is an int, while groupbuySpecId and headId are
             * Strings, so the team's id cannot be compared with those ids without conversion.
             */
            public static class TeamBean {

                private int id;
                private int status;
                private String teamName;
                private String groupbuySpecId;
                private String headId;
                /**
                 * memberNum is independent of joinNum on the wrapper, and setting one does not
                 * update the other. TeamBean and FakeSelectBean also each keep their own
                 * minLimitNum, and nothing here keeps the two equal.
                 */
                private int memberNum;
                private String headName;
                private int minLimitNum;
                /**
                 * This is an int value, so it is limited to 2147483647 and reads 0 when unset.
                 */
                private int createAt;
                private String headImage;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getGroupbuySpecId() {
                    return groupbuySpecId;
                }

                public void setGroupbuySpecId(String groupbuySpecId) {
                    this.groupbuySpecId = groupbuySpecId;
                }

                public String getHeadId() {
                    return headId;
                }

                public void setHeadId(String headId) {
                    this.headId = headId;
                }

                public int getMemberNum() {
                    return memberNum;
                }

                public void setMemberNum(int memberNum) {
                    this.memberNum = memberNum;
                }

                public String getHeadName() {
                    return headName;
                }

                public void setHeadName(String headName) {
                    this.headName = headName;
                }

                public int getMinLimitNum() {
                    return minLimitNum;
                }

                public void setMinLimitNum(int minLimitNum) {
                    this.minLimitNum = minLimitNum;
                }

                public int getCreateAt() {
                    return createAt;
                }

                public void setCreateAt(int createAt) {
                    this.createAt = createAt;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }
            }
        }
    }
}
