// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.plugin.java;

import java.io.File;

import nl.cylabex.standin.StandInServer;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return StandInServer.get().getCommand(name);
    }

    public final File getDataFolder() {
        return StandInServer.get().getDataFolder();
    }

    /**
     * Casts the single loaded plugin; Bukkit finds it through the class's loader.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(StandInServer.get().getPlugin());
    }
}
