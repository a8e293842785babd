// Stand-in for EntityRenderers.
package net.minecraft;

import java.util.*;

public class class_5619 {
    public static final Map<class_1299<?>, class_5617<?>> field_27768 = new HashMap<>();
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) { field_27768.put(type, factory); }
}
