// Stand-in for Block.
package net.minecraft;

import java.util.List;

public class class_2248 {
    final boolean fullCube;
    /**
     * Tags fixed here; the game loads them from data.
     */
    final List<class_6862<class_2248>> tags;
    @SafeVarargs
    public class_2248(boolean fullCube, class_6862<class_2248>... tags) { this.fullCube = fullCube; this.tags = List.of(tags); }
}
