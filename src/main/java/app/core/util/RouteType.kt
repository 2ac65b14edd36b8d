/*
 * Tells whether a route opens a standalone activity or a fragment hosted in one.
 */
package app.core.util

enum class RouteType {
    ACTIVITY,
    FRAGMENT;

}
