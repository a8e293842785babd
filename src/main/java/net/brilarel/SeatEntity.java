/*
 * Defines the seat entity and the static helpers both sides use to decide whether a block can be
 * sat on, and to create, place and mount a seat. isSittable accepts stairs and slabs except for
 * the property values it names. canSitAt adds two more checks: the block above must fail
 * method_26234, and no SeatEntity may already lie inside the block's box. createSeat computes
 * position and yaw, sitServer spawns and mounts, and faceStairDirection turns the player. While
 * ticking, a seat removes itself once it is empty past its first tick, and on stair blocks the
 * passenger's yaw is kept within MAX_LOOK_ANGLE of the seat's yaw.
 */
package net.brilarel;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3532;

public class SeatEntity extends class_1297 {
    /**
     * Offset above the block's bottom face. When the slab property equals field_12679, createSeat
     * adds 0.5 more, so a block at y 64 gives a seat at 65.03 instead of 64.53.
     */
    private static final double SEAT_HEIGHT = 0.53;
    /**
     * Horizontal shift along the stair look direction; a direction with x offset 1 moves the seat
     * from x+0.5 to x+0.65.
     */
    private static final double STAIR_FORWARD = 0.15;
    // Largest yaw offset from the seat's facing a passenger may look on stairs
    private static final float MAX_LOOK_ANGLE = 80f;
    /**
     * Starts false and latches true the first time allowsSneakDismount sees the passenger without
     * method_5715; it is never reset.
     */
    private boolean sneakReleased;

    public SeatEntity(class_1299<?> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
        this.method_5875(true);
        this.method_5648(true);
    }

    /**
     * Stairs pass unless field_12518 equals field_12619, and slabs pass unless field_12485 equals
     * field_12682. A block lacking the property is accepted, and every other block is rejected.
     */
    public static boolean isSittable(class_2680 state) {
        if (isStairs(state)) {
            return !state.method_28498(class_2741.field_12518) || state.method_11654(class_2741.field_12518) != class_2760.field_12619;
        }
        if (isSlab(state)) {
            return !state.method_28498(class_2741.field_12485) || state.method_11654(class_2741.field_12485) != class_2771.field_12682;
        }
        return false;
    }

    /**
     * Either tag membership or a class_2510 block is enough, so tagged blocks of other classes
     * also count.
     */
    public static boolean isStairs(class_2680 state) {
        return state.method_26164(class_3481.field_15459) || state.method_26204() instanceof class_2510;
    }

    /**
     * Uses the reverse, via method_10153, of the block's field_12481 value; without that property
     * it falls back to the player's method_5735.
     */
    public static class_2350 stairLookDirection(class_2680 state, class_1657 player) {
        if (state.method_28498(class_2741.field_12481)) {
            return state.method_11654(class_2741.field_12481).method_10153();
        }
        return player.method_5735();
    }

    /**
     * Does nothing for non-stair blocks. Otherwise it sets yaw to the stair look direction, keeps
     * the current pitch, and passes the same yaw to method_5636.
     */
    public static void faceStairDirection(class_1657 player, class_2680 state) {
        if (!isStairs(state)) {
            return;
        }

        float yaw = stairLookDirection(state, player).method_10144();
        float pitch = player.method_36455();
        player.method_64578(yaw, false, pitch, false);
        player.method_5636(yaw);
    }

    /**
     * Centres the seat in the block at SEAT_HEIGHT, with the yaw taken from the player's
     * method_5735. Stairs replace that yaw with stairLookDirection and shift the seat
     * STAIR_FORWARD along it. The seat is not added to any level here; callers do that.
     */
    public static SeatEntity createSeat(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + SEAT_HEIGHT;
        double z = pos.method_10260() + 0.5;
        class_2350 facing = player.method_5735();

        if (isStairs(state)) {
            facing = stairLookDirection(state, player);
            x += facing.method_10148() * STAIR_FORWARD;
            z += facing.method_10165() * STAIR_FORWARD;
        } else if (state.method_28498(class_2741.field_12485)
                && state.method_11654(class_2741.field_12485) == class_2771.field_12679) {
            y = pos.method_10264() + 0.5 + SEAT_HEIGHT;
        }

        SeatEntity seat = new SeatEntity(BrilaRel.SEAT, level);
        seat.method_5814(x, y, z);
        seat.method_36456(facing.method_10144());
        return seat;
    }

