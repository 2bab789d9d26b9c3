// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Declares only openInventory, unlike Bukkit's HumanEntity, which also declares getInventory,
 * closeInventory and more.
 */
public interface HumanEntity extends CommandSender {
    InventoryView openInventory(Inventory inventory);
}
