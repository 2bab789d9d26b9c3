// Stand-in for the Bukkit 1.12.2 API, see README.
package org.bukkit.inventory;

public interface Inventory {
    String getName();
    void setItem(int index, ItemStack item);
    ItemStack getItem(int index);
}
