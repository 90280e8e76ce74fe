package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 跨境团购列表的结果
 */
public class CloudGroupModel {
}
