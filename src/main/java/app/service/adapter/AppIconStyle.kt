package app.service.adapter

/**
 * Bundled icon of a service entry and its size and margins in dp (ServiceApplicationAdapter,
 * ServiceWelfareAdapter).
 */
data class AppIconStyle(
    val icon: Int,
    val w: Int = 64,
    val h: Int = 64,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val ml: Int = 0,
    val mr: Int = 0
)
