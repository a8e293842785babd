package net.brilarel.mixin;

import net.brilarel.SeatEntity;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerMixin {

    /**
     * Runs first in method_21824: false while the player's SeatEntity has not yet seen sneak let go.
     */
    @Inject(method = "method_21824", at = @At("HEAD"), cancellable = true)
    private void brilaRel$waitForSneakRelease(CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_5854() instanceof SeatEntity seat && !seat.allowsSneakDismount(player)) {
            cir.setReturnValue(false);
        }
    }
}
