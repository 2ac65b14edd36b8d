/*
 * Lists four states: hidden, loading, error and no data.
 */
package meta.uemapp.common.utils

enum class StateViewEnum {

    HIDE,
    LOADING,
    ERROR,
    NO_DATA

}
