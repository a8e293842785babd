// Stand-in for Minecraft's client main class: the host's part of the start, which the tests share.
package net.minecraft.client.main;

import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

public class Main {
    public static final class_2338 POS = new class_2338(10, 64, -3);
    private static final List<String> WORDS = List.of("south", "west", "north", "east", "top", "bottom", "double");

    public static void main(String[] args) {
        class_1657 client = clientPlayer(), server = serverPlayer();
        String results = "use: client " + use(client, class_1268.field_5808, state(args)) + ", server " + use(server, class_1268.field_5808, state(args));
        class_1297 seat = server.method_5854();
        report(results, seat, server);
        for (String step : List.of("tick", "let go of sneak, tick", "sneak again, tick")) {
            for (class_1657 player : List.of(client, server)) {
                player.method_5660(!step.startsWith("let"));
                player.method_73183().tick();
            }
            report(step, seat, server);
        }
    }

    public static class_2680 state(String... words) {
        class_2680 state = new class_2680(words[0].equals("stairs") ? new class_2510() : words[0].equals("slab") ? new class_2482() : new class_2248(true));
        for (String word : Arrays.copyOfRange(words, 1, words.length)) {
            int value = WORDS.indexOf(word.substring(word.indexOf('=') + 1));
            state = word.startsWith("facing") ? state.method_11657(class_2741.field_12481, class_2350.values()[value])
                    : word.startsWith("half") ? state.method_11657(class_2741.field_12518, class_2760.values()[value - 4])
                    : state.method_11657(class_2741.field_12485, class_2771.values()[value - 4]);
        }
        return state;
    }

    public static class_3222 serverPlayer() {
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        world.method_8649(player);
        player.method_5660(true);
        return player;
    }

    public static class_1657 clientPlayer() {
        class_638 world = new class_638();
        class_1657 player = class_310.method_1551().field_1724 = new class_1657(world);
        world.method_53875(player);
        player.method_5660(true);
        return player;
    }

    public static class_1269 use(class_1657 player, class_1268 hand, class_2680 state) {
        player.method_73183().method_8501(POS, state);
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_73183(), hand, new class_3965(POS));
    }

    private static void report(String step, class_1297 seat, class_1657 player) {
        System.out.println(step + "; seat " + (seat == null || seat.method_31481() ? "none" : where(seat)) + "; player " + where(player)
                + ", riding " + player.method_5765() + "; overlay " + Objects.requireNonNullElse(class_310.method_1551().field_1705.field_2018, "none"));
    }

    private static String where(class_1297 entity) {
        return "(" + entity.method_23317() + ", " + entity.method_23318() + ", " + entity.method_23321() + ") yaw " + entity.method_36454();
    }
}
