// Stand-in for Minecraft's client main: boots the client and the mod, then performs one user action per input line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;
import standin.*;

/**
 * Minecraft's main parses its launch options and opens a window with a render loop; here nothing
 * renders unless a frame action asks, and the process exits at end of input or on a quit line.
 */
public final class Main {
    private static class_310 client;

    public static void main(String[] args) throws IOException {
        boot(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            action(line);
        }
        System.exit(0);
    }

    /** Creates the client, the flat world and the local player, then runs the mod's entrypoints (once per JVM). */
    public static void boot(String[] args) {
        if (client != null) {
            return;
        }
        // Only --username is read, and a flag with no value after it falls back to Player.
        int i = java.util.Arrays.asList(args).indexOf("--username");
        String user = i >= 0 && i + 1 < args.length ? args[i + 1] : "Player";
        client = new class_310(user);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, profile(user));
        enter(client.field_1724);
        Recorder.print("[boot] " + user + " at " + client.field_1724.method_19538() + ", flat ground at y=" + class_1937.GROUND_Y);
        for (ModInitializer init : Loader.entrypoints("main", ModInitializer.class)) {
            Recorder.print("[init] main " + init.getClass().getName());
            init.onInitialize();
        }
        for (ClientModInitializer init : Loader.entrypoints("client", ClientModInitializer.class)) {
            Recorder.print("[init] client " + init.getClass().getName());
            init.onInitializeClient();
        }
        ParticleFactoryRegistry.getInstance().load();
        ClientCommands.register();
    }

    /** One line of the action table in the README. */
    public static void action(String line) {
        line = line.stripLeading();
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1].strip() : "";
        class_746 player = client.field_1724;
        if (line.startsWith("/")) {
            ClientCommands.execute(line.substring(1));
            return;
        }
        switch (words[0]) {
            case "complete" -> ClientCommands.complete(line.substring(line.indexOf(' ') + 1).replaceFirst("^/", ""));
            case "join" -> {
                class_745 other = new class_745(client.field_1687, profile(arg));
                other.setPos(player.method_23317() + 2, player.method_23318(), player.method_23321());
                enter(other);
                Recorder.print("[join] " + arg + " at " + other.method_19538());
            }
            case "jump" -> press(client.field_1690.field_1903);
            case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
            case "frame" -> Frame.render();
            case "tab" -> Recorder.print("[tab] player list " + ((Frame.playerListHeld = !Frame.playerListHeld) ? "held" : "released"));
            case "attack" -> attack(player, arg);
            case "throw" -> {
                class_1684 pearl = new class_1684(client.field_1687, player);
                client.field_1687.add(pearl);
                Recorder.print("[throw] ender pearl from " + pearl.method_19538() + " velocity " + pearl.method_18798());
            }
            case "hold" -> {
                player.hold(switch (arg) {
                    case "apple" -> new class_1799("minecraft:apple", class_1839.field_8950, 32);
                    case "potion" -> new class_1799("minecraft:potion", class_1839.field_8946, 32);
                    case "sword" -> new class_1799("minecraft:diamond_sword", class_1839.field_8952, 0);
                    default -> class_1799.field_8037;
                });
                Recorder.print("[hold] " + player.method_6047());
            }
            case "use" -> Recorder.print("[use] " + player.method_6047()
                    + (player.startUsing() ? " for " + player.method_6014() + " ticks" : " cannot be used"));
            case "key" -> {
                class_304 key = KeyBindingHelper.find(arg);
                Recorder.print("[key] " + arg + (key == null ? " is not a key binding" : " pressed"));
                if (key != null) {
                    press(key);
                }
            }
            case "mods" -> ModMenuHost.open();
            case "select" -> ModMenuHost.select(arg);
            case "configure" -> ModMenuHost.configure();
            case "set" -> ModMenuHost.set(arg.split("\\s+", 2)[0], arg.contains(" ") ? arg.split("\\s+", 2)[1] : "");
            case "done" -> ModMenuHost.done();
            case "", "quit" -> { }
            default -> Recorder.print("[error] unknown action: " + line);
        }
    }

    private static GameProfile profile(String name) {
        // The id is derived from the name alone, so joining with the same name always gives the
        // same UUID.
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
    }

    /** A player appears in the world and in the player list. */
    private static void enter(class_742 player) {
        client.field_1687.add(player);
        client.method_1562().method_2880().add(new class_640(player.getGameProfile()));
    }

    /** The key is down during one tick, then released. */
    private static void press(class_304 key) {
        // The key reads as pressed for exactly one tick, so a jump starts only if the player is on
        // the ground during that tick.
        key.setPressed(true);
        tick(1);
        key.setPressed(false);
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            client.field_1687.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
        class_746 p = client.field_1724;
        Recorder.print(String.format("[tick] %d tick%s, player y=%.2f fall=%.2f%s", n, n == 1 ? "" : "s",
                p.method_23318(), p.field_6017, p.method_24828() ? " on ground" : ""));
    }

    private static void attack(class_746 player, String name) {
        for (class_1297 e : client.field_1687.method_18112()) {
            // Picks the first entity other than the player whose name equals the argument exactly.
            if (e != player && e.method_5477().getString().equals(name)) {
                Recorder.print(String.format("[attack] %s (cooldown %.2f, fall %.2f)", name, player.method_7261(0.5f), player.field_6017));
                AttackEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, e, new class_3966(e));
                player.resetAttackCooldown();
                player.swingHand();
                return;
            }
        }
        Recorder.print("[attack] no player named " + name);
    }
}
