package meta.uemapp.gfy.business.model

import f.g.c.z.c

/**
 * Both ids are nullable; null means absent, which differs from zero.
 */
data class UserConfigModelN(
    @c("defaultProjectId") val defaultProjectId: Int?,
    @c("homeSearchProjectId") val homeSearchProjectId: Int?,
)
