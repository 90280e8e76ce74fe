/*
 * A class with no fields or members, so an instance carries no data.
 */
package tech.belrovik.shuangkuai.zjyx.api.authentication

class AuthenticationParams
