// Stand-in for InGameHud.
package net.minecraft;

public class class_329 {
    public class_2561 field_2018;
    /**
     * Tinted flag ignored here.
     */
    public void method_1758(class_2561 message, boolean tinted) { field_2018 = message; }
}
