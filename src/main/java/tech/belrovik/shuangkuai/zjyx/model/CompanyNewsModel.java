package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 公司消息列表的结果
 */
public class CompanyNewsModel {
}
