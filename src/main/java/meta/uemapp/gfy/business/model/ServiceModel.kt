/*
 * Gson fills these data holders from a JSON object, matching keys to the @SerializedName values.
 * ServiceModel groups five optional sections (applications, banners, search, specials and
 * welfare), and most sections carry their own nested Settings type. Every top-level section is
 * nullable, so a missing key leaves it null and callers must check each one. Gson sets fields by
 * reflection and skips Kotlin's null checks, so a field declared non-null can still hold null if
 * its key is absent.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceModel(
    /**
     * 业务模块
     */
    @SerializedName("applicationModel")
    val applicationModel: ApplicationModel?,
    @SerializedName("banners")
    val banners: List<BannerModel>?,
    @SerializedName("searchModel")
    val searchModel: SearchModel?,
    @SerializedName("specialModel")
    val specialModel: SpecialModel?,
    @SerializedName("walfareModel")
    val welfareModel: WelfareModel?
) {


    data class BannerModel(
        @SerializedName("id")
        val id: Int,
        @SerializedName("bannerUrl")
        val bannerUrl: String?,
        @SerializedName("moduleName")
        val moduleName: String?,
        @SerializedName("moduleUrl")
        val moduleUrl: String?,
    )

    data class SearchModel(
        @SerializedName("tipsText")
        val tipsText: String?
    )

    data class ApplicationModel(
        @SerializedName("applications")
        val applications: List<ApplicationBean>,
        @SerializedName("settings")
        val settings: Settings
    ) {
        /**
         * parentId is typed Any?, so Gson maps whatever JSON shape arrives to a generic value,
         * such as a Double for a number or a map for an object.
         */
        data class ApplicationBean(
            @SerializedName("hasChild")
            val hasChild: Boolean?,
            @SerializedName("iconUrl")
            val iconUrl: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("miniProgram")
            val miniProgram: Int,
            @SerializedName("moduleId")
            val moduleId: Int,
            @SerializedName("moduleName")
            val moduleName: String?,
            @SerializedName("moduleUrl")
            val moduleUrl: String?,
            @SerializedName("parentId")
            val parentId: Any?,
            @SerializedName("sectionType")
            val sectionType: String,
            @SerializedName("sort")
            val sort: Int,
            //是不是全部按钮
            val isAll: Boolean = false
        ){
            /**
             * Builds an entry locally rather than from JSON. For example, ApplicationBean(url,
             * "All", true) gives id, moduleId, miniProgram and sort of 0, an empty sectionType, a
             * null moduleUrl, hasChild false and a fresh Any() as parentId.
             */
            constructor(iconUrl: String, moduleName: String?, isAll: Boolean):this(false,iconUrl,0,0,0,moduleName,null,Any(),"",0,isAll )
        }

        data class Settings(
            @SerializedName("allEnabled")
            val allEnabled: Boolean,
            @SerializedName("appCount")
            val appCount: Int,
        )

    }

    data class SpecialModel(
        @SerializedName("settings")
        val settings: Settings,
        @SerializedName("specials")
        val specials: List<SpecialBean>
    ) {
        data class Settings(
            @SerializedName("actCount")
            val actCount: Int,
            @SerializedName("actEnabled")
            val actEnabled: Boolean,
            @SerializedName("themeName")
            val themeName: String
        )

        data class SpecialBean(
            @SerializedName("bannerUrl")
            val bannerUrl: String?,
            @SerializedName("iconUrl")
            val iconUrl: String?,
            @SerializedName("id")
            val id: Int,
            @SerializedName("miniProgram")
            val miniProgram: Int,
            @SerializedName("moduleId")
            val moduleId: Int,
            @SerializedName("moduleName")
            val moduleName: String?,
            @SerializedName("moduleUrl")
            val moduleUrl: String?,
            @SerializedName("slogan")
            val slogan: String?
        )
    }

    data class WelfareModel(
        @SerializedName("auditNums")
        val auditNums: Int,
        @SerializedName("recordNums")
        val recordNums: Int,
        @SerializedName("settings")
        val settings: Settings
    ) {
        data class Settings(
            @SerializedName("applyTips")
            val applyTips: String,
            @SerializedName("banner")
            val banner: String,
            @SerializedName("operateTips")
            val operateTips: String,
            @SerializedName("reviewTips")
            val reviewTips: String,
            @SerializedName("showAudit")
            val showAudit: Boolean,
            @SerializedName("showRecords")
            val showRecords: Boolean
        )
    }
}
