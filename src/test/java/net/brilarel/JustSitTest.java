package net.brilarel;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class JustSitTest {
    static final class_2680 STAIRS = state("stairs", "facing=north", "half=bottom"), AIR = new class_2680(new class_2248(false));
    final class_3222 player = serverPlayer();

    @BeforeAll
    static void launch() throws Exception { Knot.launch(); }

    static SeatEntity sit(class_1657 player, class_2680 state) {
        assertEquals(class_1269.field_5812, use(player, class_1268.field_5808, state));
        SeatEntity seat = (SeatEntity) player.method_5854();
        assertEquals(List.of(seat), player.method_73183().method_18467(SeatEntity.class, new class_238(seat.method_24515())));
        return seat;
    }
    static int seats(class_1657 player) { return player.method_73183().method_18467(SeatEntity.class, new class_238(POS)).size(); }
    static void assertAt(class_1297 entity, double... expected) {
        assertArrayEquals(expected, new double[] {entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454()}, 1e-6);
    }
    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            player.method_73183().tick();
        }
    }

    @Test
    void loadsBothEntrypoints() {
        assertSame(BrilaRel.SEAT, class_7923.field_41177.method_63535(class_2960.method_60655("just_sit", "seat")));
        assertInstanceOf(class_6344.class, class_5619.field_27768.get(BrilaRel.SEAT).create(new class_5617.class_5618()));
    }

    @Test
    void sitsOnStairsAndSlabs() {
        player.method_36456(90);
        assertAt(sit(player, STAIRS), 10.5, 64.53, -2.35, 0);
        assertEquals(0, player.method_36454());
        class_3222 other = serverPlayer();
        other.method_36456(90);
        assertAt(sit(other, state("slab", "type=bottom")), 10.5, 64.53, -2.5, 90);
        assertAt(sit(serverPlayer(), state("slab", "type=top")), 10.5, 65.03, -2.5, 0);
    }

    static void refused(class_1268 hand, class_2680 state, Consumer<class_3222> setup) {
        class_3222 player = serverPlayer();
        setup.accept(player);
        int before = seats(player);
        assertEquals(class_1269.field_5811, use(player, hand, state));
        assertEquals(before, seats(player));
    }

    @Test
    void refusesWithoutNewSeat() {
        class_1268 main = class_1268.field_5808;
        refused(class_1268.field_5810, STAIRS, p -> {});
        refused(main, STAIRS, p -> p.method_5660(false));
        refused(main, STAIRS, p -> p.setSpectator(true));
        refused(main, STAIRS, p -> p.method_5873(serverPlayer(), true, true));
        refused(main, STAIRS, p -> p.method_6122(main, new class_1799(1)));
        refused(main, state("stone"), p -> {});
        refused(main, state("stairs", "half=top"), p -> {});
        refused(main, state("slab", "type=double"), p -> {});
        refused(main, STAIRS, p -> p.method_73183().method_8501(POS.method_10084(), state("stone")));
        refused(main, STAIRS, p -> {
            sit(p, STAIRS);
            p.method_5848();
        });
    }

    @Test
    void sitsLocallyOnClient() {
        assertNotNull(sit(clientPlayer(), STAIRS));
    }

    @Test
    void hidesMountHintOnSeatsOnly() {
        class_329 hud = class_310.method_1551().field_1705;
        hud.field_2018 = null;
        sit(clientPlayer(), STAIRS);
        assertNull(hud.field_2018);
        hud.method_1758(class_2561.method_43471("chat.type.text"), false);
        assertEquals(class_2561.method_43471("chat.type.text"), hud.field_2018);
        clientPlayer().method_5873(serverPlayer(), true, true);
        assertEquals(class_2561.method_43471("mount.onboard"), hud.field_2018);
    }

    @Test
    void limitsLookOnStairsOnly() {
        sit(player, STAIRS);
        player.method_5872(170, 0);
        assertEquals(80, player.method_36454());
        assertEquals(80, player.field_5982);
        player.method_36456(120);
        ticks(1);
        assertEquals(80, player.method_36454());
        class_3222 other = serverPlayer();
        sit(other, state("slab", "type=bottom"));
        other.method_5872(170, 0);
        assertEquals(170, other.method_36454());
    }

    @Test
    void discardsUnneededSeats() {
        class_638 world = new class_638();
        SeatEntity empty = new SeatEntity(BrilaRel.SEAT, world);
        world.method_53875(empty);
        world.tick();
        assertFalse(empty.method_31481());
        world.tick();
        assertTrue(empty.method_31481());
        SeatEntity seat = sit(player, STAIRS);
        player.method_73183().method_8501(POS, AIR);
        ticks(2);
        assertTrue(seat.method_31481());
        assertAt(player, 10.5, 65, -2.35, 0);
    }

    @Test
    void standsUpOnSecondSneak() {
        SeatEntity seat = sit(player, STAIRS);
        ticks(3);
        assertSame(seat, player.method_5854());
        player.method_5660(false);
        ticks(1);
        player.method_5660(true);
        ticks(1);
        assertAt(player, 10.5, 65, -2.35, 0);
        ticks(1);
        assertTrue(seat.method_31481());
    }

    @Test
    void topSlabSeatLasts() {
        SeatEntity seat = sit(player, state("slab", "type=top"));
        player.method_5660(false);
        ticks(3);
        assertSame(seat, player.method_5854());
        player.method_73183().method_8501(POS, AIR);
        ticks(1);
        assertTrue(seat.method_31481());
    }
}
