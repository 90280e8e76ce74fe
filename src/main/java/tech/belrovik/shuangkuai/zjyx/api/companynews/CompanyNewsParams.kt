/*
 * A class with no fields or members; an instance carries no data.
 */
package tech.belrovik.shuangkuai.zjyx.api.companynews

class CompanyNewsParams
