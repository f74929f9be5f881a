// Stand-in for Dynamic (Mojang DataFixerUpper): only what the mod uses.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value == null ? ops.empty() : value;
    }

    public T getValue() { return value; }

    /** The same data in another ops' form (objects, lists, strings, booleans and numbers). */
    public <U> Dynamic<U> convert(DynamicOps<U> outOps) { return new Dynamic<>(outOps, convert(ops, outOps, value)); }

    @SuppressWarnings("unchecked")
    public static <S, U> U convert(DynamicOps<S> in, DynamicOps<U> out, S input) {
        if (in == out) return (U) input;
        DataResult<Map<String, S>> map = in.getMapValues(input);
        if (map.isSuccess()) {
            Map<String, U> m = new LinkedHashMap<>();
            map.get().forEach((k, v) -> m.put(k, convert(in, out, v)));
            return out.createMap(m);
        }
        DataResult<List<S>> list = in.getList(input);
        if (list.isSuccess()) {
            List<U> l = new ArrayList<>();
            for (S s : list.get()) l.add(convert(in, out, s));
            return out.createList(l);
        }
        if (input instanceof com.google.gson.JsonPrimitive p) {
            if (p.isBoolean()) return out.createBoolean(p.getAsBoolean());
            if (p.isNumber()) return out.createNumeric(p.getAsNumber());
            return out.createString(p.getAsString());
        }
        DataResult<String> s = in.getStringValue(input);
        if (s.isSuccess()) return out.createString(s.get());
        DataResult<Number> n = in.getNumberValue(input);
        if (n.isSuccess()) return out.createNumeric(n.get());
        DataResult<Boolean> b = in.getBooleanValue(input);
        if (b.isSuccess()) return out.createBoolean(b.get());
        // Input that is not recognised as a map, list, string, number or boolean becomes empty
        // here, whereas the library hands conversion to the input ops' convertTo method.
        return out.empty();
    }

    @Override
    public String toString() { return String.format("%s[%s]", ops, value); }
}
