// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.inventory;

public interface Inventory {
    String getName();
    void setItem(int index, ItemStack item);
    ItemStack getItem(int index);
}
