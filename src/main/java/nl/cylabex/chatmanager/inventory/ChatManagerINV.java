/*
 * Builds a three-row chest menu of chat controls from paper items made by the shared Utilities
 * helper. The slot 12 toggle reads the current ChatType so that its label offers the opposite
 * action.
 */
package nl.cylabex.chatmanager.inventory;

import nl.cylabex.chatmanager.Main;
import nl.cylabex.chatmanager.chat.ChatType;
import nl.cylabex.chatmanager.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class ChatManagerINV {
    /**
     * Set when the object is built, so Main's instance must already exist before this class is
     * created.
     */
    Utilities utilities = Main.getInstance().getUtilities();

    public Inventory getChatInventory() {
        // The menu has no holder, and 27 slots make three rows of nine. Slots 10, 12, 14 and 16
        // fill the middle row with gaps between them.
        Inventory inv = Bukkit.createInventory(null, 27, Main.getInstance().getUtilities().colorMSG("&eChat settings:"));

        inv.setItem(10, utilities.createItemStack(Material.PAPER, "&e&lClear chat", "&7Click here to clear the chat."));
        // Only ENABLED offers "Disable". DISABLED and any other type both fall through to
        // "Enable".
        if(ChatType.getChatType().equals(ChatType.ENABLED)) {
            inv.setItem(12, utilities.createItemStack(Material.PAPER, "&e&lDisable chat", "&7Click here to disable the chat."));
        } else if(ChatType.getChatType().equals(ChatType.DISABLED)) {
            inv.setItem(12, utilities.createItemStack(Material.PAPER, "&e&lEnable chat", "&7Click here to enable the chat!."));
        } else inv.setItem(12, utilities.createItemStack(Material.PAPER, "&e&lEnable chat", "&7Click here to enable the chat!."));
        inv.setItem(14, utilities.createItemStack(Material.PAPER, "&e&lDelay chat", "&7Click here to set a cooldown on the chat."));
        inv.setItem(16, utilities.createItemStack(Material.PAPER, "&e&lStaff only", "&7Click here so only staff can typ in chat."));

        return inv;
    }
}
