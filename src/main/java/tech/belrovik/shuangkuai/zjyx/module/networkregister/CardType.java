/*
 * Maps each identity or business document kind to a lowercase code and a Chinese display label,
 * and offers lookups in both directions plus a check for which codes form the ordinary personal-ID
 * group.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

public enum CardType {
    IDCARD("idcard", "身份证"),
    PASSPORT("passport", "外国护照"),
    HUKOU("hukou", "户口簿"),
    TPPASSPORT("tppassport", "台湾居民来往内地通行证"),
    HMPASSPORT("hmpassport", "港澳居民来往内地通行证"),
    FOREIGNER("foreigner", "外国人永久居留身份证"),
    ENTERPRISE("enterprise", "企业营业执照");

    private String type;

    private String desc;

    CardType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Scans every constant without breaking, so a later match would overwrite an earlier one;
     * returns "" when no code matches, and a null type throws NullPointerException.
     */
    public static String getDesc(String type) {
        String s = "";
        for (CardType TaskType : CardType.values()) {
            if (type.equals(TaskType.getType())) {
                s = TaskType.getDesc();
            }
        }
        return s;
    }

    /**
     * Reverse lookup by label. It returns "" for an unknown label, and a null label throws.
     */
    public static String getType(String desc) {
        String s = "";
        for (CardType cardType : CardType.values()) {
            if (desc.equals(cardType.getDesc())) {
                s = cardType.getType();
            }
        }
        return s;
    }

    /**
     * Despite the parameter name, compares against type codes, not labels. For example, "hukou"
     * gives true, while "passport" and "enterprise" give false.
     */
    public static boolean isNormal(String desc) {
        return (desc.equals(IDCARD.getType()) || desc.equals(HUKOU.getType())
                || desc.equals(TPPASSPORT.getType()) || desc.equals(HMPASSPORT.getType())
                || desc.equals(FOREIGNER.getType()));
    }
}
