/*
 * On the client, hands the seat type and class_6344::new to class_5619.method_32173, and adds a
 * block-use handler that seats the player locally. Its checks mirror BrilaRel's handler, but it
 * calls canSitAt directly on the class_638 level. sitLocally then adds the seat, mounts the player
 * and turns them toward the stair direction. A refused mount removes the seat, and the handler
 * returns class_1269.field_5811.
 */
package net.brilarel.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.brilarel.BrilaRel;
import net.brilarel.SeatEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5619;
import net.minecraft.class_6344;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class BrilaRelClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        class_5619.method_32173(BrilaRel.SEAT, class_6344::new);

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            if (player.method_7325() || !player.method_5715() || player.method_5765()) {
                return class_1269.field_5811;
            }
            if (!SeatEntity.hasEmptyMainHand(player)) {
                return class_1269.field_5811;
            }

            // The pattern match also binds clientLevel, because sitLocally calls method_53875,
            // which exists on class_638.
            if (!(level instanceof class_638 clientLevel)) {
                return class_1269.field_5811;
            }

            class_2338 pos = hitResult.method_17777();
            class_2680 state = clientLevel.method_8320(pos);
            if (!SeatEntity.canSitAt(clientLevel, pos, state)) {
                return class_1269.field_5811;
            }
            return sitLocally(clientLevel, pos, state, player)
                    ? class_1269.field_5812
                    : class_1269.field_5811;
        });
    }

    /**
     * Unlike sitServer, it does not check the result of method_53875 and does not recheck the hand
     * or canSitAt, so callers must filter first.
     */
    private static boolean sitLocally(class_638 level, class_2338 pos, class_2680 state, class_1657 player) {
        SeatEntity seat = SeatEntity.createSeat(level, pos, state, player);
        level.method_53875(seat);
        if (!player.method_5873(seat, true, true)) {
            seat.method_31472();
            return false;
        }
        if (SeatEntity.isStairs(state)) {
            SeatEntity.faceStairDirection(player, state);
        }
        return true;
    }
}
