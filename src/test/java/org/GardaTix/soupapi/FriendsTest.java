/*
 * Checks the friend commands end to end: chat replies, tab completion, the Friends.txt file whose
 * lines are stored encoded and read back through FriendCommandClient.decrypt, the reload from that
 * file, and adding the own name. Private static steps are invoked through reflection, so a reload
 * can be forced at once.
 */
package org.GardaTix.soupapi;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.List;

import org.GardaTix.soupapi.listsoptimizer.FriendCommandClient;
import org.junit.jupiter.api.Test;

import standin.ClientCommands;
import standin.Recorder;

class FriendsTest {
    static List<String> lines() throws Exception {
        return Files.readAllLines(Path.of("config/soupapi/Friends.txt"));
    }

    static List<String> names() throws Exception {
        // A line that cannot be decoded gives null, which the cleanup in
        // badLinesAreSkippedOnReloadAndKeptByRemove filters on.
        return lines().stream().map(FriendCommandClient::decrypt).toList();
    }

    /** A private step of the mod: loadFriendsFromFile (the 60-s reload) or addClientToFriends (the start). */
    static void call(String step) throws Exception {
        Method m = FriendCommandClient.class.getDeclaredMethod(step);
        m.setAccessible(true);
        m.invoke(null);
    }

    @Test
    void addedFriendIsStoredEncryptedSeenByAReloadAndRemoved() throws Exception {
        Game.reset();
        assertTrue(ClientCommands.complete("frd add Ste").contains("Steve")); // online players
        Game.act("/frd add Frieda");
        try {
            assertEquals(List.of("Added friend: Frieda"), Recorder.CHAT);
            // No raw line may hold a name in plain text, yet decoding must still yield Frieda.
            assertTrue(lines().stream().noneMatch(l -> l.contains("Frieda") || l.contains("Steve")));
            assertTrue(names().contains("Frieda"));
            call("loadFriendsFromFile");
            assertTrue(FriendCommandClient.isFriend("Frieda"));
            // Completion for remove offers stored friends, while completion for add offers only
            // online players, so Frieda, who never joined, is not offered there.
            assertEquals(List.of("Frieda"), ClientCommands.complete("frd remove Fri")); // friends,
            assertEquals(List.of(), ClientCommands.complete("frd add Fri")); // not online
        } finally {
            // The removal sits in finally, so a failed assertion does not leave Frieda in the file
            // that later tests share.
            Game.act("/frd remove Frieda");
        }
        assertEquals("Removed friend: Frieda", Recorder.CHAT.get(1));
        assertFalse(FriendCommandClient.isFriend("Frieda"));
        call("loadFriendsFromFile");
        assertFalse(FriendCommandClient.isFriend("Frieda") || names().contains("Frieda"));
    }

    @Test
    void unknownFriendAndMissingNameAreErrors() throws Exception {
        Game.reset();
        List<String> before = lines();
        Game.act("/frd remove Fridolin", "/frd add");
        assertEquals(List.of("Friend not found: Fridolin", "Unknown or incomplete command, see below for error",
                "frd add<--[HERE]"), Recorder.CHAT);
        assertEquals(before, lines());
    }

    @Test
    void badLinesAreSkippedOnReloadAndKeptByRemove() throws Exception {
        Game.reset();
        // Appends an empty line and a line that cannot be decoded. The reload must skip both and
        // still know Steve, and a remove must rewrite the file without dropping them.
        Files.writeString(Path.of("config/soupapi/Friends.txt"), "\nnot a friend\n", StandardOpenOption.APPEND);
        try {
            call("loadFriendsFromFile");
            assertTrue(FriendCommandClient.isFriend("Steve"));
            Game.act("/frd add Fenja", "/frd remove Fenja");
            assertEquals("Removed friend: Fenja", Recorder.CHAT.get(1));
            assertTrue(lines().contains("not a friend"));
        } finally {
            // Keeps only the lines that decode, which puts the file back for later tests.
            Files.write(Path.of("config/soupapi/Friends.txt"),
                    lines().stream().filter(l -> FriendCommandClient.decrypt(l) != null).toList());
        }
    }

    @Test
    void ownNameIsStoredOnce() throws Exception {
        Game.reset();
        List<String> before = lines();
        // Steve is already stored, so adding the own name again must not write a second copy.
        call("addClientToFriends");
        assertEquals(before, lines());
        assertEquals(1, Collections.frequency(names(), "Steve"));
        assertTrue(FriendCommandClient.isFriend("Steve"));
    }
}
