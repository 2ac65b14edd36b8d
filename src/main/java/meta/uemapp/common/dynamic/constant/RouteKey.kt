/*
 * Holds route parameter key constants; it has no members yet.
 */
package meta.uemapp.common.dynamic.constant

object RouteKey {

}
