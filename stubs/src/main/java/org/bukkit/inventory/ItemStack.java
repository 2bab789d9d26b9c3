// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.inventory;

import nl.cylabex.standin.StandInServer;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private ItemMeta meta = new StandInServer.Meta();

    public ItemStack(Material type) {
    }

    /**
     * Returns the same meta every time, where Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }
}
