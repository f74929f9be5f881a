// Stand-in for DynamicOps (Mojang DataFixerUpper): only what the mod uses.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T empty();

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<List<T>> getList(T input);

    /** Map view of an object: field name to value, in order; error if not an object. */
    DataResult<Map<String, T>> getMapValues(T input);

    T createNumeric(Number n);

    T createString(String s);

    T createBoolean(boolean b);

    T createList(List<T> values);

    T createMap(Map<String, T> values);

    default DataResult<T> get(T input, String key) {
        return getMapValues(input).flatMap(m -> m.containsKey(key) ? DataResult.success(m.get(key)) : DataResult.error(() -> "No key " + key + " in " + input));
    }
}
