package meta.uemapp.gfy.business.model

import f.g.c.z.c

/**
 * url is nullable, so callers must check it before opening it.
 */
data class EntryShopModelN
(
    @c("url") val url: String?,
)
