package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 商机更新的结果
 */
public class BusinessInfoModel {
}
