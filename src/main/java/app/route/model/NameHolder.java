/*
 * Wraps a single name string given at construction.
 */
package app.route.model;

public class NameHolder {


    public String name;

    public NameHolder(String name){
        this.name = name;
    }

}