    public static boolean canSitAt(class_1937 level, class_2338 pos, class_2680 state) {
        if (!isSittable(state)) {
            return false;
        }
        class_2338 above = pos.method_10084();
        if (level.method_8320(above).method_26234(level, above)) {
            return false;
        }
        // Even a stair seat shifted by 0.15 stays inside this unit box, so it still blocks a
        // second seat on the same block.
        return level.method_18467(SeatEntity.class, new class_238(pos)).isEmpty();
    }

    public static boolean hasEmptyMainHand(class_1657 player) {
        return player.method_6047().method_7960();
    }

    /**
     * Rechecks the empty hand and canSitAt, then spawns before mounting. If method_5873 refuses,
     * the just-spawned seat is removed so no empty seat remains, and false is returned.
     */
    public static boolean sitServer(class_3218 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!hasEmptyMainHand(player) || !canSitAt(level, pos, state)) {
            return false;
        }

        SeatEntity seat = createSeat(level, pos, state, player);
        if (!level.method_8649(seat)) {
            return false;
        }
        if (!player.method_5873(seat, true, true)) {
            seat.method_31472();
            return false;
        }
        if (isStairs(state)) {
            faceStairDirection(player, state);
        }
        return true;
    }

    private static boolean isSlab(class_2680 state) {
        return state.method_26164(class_3481.field_15469) || state.method_26204() instanceof class_2482;
    }

    /**
     * The latch changes only when this method is called. A passenger still holding method_5715
     * from sitting down gets false until they have once been seen without it.
     */
    public boolean allowsSneakDismount(class_1297 passenger) {
        if (!sneakReleased && !passenger.method_5715()) {
            sneakReleased = true;
        }
        return sneakReleased;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The field_6012 > 1 guard keeps a seat from being removed for emptiness while that value
        // is still 0 or 1.
        if (field_6012 > 1 && method_5685().isEmpty()) {
            method_31472();
            return;
        }
        // On this side only, the seat is also removed when the block it was made for (half a block
        // below the seat) stops being sittable.
        class_2338 seatBlock = class_2338.method_49637(method_23317(), method_23318() - 0.5, method_23321());
        if (!method_73183().method_8608() && field_6012 > 1 && !isSittable(method_73183().method_8320(seatBlock))) {
            method_31472();
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_11368 input) {
    }

    @Override
    protected void method_5652(class_11372 output) {
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        return false;
    }

    @Override
    public boolean method_5863() {
        return false;
    }

    /**
     * Returns true only while method_5685 is empty, so the seat never takes a second passenger.
     */
    @Override
    protected boolean method_5818(class_1297 passenger) {
        return method_5685().isEmpty();
    }

    /**
     * Applies the clamp in this hook as well as in every method_5865 call.
     */
    @Override
    public void method_5644(class_1297 passenger) {
        if (shouldLimitLook()) {
            clampPassengerLook(passenger);
        }
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 moveFunction) {
        super.method_5865(passenger, moveFunction);
        if (shouldLimitLook()) {
            clampPassengerLook(passenger);
        }
    }

    /**
     * Reads the block at method_24515, not the block half a block lower that method_5773 checks.
     */
    private boolean shouldLimitLook() {
        return isStairs(method_73183().method_8320(method_24515()));
    }

    /**
     * Normalises the yaw difference with method_15393, bounds it to ±MAX_LOOK_ANGLE, and shifts
     * both field_5982 and the current yaw by the same correction. Example: seat yaw 0 and
     * passenger yaw 100 give diff 100 and clamped 80, so the yaw becomes 80 and field_5982 drops
     * by 20.
     */
    private void clampPassengerLook(class_1297 passenger) {
        float diff = class_3532.method_15393(passenger.method_36454() - method_36454());
        float clamped = class_3532.method_15363(diff, -MAX_LOOK_ANGLE, MAX_LOOK_ANGLE);
        passenger.field_5982 += clamped - diff;
        passenger.method_36456(passenger.method_36454() + clamped - diff);
        passenger.method_5847(passenger.method_36454());
        passenger.method_5636(passenger.method_36454());
    }

    /**
     * Keeps the seat's x and z, with a height one above the integer y of method_24515.
     */
    @Override
    public class_243 method_24829(class_1309 passenger) {
        return new class_243(method_23317(), method_24515().method_10264() + 1.0, method_23321());
    }
}
