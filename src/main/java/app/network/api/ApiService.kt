/*
 * Declares an empty Retrofit service interface with no endpoint methods.
 */
package app.network.api

interface ApiService {
}
