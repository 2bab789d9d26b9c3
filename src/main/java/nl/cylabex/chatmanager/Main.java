/*
 * Bukkit plugin entry point: on enable it loads the custom config with defaults, creates the
 * static maps that ChatType and PlayerChat share, restores the chat mode and delay from config,
 * and registers the command executor and both listeners. On disable it writes the current mode and
 * delay back to the config. The command and listener classes reach the Utilities and
 * ChatManagerINV instances through getInstance.
 */
package nl.cylabex.chatmanager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import nl.cylabex.chatmanager.chat.ChatType;
import nl.cylabex.chatmanager.command.chatManagerCMD;
import nl.cylabex.chatmanager.data.Config;
import nl.cylabex.chatmanager.event.InventoryClick;
import nl.cylabex.chatmanager.event.PlayerChat;
import nl.cylabex.chatmanager.inventory.ChatManagerINV;
import nl.cylabex.chatmanager.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Utilities utilities;
    private ChatManagerINV chatManagerINV;

    @Override
    public void onEnable() {
        utilities = new Utilities();
        chatManagerINV = new ChatManagerINV();

        //Config things
        Config.getCustomConfig();
        Config.getCustomConfig().options().copyDefaults(true);
        Config.getCustomConfig().addDefault("chat.CHATTYPE", "ENABLED");
        Config.getCustomConfig().addDefault("chat.CHATDELAY", 5);
        Config.saveCustomConfig();

        // The maps are created before the listeners are registered, since PlayerChat uses them
        // without a null check.
        PlayerChat.cooldownTime = new ConcurrentHashMap<>();
        PlayerChat.cooldownTask = new ConcurrentHashMap<>();

        // These maps must exist before the setChatType and setCooldown calls below, which put into
        // them.
        ChatType.type = new HashMap<>();
        ChatType.cooldown = new HashMap<>();

        // An unknown CHATTYPE value falls back to ENABLED through getTypeByName.
        ChatType.setChatType(ChatType.getTypeByName(Config.getCustomConfig().getString("chat.CHATTYPE")));
        ChatType.setCooldown(Config.getCustomConfig().getInt("chat.CHATDELAY"));

        getCommand("chatmanager").setExecutor(new chatManagerCMD());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new InventoryClick(), this);
        pm.registerEvents(new PlayerChat(), this);
    }

    @Override
    public void onDisable() {
        //Save some stuff here:
        Config.getCustomConfig().set("chat.CHATTYPE", ChatType.getChatTypeAsString());
        Config.getCustomConfig().set("chat.CHATDELAY", ChatType.getCooldown());
        Config.saveCustomConfig();
    }

    public static Main getInstance(){
        return getPlugin(Main.class);
    }

    public Utilities getUtilities() {
        return utilities;
    }
    public ChatManagerINV getChatManagerINV() {
        return chatManagerINV;
    }
}
