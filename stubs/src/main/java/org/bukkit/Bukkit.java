// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit;

import java.util.Collection;

import nl.cylabex.standin.StandInServer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return StandInServer.get();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.get().getOnlinePlayers();
    }

    /**
     * Ignores owner, which Bukkit keeps as the inventory's holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInServer.Chest(size, title);
    }
}
