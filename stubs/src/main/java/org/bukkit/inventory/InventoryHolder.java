// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.inventory;

public interface InventoryHolder {
}
