/*
 * Drives the mod on the stub game: launch() runs its entrypoints once, use() sets a block at POS
 * and fires the use-block listeners, and world ticks move time on. sit() expects a successful
 * main-hand use and returns the SeatEntity the player then rides.
 */
package net.brilarel;

import static net.fabricmc.loader.Knot.*;
import static net.minecraft.class_1268.*;
import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.*;

class JustSitTest {
    /**
     * STAIRS faces north with no half set; AIR is a non-full block without tags.
     */
    static final class_2680 STAIRS = state("stairs", "facing=north"), AIR = new class_2680(new class_2248(false));
    /**
     * JUnit makes a new instance per test, so each test gets its own world and a player that
     * starts sneaking.
     */
    final class_1657 player = serverPlayer();
    final class_1937 world = player.method_73183();

    @BeforeAll
    static void start() throws Exception { launch(); }

    static SeatEntity sit(class_1657 player, class_2680 state) {
        assertEquals(field_5812, use(player, field_5808, state));
        return (SeatEntity) player.method_5854();
    }

    @Test
    void loadsBothEntrypoints() {
        assertSame(BrilaRel.SEAT, class_7923.field_41177.get(BrilaRel.id("seat")));
        assertInstanceOf(class_6344.class, class_5619.field_27768.get(BrilaRel.SEAT).create(null));
    }

    @Test
    void sitsOnStairsAndSlabsOnly() {
        player.method_36456(90);
        // From yaw 90 on north-facing stairs at block (10, 64, -3), the seat and the player both
        // end at yaw 0.
        assertEquals("(10.5, 64.53, -2.35) yaw 0.0", sit(player, STAIRS) + "");
        assertEquals(0, player.method_36454());
        assertEquals(65.03, sit(serverPlayer(), state("slab", "type=top")).method_23318());
        // Off hand, a full block and upper-half stairs must all pass.
        assertEquals(field_5811, use(serverPlayer(), field_5810, STAIRS));
        assertEquals(field_5811, use(serverPlayer(), field_5808, state("stone")));
        assertEquals(field_5811, use(serverPlayer(), field_5808, state("stairs", "half=top")));
    }

    @Test
    void sitsLocallyOnClient() {
        class_1657 player = clientPlayer();
        assertSame(sit(player, STAIRS), player.method_73183().method_18467(SeatEntity.class, new class_238(POS)).get(0));
    }

    @Test
    void hidesMountHintOnSeatsOnly() {
        class_329 hud = class_310.method_1551().field_1705;
        hud.field_2018 = null;
        sit(clientPlayer(), STAIRS);
        assertNull(hud.field_2018);
        // A fresh client player forced onto another entity does get mount.onboard, so only seats
        // hide it.
        clientPlayer().method_5873(player, true, true);
        assertEquals(class_2561.method_43471("mount.onboard"), hud.field_2018);
    }

    @Test
    void limitsLookOnStairs() {
        sit(player, STAIRS);
        // Turning 170 from yaw 0 must stop at 80, field_5982 too, and a yaw set to 120 must be
        // pulled back to 80 by the next tick.
        player.method_5872(170, 0);
        assertEquals(80, player.method_36454());
        assertEquals(80, player.field_5982);
        player.method_36456(120);
        world.tick(1);
        assertEquals(80, player.method_36454());
    }

    @Test
    void discardsUnneededSeats() {
        SeatEntity seat = sit(player, STAIRS);
        // After dismounting, the seat lasts one more tick, then goes.
        player.method_5848();
        world.tick(1);
        assertFalse(seat.method_31481());
        world.tick(1);
        assertTrue(seat.method_31481());
        seat = sit(player, STAIRS);
        // Removing the block ends the seat within two ticks and stands the player at y 65.0.
        world.method_8501(POS, AIR);
        world.tick(2);
        assertTrue(seat.method_31481());
        assertEquals("(10.5, 65.0, -2.35) yaw 0.0", player + "");
    }

    @Test
    void standsUpOnSecondSneak() {
        SeatEntity seat = sit(player, STAIRS);
        // Though sneaking from the start, the player stays seated; only a release followed by a
        // new press dismounts.
        world.tick(3);
        assertSame(seat, player.method_5854());
        player.method_5660(false);
        world.tick(1);
        player.method_5660(true);
        world.tick(1);
        assertEquals("(10.5, 65.0, -2.35) yaw 0.0", player + "");
        world.tick(1);
        assertTrue(seat.method_31481());
    }

    @Test
    void topSlabSeatLasts() {
        SeatEntity seat = sit(player, state("slab", "type=top"));
        player.method_5660(false);
        world.tick(3);
        assertSame(seat, player.method_5854());
        world.method_8501(POS, AIR);
        world.tick(1);
        assertTrue(seat.method_31481());
    }
}
