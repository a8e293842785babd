// Stand-in for World.
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(false));
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public boolean method_8608() { return this instanceof class_638; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }
    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.method_24515().equals(box.pos())).map(type::cast).toList();
    }
    /**
     * Not in Minecraft: each step ticks every entity not riding, then runs each of its passengers'
     * riding tick.
     */
    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            for (class_1297 entity : List.copyOf(entities)) {
                if (!entity.method_5765()) {
                    entity.field_6012++;
                    entity.method_5773();
                    for (class_1297 passenger : List.copyOf(entity.method_5685())) {
                        passenger.field_6012++;
                        passenger.method_5842();
                    }
                }
            }
        }
    }
}
