/*
 * Pairs a path with a route model; the path is taken from the constructor's url argument.
 */
package app.route.model;

import meta.uemapp.gfy.model.RouteModel;

public class RouteEntry {


    public String path;

    public RouteModel route;


    public RouteEntry(String originRouterUrl, String url, RouteModel routeModel){
        this.path = url;
        this.route = routeModel;
    }


}
