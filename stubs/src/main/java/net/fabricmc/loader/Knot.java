// Stand-in for Fabric Loader's Knot; it also plays the start.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Fabric Loader's Knot launches the game; this one is itself a class loader that runs the mod's
 * mixins over the classes it defines, and its main plays a fixed use, tick, release and sneak
 * scenario instead.
 */
public class Knot extends ClassLoader {
    public static final class_2338 POS = new class_2338(10, 64, -3);
    private static final JsonObject MOD = new Gson().fromJson(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
    private static IMixinTransformer transformer;
    private static IConsumer<MixinEnvironment.Phase> gotoPhase;

    public Knot(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Knot too, so that the start's copy of Knot sees the game as the mod does.
        if (!name.matches("net\\.(minecraft\\.|fabricmc\\.fabric\\.|brilarel\\.|fabricmc\\.loader\\.Knot$).*")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = mixin().transformClassBytes(name, name, bytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in != null) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        throw new ClassNotFoundException(name);
    }

    private static IMixinTransformer mixin() {
        if (transformer == null) {
            MixinBootstrap.init();
            // Always the client side here; Fabric sets the side from the running environment.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            gotoPhase.accept(MixinEnvironment.Phase.INIT);
            gotoPhase.accept(MixinEnvironment.Phase.DEFAULT);
        }
        return transformer;
    }

    public static void launch() throws ReflectiveOperationException {
        // Main then client entrypoints run in one process, whereas Fabric Loader runs client
        // entrypoints only on the physical client.
        for (String side : List.of("main", "client")) {
            for (JsonElement entrypoint : MOD.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Only class names with a public no-argument constructor work; Fabric also accepts
                // method and field references and other language adapters.
                Object initializer = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
                if (initializer instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) initializer).onInitializeClient();
                }
            }
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        launch();
        class_1657 player = serverPlayer();
        String use = "use: " + use(player, class_1268.field_5808, state(args));
        class_1297 seat = player.method_5854();
        for (String step : List.of(use, "tick", "let go of sneak, tick", "sneak again, tick")) {
            if (step != use) {
                player.method_5660(!step.startsWith("let"));
                player.method_73183().tick(1);
            }
            System.out.println(step + "; seat " + (seat == null || seat.method_31481() ? "none" : seat) + "; player " + player + ", riding " + player.method_5765());
        }
    }

    public static class_2680 state(String... words) {
        class_2680 state = new class_2680(words[0].equals("stairs") ? new class_2510() : words[0].equals("slab") ? new class_2482() : new class_2248(true));
        for (String word : Arrays.copyOfRange(words, 1, words.length)) {
            int value = List.of("south", "west", "north", "east", "top", "bottom", "double").indexOf(word.substring(word.indexOf('=') + 1));
            state = word.startsWith("facing") ? state.method_11657(class_2741.field_12481, class_2350.values()[value])
                    : word.startsWith("half") ? state.method_11657(class_2741.field_12518, class_2760.values()[value - 4])
                    : state.method_11657(class_2741.field_12485, class_2771.values()[value - 4]);
        }
        return state;
    }

    public static class_1657 serverPlayer() {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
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
        for (UseBlockCallback listener : UseBlockCallback.EVENT) {
            class_1269 result = listener.interact(player, player.method_73183(), hand, new class_3965(POS));
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        return class_1269.field_5811;
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        private record Key(String name) implements IPropertyKey {}

        @Override public String getName() { return "Knot"; }
        @Override public boolean isValid() { return true; }
        @Override public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) { gotoPhase = phaseConsumer; }
        @Override public IClassProvider getClassProvider() { return null; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
            super.offer(internal);
        }

        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, readerFlags);
            return node;
        }

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
        @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
    }
}
