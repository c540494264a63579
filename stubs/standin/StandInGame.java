// Stand-in for Minecraft 1.21.1 with Fabric Loader and Fabric API; it is not the game. It loads the
// mods on the classpath as Fabric does (language, mixin handlers, client entrypoints), puts the player
// in a world with a 1920x1080 window at GUI scale 2, then reads one command a line from standard
// input, standing for the player's keys, clicks and mouse, until quit or end of input.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_744;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class StandInGame {
    /** Translation keys to words, from each mod's assets/ID/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private static final Map<String, List<Handler>> INJECTIONS = new HashMap<>();
    private static final long WINDOW = 1L;
    private static final class_9779 TICK_COUNTER = new class_9779() {
    };

    private record Handler(Object mixin, Method method, boolean cancellable) {
    }

    private StandInGame() {
    }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) command(line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /** Starts the game anew: a new client, no listeners or key bindings but those the mods register. */
    public static class_310 start() throws Exception {
        LANGUAGE.clear();
        INJECTIONS.clear();
        class_304.ALL.clear();
        HudRenderCallback.EVENT.clear();
        ClientTickEvents.END_CLIENT_TICK.clear();
        class_310 client = new class_310();
        ClassLoader loader = StandInGame.class.getClassLoader();
        List<String> entrypoints = new ArrayList<>();
        for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = readJson(modJson.openStream());
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                for (Map.Entry<String, JsonElement> entry : readJson(lang.openStream()).entrySet()) {
                    LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            for (JsonElement config : array(mod, "mixins")) {
                // An object entry's environment is not read, so its config applies here on either
                // side, unlike Fabric.
                applyMixins(loader, config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
            if (mod.has("entrypoints")) {
                // Only client entrypoints run, each read as a plain class name; Fabric also runs
                // main entrypoints before them and accepts object entries naming an adapter.
                for (JsonElement entrypoint : array(mod.getAsJsonObject("entrypoints"), "client")) {
                    entrypoints.add(entrypoint.getAsString());
                }
            }
        }
        for (String name : entrypoints) {
            ((ClientModInitializer) Class.forName(name, true, loader).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client.field_1724 = new class_746();
        System.out.println("[game] in the world; window 1920x1080 at GUI scale 2");
        return client;
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static Iterable<JsonElement> array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : List.of();
    }

    private static ClassNode readClass(ClassLoader loader, String name) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        return node;
    }

    /** Registers each @Inject handler of the config's mixins at the head of its @Mixin target's method. */
    private static void applyMixins(ClassLoader loader, String configName) throws Exception {
        JsonObject config = readJson(loader.getResource(configName).openStream());
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement name : array(config, side)) {
                String mixinName = config.get("package").getAsString() + "." + name.getAsString();
                String target = null;
                for (AnnotationNode annotation : readClass(loader, mixinName).invisibleAnnotations) {
                    if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
                        List<?> targets = (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1);
                        // Only the first class in value is used; Mixin applies the mixin to every
                        // class listed in value and in targets.
                        target = ((Type) targets.get(0)).getClassName();
                    }
                }
                Constructor<?> constructor = Class.forName(mixinName, true, loader).getDeclaredConstructor();
                constructor.setAccessible(true);
                // A single instance of the mixin class receives every handler call, whereas Mixin
                // merges handler code into the target class so it runs on the target object.
                Object mixin = constructor.newInstance();
                for (Method method : mixin.getClass().getDeclaredMethods()) {
                    // Only @Inject methods count and their injection point is ignored, each
                    // running at the head; Mixin honours at and other injector annotations such as
                    // @Redirect.
                    Inject inject = method.getAnnotation(Inject.class);
                    if (inject == null) continue;
                    method.setAccessible(true);
                    for (String targetMethod : inject.method()) {
                        INJECTIONS.computeIfAbsent(target + "." + targetMethod, k -> new ArrayList<>())
                                .add(new Handler(mixin, method, inject.cancellable()));
                    }
                }
            }
        }
    }

    /**
     * Calls the handlers injected at the head of the target's method, named with or without its
     * descriptor; returns true when one cancelled it, and the method then returns at once.
     */
    public static boolean inject(Object target, String method, String descriptor, Object... args) {
        // Handlers run only where code calls this method, not woven into the target's bytecode as
        // Mixin does.
        String name = target.getClass().getName() + "." + method;
        List<Handler> handlers = new ArrayList<>(INJECTIONS.getOrDefault(name, List.of()));
        handlers.addAll(INJECTIONS.getOrDefault(name + descriptor, List.of()));
        for (Handler handler : handlers) {
            CallbackInfo ci = new CallbackInfo(method, handler.cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = ci;
            try {
                handler.method().invoke(handler.mixin(), withCallback);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    /** Runs one console command. */
    public static void command(String line) {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "key" -> {
                int key = glfwKey(arg);
                client.field_1774.method_1466(WINDOW, key, 0, GLFW.GLFW_PRESS, 0);
                client.field_1774.method_1466(WINDOW, key, 0, GLFW.GLFW_RELEASE, 0);
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "type" -> arg.codePoints().forEach(c -> client.field_1774.method_1457(WINDOW, c, 0));
            case "tick" -> {
                // A tick here fires only END_CLIENT_TICK listeners, with none of the game's own
                // tick work before them.
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "frame" -> {
                class_332 context = new class_332();
                HudRenderCallback.EVENT.invoker().onHudRender(context, TICK_COUNTER);
                if (screen != null) screen.method_25394(context, 0, 0, 0f);
            }
            case "click" -> {
                for (class_364 child : screen == null ? List.<class_364>of() : screen.children()) {
                    if (child instanceof class_4185 button && button.method_25369().getString().startsWith(arg)) {
                        button.method_25306();
                        return;
                    }
                }
                System.out.println("[game] no button " + arg);
            }
            case "screen" -> {
                if (screen == null) {
                    System.out.println("[game] no screen open");
                    return;
                }
                System.out.println("[game] screen: " + screen.getTitle().getString());
                for (class_364 child : screen.children()) {
                    if (child instanceof class_4185 button) System.out.println("  button: " + button.method_25369().getString());
                    if (child instanceof class_342 field) System.out.println("  field: " + field.method_1882());
                }
            }
            case "move" -> {
                String[] xy = arg.split(" +");
                client.field_1729.method_1600(WINDOW, Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
            }
            case "mouse" -> {
                String[] how = arg.split(" +");
                int action = how[0].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
                client.field_1729.method_1601(WINDOW, Integer.parseInt(how[1]), action, 0);
            }
            case "scroll" -> client.field_1729.method_1598(WINDOW, 0, Double.parseDouble(arg));
            case "walk" -> {
                client.field_1724.field_3913.field_3905 = 1f;
                client.field_1724.field_3913.field_3904 = true;
            }
            case "status" -> {
                class_744 input = client.field_1724.field_3913;
                System.out.println("[game] cursor " + (client.field_1729.isCursorLocked() ? "locked" : "free")
                        + "; screen " + (screen == null ? "none" : screen.getTitle().getString())
                        + "; movement forward " + input.field_3905 + " sideways " + input.field_3907
                        + " jumping " + input.field_3904 + " sneaking " + input.field_3903);
            }
            default -> System.out.println("[game] unknown command: " + line);
        }
    }

    /** The GLFW key code of a name such as M or ESCAPE, read from GLFW's constants without loading GLFW. */
    private static int glfwKey(String name) {
        try {
            for (FieldNode field : readClass(StandInGame.class.getClassLoader(), "org.lwjgl.glfw.GLFW").fields) {
                if (field.name.equals("GLFW_KEY_" + name.toUpperCase()) && field.value instanceof Integer code) return code;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no such key: " + name);
    }
}
