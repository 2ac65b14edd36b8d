package meta.uemapp.gfy.business.model

import f.g.c.z.c

/**
 * Every field is a nullable String, including timeStamp, so callers must handle null.
 */
data class EntryBHModel(
    @c("appId") val appId: String?,
    @c("mobile") val mobile: String?,
    @c("serverUrl") val serverUrl: String?,
    @c("sign") val sign: String?,
    @c("timeStamp") val timeStamp: String?,
    @c("userId") val userId: String?
)
