/*
 * Fluent wrapper that fills a HashMap through chained add and remove calls; get_value returns the
 * live map itself, so later calls still change it.
 */
package meta.mhelper;

import java.util.HashMap;

public class HashMapBulider<K, V> {
    private HashMap<K, V> _value = new HashMap<K, V>();

    public HashMapBulider<K, V> add(K key, V value) {
        _value.put(key, value);
        return this;
    }

    /**
     * Removes the key whatever the value argument is.
     */
    public HashMapBulider<K, V> remove(K key, V value) {
        if (_value.containsKey(key)) {
            _value.remove(key);
        }
        return this;
    }

    public HashMap<K, V> get_value() {
        return _value;
    }
}
