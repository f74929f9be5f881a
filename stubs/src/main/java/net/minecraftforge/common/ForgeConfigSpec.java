// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 1.20.1): values hold their default until set; no file is read.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    /** Host: every value of this spec by its dotted path, in definition order. */
    public Map<String, ConfigValue<?>> getValueMap() {
        return values;
    }

    public boolean isLoaded() {
        return true;
    }

    /** Host: load a value as Forge does from the file: an invalid value is corrected to the default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean load(String dottedPath, Object raw) {
        ConfigValue v = values.get(dottedPath);
        if (v == null) return false;
        if (v.getSpec().test(raw)) {
            v.set(raw);
            return true;
        }
        v.set(v.getDefault());
        return false;
    }

    public static class Range<V extends Comparable<? super V>> implements Predicate<Object> {
        private final Class<? extends V> clazz;
        private final V min;
        private final V max;

        Range(Class<V> clazz, V min, V max) {
            this.clazz = clazz;
            this.min = min;
            this.max = max;
        }

        public V getMin() {
            return min;
        }

        public V getMax() {
            return max;
        }

        @Override
        public boolean test(Object t) {
            if (!clazz.isInstance(t)) return false;
            V c = clazz.cast(t);
            return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
        }

        @Override
        public String toString() {
            return "Range: " + min + " ~ " + max;
        }
    }

    public static class ValueSpec {
        private final String comment;
        private final String langKey;
        private final Range<?> range;
        private final boolean worldRestart;
        private final Class<?> clazz;
        private final Supplier<?> supplier;
        private final Predicate<Object> validator;

        ValueSpec(Supplier<?> supplier, Predicate<Object> validator, String comment, String langKey, Range<?> range,
                  boolean worldRestart, Class<?> clazz) {
            this.supplier = supplier;
            this.validator = validator;
            this.comment = comment;
            this.langKey = langKey;
            this.range = range;
            this.worldRestart = worldRestart;
            this.clazz = clazz;
        }

        public String getComment() {
            return comment;
        }

        public String getTranslationKey() {
            return langKey;
        }

        @SuppressWarnings("unchecked")
        public <V extends Comparable<? super V>> Range<V> getRange() {
            return (Range<V>) range;
        }

        public boolean needsWorldRestart() {
            return worldRestart;
        }

        public Class<?> getClazz() {
            return clazz;
        }

        public boolean test(Object value) {
            return validator.test(value);
        }

        public Object getDefault() {
            return supplier.get();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private ValueSpec spec;
        private T value;
        private boolean hasValue;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        public T get() {
            return hasValue ? value : defaultSupplier.get();
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        public void set(T value) {
            this.value = value;
            this.hasValue = true;
        }

        public void save() {
        }

        public void clearCache() {
        }

        public ValueSpec getSpec() {
            return spec;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(List<String> path, Supplier<Boolean> def) {
            super(path, def);
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Supplier<Integer> def) {
            super(path, def);
        }

        public int getAsInt() {
            return get();
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(List<String> path, Supplier<Long> def) {
            super(path, def);
        }

        public long getAsLong() {
            return get();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Supplier<Double> def) {
            super(path, def);
        }

        public double getAsDouble() {
            return get();
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, Supplier<T> def) {
            super(path, def);
        }
    }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;
        private String langKey;
        private boolean worldRestart;

        public Builder comment(String comment) {
            this.comment = this.comment == null ? comment : this.comment + "\n" + comment;
            return this;
        }

        public Builder comment(String... comment) {
            for (String c : comment) comment(c);
            return this;
        }

        public Builder translation(String translationKey) {
            this.langKey = translationKey;
            return this;
        }

        public Builder worldRestart() {
            this.worldRestart = true;
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            clearContext();
            return this;
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            clearContext();
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private void clearContext() {
            comment = null;
            langKey = null;
            worldRestart = false;
        }

        private List<String> fullPath(String path) {
            List<String> p = new ArrayList<>(currentPath);
            p.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(p);
        }

        private <V extends ConfigValue<?>> V add(V value, Supplier<?> def, Predicate<Object> validator, Range<?> range, Class<?> clazz) {
            String key = String.join(".", value.getPath());
            if (values.containsKey(key)) {
                throw new IllegalArgumentException("Config value " + key + " was defined twice");
            }
            ((ConfigValue<?>) value).spec = new ValueSpec(def, validator, comment, langKey, range, worldRestart, clazz);
            values.put(key, value);
            clearContext();
            return value;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> c = defaultValue.getClass();
            return define(path, () -> defaultValue, o -> o != null && c.isAssignableFrom(o.getClass()));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return define(path, () -> defaultValue, validator);
        }

        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
            return define(path, defaultSupplier, validator, Object.class);
        }

        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator, Class<?> clazz) {
            return add(new ConfigValue<>(fullPath(path), defaultSupplier), defaultSupplier, validator, null, clazz);
        }

        public <T> ConfigValue<T> define(List<String> path, T defaultValue) {
            return define(String.join(".", path), defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), () -> defaultValue), () -> defaultValue,
                    o -> o instanceof Boolean || "true".equalsIgnoreCase(String.valueOf(o)) || "false".equalsIgnoreCase(String.valueOf(o)),
                    null, Boolean.class);
        }

        public BooleanValue define(String path, Supplier<Boolean> defaultSupplier) {
            return add(new BooleanValue(fullPath(path), defaultSupplier), defaultSupplier, o -> o instanceof Boolean, null, Boolean.class);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            Range<Integer> r = new Range<>(Integer.class, min, max);
            return add(new IntValue(fullPath(path), () -> defaultValue), () -> defaultValue, r, r, Integer.class);
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            Range<Long> r = new Range<>(Long.class, min, max);
            return add(new LongValue(fullPath(path), () -> defaultValue), () -> defaultValue, r, r, Long.class);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            Range<Double> r = new Range<>(Double.class, min, max);
            return add(new DoubleValue(fullPath(path), () -> defaultValue), () -> defaultValue, r, r, Double.class);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            Predicate<Object> v = o -> o instanceof List<?> l && l.stream().allMatch(elementValidator);
            return add(new ConfigValue<>(fullPath(path), defaultSupplier), defaultSupplier, v, null, List.class);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineList(path, defaultValue, elementValidator);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return defineList(String.join(".", path), defaultSupplier, elementValidator);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            Class<V> c = defaultValue.getDeclaringClass();
            return add(new EnumValue<>(fullPath(path), () -> defaultValue), () -> defaultValue,
                    o -> c.isInstance(o) || (o instanceof String s && Arrays.stream(c.getEnumConstants()).anyMatch(e -> e.name().equalsIgnoreCase(s))),
                    null, c);
        }

        @SafeVarargs
        public final <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue, V... acceptableValues) {
            List<V> ok = Arrays.asList(acceptableValues);
            Class<V> c = defaultValue.getDeclaringClass();
            return add(new EnumValue<>(fullPath(path), () -> defaultValue), () -> defaultValue, o -> c.isInstance(o) && ok.contains(o), null, c);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new LinkedHashMap<>(values));
        }
    }
}
