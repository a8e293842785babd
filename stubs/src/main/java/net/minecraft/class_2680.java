// Stand-in for BlockState.
package net.minecraft;

import java.util.*;

public record class_2680(class_2248 method_26204, Map<class_2769<?>, Object> values) {
    public class_2680(class_2248 block) { this(block, Map.of()); }
    public boolean method_26164(class_6862<class_2248> tag) { return method_26204.tags.contains(tag); }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }
    /**
     * Adds missing properties; Minecraft throws.
     */
    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> values = new HashMap<>(this.values);
        values.put(property, value);
        return new class_2680(method_26204, values);
    }
    public boolean method_26234(class_1937 world, class_2338 pos) { return method_26204.fullCube; }
}
