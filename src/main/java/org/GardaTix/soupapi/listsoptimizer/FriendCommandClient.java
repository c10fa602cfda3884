/*
 * Keeps a list of player names in memory and mirrors it to a file that holds one name per line,
 * each encrypted with AES-GCM under a key stored in a PKCS12 keystore. register sets everything up
 * in an order that matters: the directory, the key, the command hook, the first load, the user's
 * own name, then a reload thread. The /frd add and /frd remove client commands change the file and
 * the cache together, and isFriend gives other code read access. The methods that touch
 * cachedFriends, except suggestOnlinePlayers and decrypt, synchronize on the class, so a reload's
 * list swap cannot interleave with a command's edit.
 */
package org.GardaTix.soupapi.listsoptimizer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

public class FriendCommandClient {
    private static final String CONFIG_PATH = "config/soupapi/Friends.txt";
    /**
     * Replaced wholesale on every reload, so code that keeps a reference to an old list stops
     * seeing updates.
     */
    private static List<String> cachedFriends = new ArrayList<>();
    /**
     * Sleep time before each reload, so the first background reload comes one full interval after
     * register.
     */
    private static final long CACHE_UPDATE_INTERVAL = 60_000; // 60 секунд

    private static final String KEYSTORE_PATH = "config/soupapi.keystore";
    /**
     * The same password protects both the keystore file and the key entry inside it.
     */
    private static final String KEYSTORE_PASSWORD = "soupapi";
    private static final String KEY_ALIAS = "soupapi_key";
    /**
     * Null until initializeKeyStore succeeds. Before that, encrypt throws and decrypt returns
     * null.
     */
    private static SecretKey secretKey;

    /**
     * The keystore has to load before loadFriendsFromFile and addClientToFriends, because both
     * decrypt or encrypt with secretKey. Adding the user's own name comes after the load so its
     * duplicate check sees what the file already holds.
     */
    public static void register() {
        ensureConfigDirectory();
        initializeKeyStore();
        ClientCommandRegistrationCallback.EVENT.register(FriendCommandClient::registerCommands);
        loadFriendsFromFile();
        addClientToFriends();
        startCacheUpdateThread();
    }

