/*
 * Holds the login banner image and registration link settings, all nullable.
 */
package meta.uemapp.gfy.model

data class LoginStyleModel(
        val imgBannerSrc: String?,
        val regVisible: Boolean?,
        val regUrl:String?,
        val regText:String?
)
