/*
 * Gson maps the JSON keys homePageUrl and isSetMourn onto these two fields.
 */
package meta.uemapp.gfy.model

import com.google.gson.annotations.SerializedName

data class MournModel(
        @SerializedName("homePageUrl")
        val homePageUrl:String?,
        @SerializedName("isSetMourn")
        val isSetMourn:Boolean

)
