/*
 * Body type for Common.indutagList; it declares no properties.
 */
package tech.belrovik.shuangkuai.zjyx.api.common

class CommonParams {
}
