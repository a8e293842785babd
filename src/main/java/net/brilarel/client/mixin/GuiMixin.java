/*
 * Cancels, at the head of class_329.method_1758, any message whose contents are a class_2588 with
 * key "mount.onboard", but only while field_1724 rides a SeatEntity. Other messages pass through
 * unchanged, as does that one when the player rides something else or field_1724 is null.
 */
package net.brilarel.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.brilarel.SeatEntity;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
//suppress the overlay message saying "press shift to dismount" when sitting
@Mixin(class_329.class)
public class GuiMixin {

    @Inject(method = "method_1758", at = @At("HEAD"), cancellable = true)
    private void brilaRel$hideDismountHint(class_2561 message, boolean animate, CallbackInfo ci) {
        if (!(message.method_10851() instanceof class_2588 contents) || !"mount.onboard".equals(contents.method_11022())) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !(client.field_1724.method_5854() instanceof SeatEntity)) {
            return;
        }

        // Cancelling at HEAD means the original method body never runs for this message.
        ci.cancel();
    }
}
