package nl.cylabex.chatmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import nl.cylabex.standin.StandInServer;
import nl.cylabex.standin.StandInServer.OnlinePlayer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatManagerTest {

    /**
     * JUnit gives each test a new empty folder, so every test starts without a saved config.
     */
    @TempDir
    File plugins;
    StandInServer server;
    OnlinePlayer staff;
    OnlinePlayer player;

    @BeforeEach
    void start() throws Exception {
        // Loads the classes in target/classes, so the main build must run first; calling start
        // again reuses the same plugins folder.
        server = StandInServer.load(new File("target/classes").toURI().toURL(), plugins);
        staff = server.join("Staff", "chatmanager.use", "chatmanager.settype", "chatmanager.setdelay",
                "chatmanager.settype.clearchat", "chatmanager.settype.switchOnOff", "chatmanager.settype.delay",
                "chatmanager.settype.staffonly", "staffpanel.chat.staffchat");
        player = server.join("Player");
    }

    private void openMenu() {
        server.command(staff, "chatmanager", "settype");
    }

    private String label(int slot) {
        // Throws NullPointerException unless staff has a menu open with an item in that slot.
        return staff.open.getItem(slot).getItemMeta().getDisplayName();
    }

    private static String last(OnlinePlayer p) {
        return p.messages.get(p.messages.size() - 1);
    }

    @Test
    void configKeepsModeAndDelayAcrossRestarts() throws Exception {
        // Read before any action, so these are the values the plugin wrote while enabling.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(plugins, "ChatManager/config.yml"));
        assertEquals("ENABLED", config.getString("chat.CHATTYPE"));
        assertEquals(5, config.getInt("chat.CHATDELAY"));
        openMenu();
        server.click(staff, 14);
        server.command(staff, "chatmanager", "setdelay", "9");
        // New staff and player objects replace the old ones and the plugin's classes load afresh,
        // so the delayed mode and the 9-second delay must come back from config.yml.
        server.stop();
        start();
        assertTrue(server.chat(player, "first"));
        // No ticks pass between the two messages, so the full 9 seconds remain.
        assertFalse(server.chat(player, "second"));
        assertEquals("§cYou must wait another §79 seconds §cto typ!", last(player));
    }

    @Test
    void helpNeedsTheUsePermission() {
        server.command(staff, "chatmanager");
        // Index 4 is the fifth line of the help output.
        assertEquals("§e - /chatmanager <setDelay> <value> §7To set the chat delay!", staff.messages.get(4));
        server.command(player, "chatmanager");
        assertEquals(Collections.singletonList("§cNo permissions"), player.messages);
    }

    @Test
    void settypeOpensTheMenuForTheMode() {
        openMenu();
        assertEquals("§eChat settings:", staff.open.getName());
        assertEquals("§e§lClear chat", label(10));
        assertEquals("§e§lDisable chat", label(12));
        assertEquals("§e§lDelay chat", label(14));
        assertEquals("§e§lStaff only", label(16));
        // In staff-only mode the switch button offers Enable chat.
        server.click(staff, 16);
        openMenu();
        assertEquals("§e§lEnable chat", label(12));
    }

    @Test
    void setdelaySetsTheNextCountdown() {
        server.command(staff, "chatmanager", "setdelay", "2");
        assertEquals("§eThe chat delay is now set to §72 seconds§e!", last(staff));
        // Non-numeric and missing values are refused with a message and leave the 2-second delay
        // in place, as the countdown below shows.
        server.command(staff, "chatmanager", "setdelay", "two");
        assertEquals("§cThe given amount isn't a number!", last(staff));
        server.command(staff, "chatmanager", "setdelay");
        assertEquals("§4Use: §c/chatmanager setdelay <delay>", last(staff));
        openMenu();
        server.click(staff, 14);
        server.chat(player, "first");
        server.chat(player, "second");
        assertEquals("§cYou must wait another §72 seconds §cto typ!", last(player));
    }

    @Test
    void clearChatButtonClearsEveryPlayersChat() {
        openMenu();
        server.click(staff, 10);
        for (OnlinePlayer p : server.getOnlinePlayers()) {
            // 100 blank lines plus one announcement make 101, for staff and player alike.
            assertEquals(101, p.messages.size());
            assertEquals(Collections.nCopies(100, ""), p.messages.subList(0, 100));
            assertEquals("§7Staff §eCleared the chat!", last(p));
        }
    }

    @Test
    void switchButtonTogglesTheChat() {
        openMenu();
        // Slot 30 holds no button, so the chat is still enabled and the click on 12 turns it off.
        server.click(staff, 30);
        server.click(staff, 12);
        assertEquals("§e§lEnable chat", label(12));
        assertEquals("§7Staff §eTurned the chat OFF!", last(player));
        server.click(staff, 12);
        assertEquals("§e§lDisable chat", label(12));
        assertEquals("§7Staff §eTurned the chat ON!", last(player));
        server.click(staff, 16);
        // From staff-only, the switch turns the chat on rather than off.
        server.click(staff, 12);
        assertEquals("§e§lDisable chat", label(12));
        assertEquals("§7Staff §eTurned the chat ON!", last(player));
    }

    @Test
    void modeButtonsNeedTheirPermissionAndEveryMenuClickIsCancelled() {
        OnlinePlayer helper = server.join("Helper", "chatmanager.use", "chatmanager.settype");
        server.command(helper, "chatmanager", "settype");
        for (int slot : new int[] {10, 12, 14, 16}) {
            // Without the button's own permission, each click is cancelled and refused.
            assertTrue(server.click(helper, slot));
            assertEquals("§cNo permissions", last(helper));
        }
        // Slot 0, outside the four buttons, is cancelled too and changes nothing.
        assertTrue(server.click(helper, 0));
        assertTrue(server.chat(player, "still enabled"));

        openMenu();
        assertTrue(server.click(staff, 14));
        assertEquals("§7Staff §eSet the chat type to delayed!", last(player));
        assertEquals("§e§lEnable chat", label(12));
        assertTrue(server.click(staff, 16));
        assertEquals("§eThe chat is now only available for staff!", last(player));
        assertFalse(server.chat(player, "not staff"));

        helper.openInventory(Bukkit.createInventory(null, 27, "Chest"));
        // A click in any other inventory stays uncancelled, even on slot 16.
        assertFalse(server.click(helper, 16));
    }

    @Test
    void chatFollowsTheMode() {
        OnlinePlayer bypass = server.join("Bypass", "staffpanel.chat.bypassdelay");
        openMenu();
        server.click(staff, 12);
        // Disabled mode blocks staff as well.
        assertFalse(server.chat(staff, "disabled"));
        assertEquals("§cThe chat is currently disabled!", last(staff));

        server.click(staff, 16);
        assertTrue(server.chat(staff, "staff"));
        assertFalse(server.chat(player, "not staff"));
        assertEquals("§cThe chat is currently only availebale for staff!", last(player));

        server.click(staff, 14);
        assertTrue(server.chat(player, "first"));
        // The delay is the default 5 seconds: after 4 seconds 1 remains, and after 5 the player
        // may chat again.
        server.runSeconds(4);
        assertFalse(server.chat(player, "too soon"));
        assertEquals("§cYou must wait another §71 seconds §cto typ!", last(player));
        server.runSeconds(1);
        assertTrue(server.chat(player, "again"));
        // The bypass permission lets this player chat twice without waiting.
        assertTrue(server.chat(bypass, "first"));
        assertTrue(server.chat(bypass, "second"));
    }
}