    /**
     * The first run creates a 256-bit AES key and saves it. Later runs read that key back. If the
     * keystore file is deleted, a new key is made, every existing line then fails to decrypt, and
     * those names drop out on load.
     */
    private static void initializeKeyStore() {
        try {
            File keystoreFile = new File(KEYSTORE_PATH);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");

            if (!keystoreFile.exists()) {
                // Loading from a null stream creates an empty keystore, ready for the new entry.
                keyStore.load(null, KEYSTORE_PASSWORD.toCharArray());

                KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                keyGen.init(256);
                secretKey = keyGen.generateKey();

                KeyStore.SecretKeyEntry skEntry = new KeyStore.SecretKeyEntry(secretKey);
                KeyStore.ProtectionParameter passwordProtection =
                        new KeyStore.PasswordProtection(KEYSTORE_PASSWORD.toCharArray());

                keyStore.setEntry(KEY_ALIAS, skEntry, passwordProtection);

                try (FileOutputStream fos = new FileOutputStream(keystoreFile)) {
                    keyStore.store(fos, KEYSTORE_PASSWORD.toCharArray());
                }
            } else {
                try (FileInputStream fis = new FileInputStream(keystoreFile)) {
                    keyStore.load(fis, KEYSTORE_PASSWORD.toCharArray());
                }
                // If the alias is missing, getEntry returns null and the next line throws. The
                // catch below turns that into a RuntimeException.
                KeyStore.SecretKeyEntry skEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS,
                        new KeyStore.PasswordProtection(KEYSTORE_PASSWORD.toCharArray()));
                secretKey = skEntry.getSecretKey();
            }
        } catch (Exception e) {
            // Any failure here stops register, so the commands are never registered.
            throw new RuntimeException("Ошибка инициализации KeyStore", e);
        }
    }

    /**
     * createDirectories also creates the parent config folder, which is where the keystore file is
     * written.
     */
    private static void ensureConfigDirectory() {
        try {
            Path configDir = Path.of("config/soupapi");
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }
        } catch (IOException e) {
            throw new RuntimeException("Не удалось создать директорию конфига", e);
        }
    }

    /**
     * Builds frd add <player> with online-player suggestions and frd remove <player> with friend
     * suggestions. StringArgumentType.string() accepts one word or a quoted string.
     */
    private static void registerCommands(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
        dispatcher.register(ClientCommandManager.literal("frd")
                .then(ClientCommandManager.literal("add")
                        .then(ClientCommandManager.argument("player", StringArgumentType.string())
                                .suggests(FriendCommandClient::suggestOnlinePlayers)
                                .executes(FriendCommandClient::addFriend)))
                .then(ClientCommandManager.literal("remove")
                        .then(ClientCommandManager.argument("player", StringArgumentType.string())
                                .suggests(FriendCommandClient::suggestFriends)
                                .executes(FriendCommandClient::removeFriend))));
    }

    /**
     * Replaces the whole list with the file contents, so outside edits show up on the next reload.
     * A missing file gives an empty list. A line that fails to decrypt is skipped.
     */
    private static synchronized void loadFriendsFromFile() {
        try {
            // The new list is built in full and then assigned in one step, so readers never see a
            // list that is only half filled.
            cachedFriends = Files.readAllLines(Path.of(CONFIG_PATH)).stream()
                    .map(FriendCommandClient::decrypt)
                    .filter(name -> name != null)
                    .collect(Collectors.toList());
        } catch (IOException e) {
            cachedFriends = new ArrayList<>();
        }
    }

    /**
     * Appends the user's own name only when it is absent. On an IOException the file and the cache
     * are both left unchanged.
     */
    private static synchronized void addClientToFriends() {
        String clientName = class_310.method_1551().method_1548().method_1676();

        if (!cachedFriends.contains(clientName)) {
            try {
                String encryptedClientName = encrypt(clientName);
                Files.writeString(Path.of(CONFIG_PATH),
                        encryptedClientName + System.lineSeparator(),
                        StandardOpenOption.CREATE,
                        StandardOpenOption.APPEND);
                cachedFriends.add(clientName);
                System.out.println("Client username added to friends list: " + clientName);
            } catch (IOException e) {
                System.err.println("Error while adding client username to friends list: " + e.getMessage());
            }
        }
    }

    /**
     * A daemon thread, so it never keeps the JVM alive at exit. Each pass sleeps first and then
     * reloads, which picks up edits made to the file outside this class.
     */
    private static void startCacheUpdateThread() {
        Thread cacheUpdateThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(CACHE_UPDATE_INTERVAL);
                    loadFriendsFromFile();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before leaving, so the loop condition and any
                    // caller still see it.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }, "FriendList-Cache-Updater");

        cacheUpdateThread.setDaemon(true);
        cacheUpdateThread.start();
    }

    /**
     * Exact, case-sensitive match, because List.contains compares with String.equals.
     */
    public static synchronized boolean isFriend(String playerName) {
        return cachedFriends.contains(playerName);
    }

    /**
     * Suggests the names of the entries that method_2880 returns. Nothing here checks whether a
     * name is already a friend.
     */
    private static CompletableFuture<Suggestions> suggestOnlinePlayers(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        List<String> playerNames = class_310.method_1551().method_1562()
                .method_2880().stream()
                .map(entry -> entry.method_2966().getName())
                .collect(Collectors.toList());

        return class_2172.method_9265(playerNames, builder);
    }

    private static synchronized CompletableFuture<Suggestions> suggestFriends(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        return class_2172.method_9265(cachedFriends, builder);
    }

    /**
     * Nothing checks for duplicates, so adding a name twice writes two lines and two cache
     * entries. The method returns 1 even when the write fails.
     */
    private static synchronized int addFriend(CommandContext<FabricClientCommandSource> context) {
        String playerName = StringArgumentType.getString(context, "player");

        try {
            String encryptedName = encrypt(playerName);
            Files.writeString(Path.of(CONFIG_PATH),
                    encryptedName + System.lineSeparator(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND);
            cachedFriends.add(playerName);
            context.getSource().sendFeedback(class_2561.method_30163("Added friend: " + playerName));
        } catch (IOException e) {
            context.getSource().sendError(class_2561.method_30163("Error while adding friend: " + e.getMessage()));
        }
        return 1;
    }

    /**
     * Rewrites the file through a temp file. Lines whose decrypted text differs from the name,
     * including lines that fail to decrypt, are copied as they are, so they are never encrypted
     * again. For example, lines A, Bob and Bob leave only A, and the cache drops both Bob entries.
     * The method returns 0 only when the file is missing.
     */
    private static synchronized int removeFriend(CommandContext<FabricClientCommandSource> context) {
        String playerName = StringArgumentType.getString(context, "player");

        try {
            File file = new File(CONFIG_PATH);
            if (!file.exists()) {
                context.getSource().sendError(class_2561.method_30163("Friend list does not exist."));
                return 0;
            }

            File tempFile = new File(file.getAbsolutePath() + ".tmp");
            try (BufferedReader reader = new BufferedReader(new FileReader(file));
                 PrintWriter writer = new PrintWriter(new FileWriter(tempFile))) {
                String line;
                boolean found = false;

                while ((line = reader.readLine()) != null) {
                    String decryptedName = decrypt(line);
                    if (playerName.equals(decryptedName)) {
                        found = true;
                    } else {
                        writer.println(line);
                    }
                }

                // The file and the cache both lose every matching line.
                if (found) {
                    cachedFriends.removeIf(playerName::equals);
                    context.getSource().sendFeedback(class_2561.method_30163("Removed friend: " + playerName));
                } else {
                    context.getSource().sendError(class_2561.method_30163("Friend not found: " + playerName));
                }
            }

            // Runs after try-with-resources has closed both streams, so the temp file is flushed
            // before it replaces the original. When the name is not found, the file is still
            // swapped for an identical copy.
            if (!file.delete()) {
                context.getSource().sendError(class_2561.method_30163("Could not delete original file."));
            }
            if (!tempFile.renameTo(file)) {
                context.getSource().sendError(class_2561.method_30163("Could not rename temp file."));
            }
        } catch (IOException e) {
            context.getSource().sendError(class_2561.method_30163("Error while removing friend: " + e.getMessage()));
        }
        return 1;
    }

    /**
     * A fresh random 12-byte IV on every call makes the same name encrypt to a different line each
     * time, which is why removeFriend compares decrypted text. Output is Base64 of the IV followed
     * by the ciphertext and a 16-byte tag: a 6-byte name gives 12 + 6 + 16 = 34 bytes, or 48
     * Base64 characters.
     */
    private static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);

            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);

            // Uses the platform default charset, the same one that decrypt uses with new String,
            // so a name round-trips only while that charset stays the same.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            byte[] encryptedMessageWithIv = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, encryptedMessageWithIv, 0, iv.length);
            System.arraycopy(encrypted, 0, encryptedMessageWithIv, iv.length, encrypted.length);

            return Base64.getEncoder().encodeToString(encryptedMessageWithIv);
        } catch (Exception e) {
            throw new RuntimeException("Ошибка шифрования", e);
        }
    }

    /**
     * Reverses encrypt: the first 12 bytes are the IV and the rest is ciphertext plus tag. Bad
     * Base64, short input or a tag mismatch all give null, which matches no name.
     */
    public static String decrypt(String data) {
        try {
            byte[] decodedData = Base64.getDecoder().decode(data);

            byte[] iv = new byte[12];
            System.arraycopy(decodedData, 0, iv, 0, iv.length);

            GCMParameterSpec spec = new GCMParameterSpec(128, iv);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A line written under a different key fails the tag check in doFinal and comes out as
            // null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

            byte[] encryptedBytes = new byte[decodedData.length - iv.length];
            System.arraycopy(decodedData, iv.length, encryptedBytes, 0, encryptedBytes.length);

            byte[] decrypted = cipher.doFinal(encryptedBytes);
            return new String(decrypted);
        } catch (Exception e) {
            return null;
        }
    }
}
