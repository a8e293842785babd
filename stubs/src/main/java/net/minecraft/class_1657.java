// Stand-in for PlayerEntity: no spectator, empty hands.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Entity type null here, unlike the game's player type.
     */
    public class_1657(class_1937 world) { super(null, world); }
    public boolean method_7325() { return false; }
    public class_1799 method_6047() { return class_1799.field_8037; }
    protected boolean method_21824() { return method_5715(); }

    @Override
    public void method_5842() {
        if (!method_73183().method_8608() && method_21824() && method_5765()) {
            method_5848();
            method_5660(false);
        } else {
            super.method_5842();
        }
    }
}
