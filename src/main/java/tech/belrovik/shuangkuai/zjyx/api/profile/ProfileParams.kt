/*
 * Holds the request bodies for the profile endpoints. Modify is assembled through its nested
 * builder, whose fields are copied into read-only properties, and Profile carries the user id to
 * query. Fields never set on the builder stay null in the built Modify.
 */
package tech.belrovik.shuangkuai.zjyx.api.profile

import tech.belrovik.shuangkuai.zjyx.SKApplication

class ProfileParams{

    /**
     * Copies each builder field once at construction, and the properties are vals. A built Modify
     * never changes, while the same builder can keep being changed and built again.
     */
    class Modify(builder: ProfileParamsBuilder) {
        val name : String? = builder.name
        val intro : String? = builder.intro
        val gender : Int? = builder.gender
        val address : String? = builder.address
        val companyName : String? = builder.companyName
        val telephone : String? = builder.telephone
        val induTag : String? = builder.induTag
        val workPhone : String? = builder.workPhone
        val code : String? = builder.code
        val innerCode : String? = builder.innerCode



        /**
         * The setters are private, so fields change only through the chained set methods, each of
         * which returns this, e.g. ProfileParamsBuilder().setName(n).setGender(1).build().
         */
        class ProfileParamsBuilder{
            var name : String? = null
                private set
            var intro : String? = null
                private set
            var gender : Int? = null
                private set
            var address : String? = null
                private set
            var companyName : String? = null
                private set
            var telephone : String? = null
                private set
            var induTag : String? = null
                private set
            var workPhone : String? = null
                private set
            var code  : String? = null
                private set
            var innerCode : String? = null
                private set

            fun setName(name : String) : ProfileParamsBuilder{
                this.name = name
                return this
            }

            fun setIntro(intro : String) : ProfileParamsBuilder{
                this.intro = intro
                return this
            }

            /**
             * Unlike the other setters, this one takes Int?, so a caller can reset a previously
             * set gender back to null.
             */
            fun setGender(gender: Int?) : ProfileParamsBuilder{
                this.gender = gender
                return this
            }

            fun setAddress(address : String) : ProfileParamsBuilder{
                this.address = address
                return this
            }

            fun setCompanyName(companyName : String) : ProfileParamsBuilder{
                this.companyName = companyName
                return this
            }

            fun setTelephone(telephone : String) : ProfileParamsBuilder{
                this.telephone = telephone
                return this
            }

            fun setInduTag(induTag : String) : ProfileParamsBuilder{
                this.induTag = induTag
                return this
            }

            fun setWorkPhone(workPhone : String) : ProfileParamsBuilder{
                this.workPhone = workPhone
                return this
            }

            fun setCode(code : String) : ProfileParamsBuilder{
                this.code= code
                return this
            }

            fun setInnerCode(innerCode : String) : ProfileParamsBuilder{
                this.innerCode = innerCode
                return this
            }

            /**
             * Snapshots the builder's current state into a new Modify, so later setter calls do
             * not affect objects already built.
             */
            fun build() = Modify(this)
        }
    }

    /**
     * userId is a var so that init can replace a null or blank value, and a non-blank id passed in
     * is kept as is.
     */
    class Profile(var userId : String?){

        init{
            // Fall back to the logged-in user's id when none is given
            if(userId.isNullOrBlank()){
                // The id is read through getUserModel().user.userid. For example, Profile(null)
                // and Profile(" ") both end up with the stored user's id, while Profile("42")
                // keeps 42.
                val userModel = SKApplication.getUserModel()
                userId = userModel.user.userid
            }
        }

    }

}
