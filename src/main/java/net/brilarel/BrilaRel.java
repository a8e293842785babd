/*
 * Registers the seat entity type under MOD_ID and installs a block-use handler that seats a player
 * on the server side. The handler runs its checks in order: the hand must be
 * class_1268.field_5808, the player must pass the method_7325, method_5715 and method_5765 checks,
 * the main hand must be empty, and the targeted state must pass isSittable. Only then does it
 * reach a class_3218 level and ask SeatEntity.sitServer to spawn and mount the seat. Every early
 * exit and every refusal returns class_1269.field_5811.
 */
package net.brilarel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class BrilaRel implements ModInitializer {
    /**
     * Namespace for every identifier built by id(), including the seat's registry key.
     */
    public static final String MOD_ID = "just_sit";

    /**
     * SEAT is registered while BrilaRel is statically initialized, so any class that reads SEAT
     * triggers the registration first.
     */
    public static final class_1299<SeatEntity> SEAT = registerSeat();

    /**
     * The same key object goes both to method_39197 and to the builder's final method_5905, so the
     * registered entry and the key baked into the type cannot disagree.
     */
    private static class_1299<SeatEntity> registerSeat() {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, id("seat"));
        return class_2378.method_39197(
                class_7923.field_41177,
                key,
                class_1299.class_1300.method_5903(SeatEntity::new, class_1311.field_17715)
                        .method_17687(0.4f, 0.02f)
                        .method_55687(0f)
                        .method_5901()
                        .method_19947()
                        .method_63006()
                        .method_27299(10)
                        .method_27300(20)
                        .method_55689(0f)
                        .method_5905(key));
    }

    /**
     * Joins MOD_ID with the given path, so id("seat") yields namespace just_sit and path seat.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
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

            class_2338 pos = hitResult.method_17777();
            class_2680 state = level.method_8320(pos);
            if (!SeatEntity.isSittable(state)) {
                return class_1269.field_5811;
            }
            // When method_8608 holds, this handler declines, and BrilaRelClient seats through its
            // own canSitAt check.
            if (level.method_8608()) {
                return class_1269.field_5811;
            }
            // The pattern match also binds serverLevel, because sitServer takes a class_3218
            // rather than the general level type.
            if (!(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }
            // isSittable was already checked above, but sitServer checks it again through
            // canSitAt, which also rejects a blocked space above and an existing seat.
            return SeatEntity.sitServer(serverLevel, pos, state, player)
                    ? class_1269.field_5812
                    : class_1269.field_5811;
        });
    }
}
