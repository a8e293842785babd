// Stand-in for Minecraft's World: blocks by position, entities and a tick; no chunks or physics.
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(false));
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public abstract boolean method_8608();
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }
    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())).toList();
    }

    public void tick() {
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
