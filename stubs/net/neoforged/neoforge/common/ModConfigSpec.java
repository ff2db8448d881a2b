// Stands in for NeoForge's ModConfigSpec (not served here): values with defaults and rules, read from a night-config file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    public void acceptConfig(CommentedConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!config.contains(value.path)) {
                // Only fills in missing keys with their defaults and comments; NeoForge also
                // corrects invalid values and saves them back.
                config.set(value.path, value.defaultValue instanceof Enum<?> e ? e.name() : value.defaultValue);
                config.setComment(value.path, value.comment);
            }
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, Function<Object, T> read) {
            value.path = path;
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.read = read;
            spec.values.add(value);
            return value;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(spec.new ConfigValue<>(), path, defaultValue, v -> defaultValue.getClass().isInstance(v) ? (T) v : null);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(spec.new BooleanValue(), path, defaultValue, v -> v instanceof Boolean b ? b : null);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(spec.new ConfigValue<>(), path, defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator) ? (List<? extends T>) list : null);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue, V... acceptableValues) {
            // Names must match exactly, whereas NeoForge's defineEnum without a get method ignores
            // case, so 'ban' falls back to the default only here.
            return add(spec.new EnumValue<>(), path, defaultValue, v -> Arrays.stream(acceptableValues).filter(c -> c.name().equals(v)).findFirst().orElse(null));
        }

        public ModConfigSpec build() { return spec; }
    }

    public class ConfigValue<T> {
        String path;
        String comment;
        T defaultValue;
        Function<Object, T> read;

        public T get() { return Objects.requireNonNullElse(read.apply(config.get(path)), defaultValue); }
    }

    public class BooleanValue extends ConfigValue<Boolean> {}

    public class EnumValue<T extends Enum<T>> extends ConfigValue<T> {}
}
