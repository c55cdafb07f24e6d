/*
 * Reads nested dotted keys from a Commons Configuration: getTreeChildrenNames finds the first key
 * segment under a prefix, parsePrefix builds on it to group each child's properties, and the pop
 * methods read a single key and then remove it, so later readers of the same config no longer see
 * it.
 */
package pelvifen;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.configuration2.Configuration;
import org.apache.commons.configuration2.ex.ConfigurationException;

public class ParserUtils {

    /**
     * @return names directly under prefix, in file order ("execution.fast.minMemory" gives "fast")
     */
    public static Set<String> getTreeChildrenNames(String prefix, Configuration config) {
        Set<String> names = new LinkedHashSet<>();
        // subset strips the prefix and its dot, so execution.fast.minMemory arrives as
        // fast.minMemory and splits to fast, and the set keeps fast only once however many of its
        // keys follow.
        config.subset(prefix).getKeys().forEachRemaining(key -> names.add(key.split("\\.")[0]));
        return names;
    }

    /**
     * @return for each name under prefix, a mutable map of its properties keyed by the rest of the key
     */
    public static Map<String, Map<String, String>> parsePrefix(String prefix, Configuration config) {
        Map<String, Map<String, String>> result = new LinkedHashMap<>();
        for (String name : getTreeChildrenNames(prefix, config)) {
            Configuration subset = config.subset(prefix + "." + name);
            Map<String, String> properties = new LinkedHashMap<>();
            // Keys are stored relative to prefix.name, so execution.fast.minMemory is stored as
            // minMemory, and getString yields only the first value of a repeated key.
            subset.getKeys().forEachRemaining(key -> properties.put(key, subset.getString(key)));
            result.put(name, properties);
        }
        return result;
    }

    /**
     * Removes the property from config.
     *
     * @return its value, null if there is none
     */
    public static String popPropertyOrNull(String key, Configuration config) {
        String value = config.getString(key);
        // The value is read before clearing, so it is still returned after the key is gone, and
        // clearing a key that is absent does nothing.
        config.clearProperty(key);
        return value;
    }

    /**
     * Removes the property from config.
     *
     * @return its value
     * @throws ConfigurationException if there is none
     */
    public static String popProperty(String key, Configuration config) throws ConfigurationException {
        String value = popPropertyOrNull(key, config);
        if (value == null) {
            throw new ConfigurationException("Missing property " + key);
        }
        return value;
    }
}
