/*
 * Turns clicks in the chat settings inventory into chat mode changes. The inventory is recognised
 * by its colored title, and the raw slot picks the action: 10 clears chat, 12 toggles between
 * ENABLED and DISABLED, 14 sets DELAYED, and 16 sets STAFFONLY. Each action has its own permission
 * and is announced to every online player. The item in slot 12 is rewritten to show what the next
 * click would do. PlayerChat reads the new mode on the next message.
 */
package nl.cylabex.chatmanager.event;

import nl.cylabex.chatmanager.Main;
import nl.cylabex.chatmanager.chat.ChatType;
import nl.cylabex.chatmanager.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClick implements Listener {

    Utilities utilities = Main.getInstance().getUtilities();

    String noperm = utilities.colorMSG("&cNo permissions");

    @EventHandler
    public void on(InventoryClickEvent e){
        // Assumes that whoever clicked is a Player.
        Player p = ((Player) e.getWhoClicked());

        // The title is compared after color codes are translated, so the settings inventory must
        // be created with this exact title, ignoring case.
        if(e.getInventory().getName().equalsIgnoreCase(utilities.colorMSG("&eChat settings:"))){
            // Cancelled before any slot check, so every click in this view, including clicks in
            // the player's own inventory, moves no items.
            e.setCancelled(true);
            // Raw slot numbers start in the top inventory, so 10 to 16 point there; clicks in the
            // player's own inventory get higher numbers and trigger nothing.
            if(e.getRawSlot() == 10){
                if(p.hasPermission("chatmanager.settype.clearchat")){
                    utilities.clearChat();
                    for(Player all : Bukkit.getOnlinePlayers()){
                        all.sendMessage(utilities.colorMSG("&7" + p.getName() + " &eCleared the chat!"));
                    }
                }else{
                    p.sendMessage(noperm);
                }
            }else if(e.getRawSlot() == 12){
                Inventory inv = e.getInventory();
                if(p.hasPermission("chatmanager.settype.switchOnOff")){
                    // From ENABLED the chat goes to DISABLED, and the item now offers "Enable
                    // chat", so the next click turns it back on.
                    if(ChatType.getChatType().equals(ChatType.ENABLED)){
                        inv.setItem(12,
                                utilities.createItemStack(Material.PAPER,
                                        "&e&lEnable chat",
                                        "&7Click here to enable the chat!."));
                        ChatType.setChatType(ChatType.DISABLED);
                        for(Player all : Bukkit.getOnlinePlayers()){
                            all.sendMessage(utilities.colorMSG("&7" + p.getName() + " &eTurned the chat OFF!"));
                        }
                    }else if(ChatType.getChatType().equals(ChatType.DISABLED)){
                        inv.setItem(12,
                                utilities.createItemStack(Material.PAPER,
                                        "&e&lDisable chat",
                                        "&7Click here to disable the chat."));
                        ChatType.setChatType(ChatType.ENABLED);
                        for(Player all : Bukkit.getOnlinePlayers()){
                            all.sendMessage(utilities.colorMSG("&7" + p.getName() + " &eTurned the chat ON!"));
                        }
                    }else{
                        // From DELAYED or STAFFONLY a click on slot 12 goes to ENABLED, so this
                        // toggle is also the way out of those modes.
                        inv.setItem(12,
                                utilities.createItemStack(Material.PAPER,
                                        "&e&lDisable chat",
                                        "&7Click here to disable the chat."));
                        ChatType.setChatType(ChatType.ENABLED);
                        for(Player all : Bukkit.getOnlinePlayers()){
                            all.sendMessage(utilities.colorMSG("&7" + p.getName() + " &eTurned the chat ON!"));
                        }
                    }
                }else{
                    p.sendMessage(noperm);
                }
            }else if(e.getRawSlot() == 14){
                Inventory inv = e.getInventory();
                if(p.hasPermission("chatmanager.settype.delay")){
                    // Slot 12 shows "Enable chat" because the mode is no longer ENABLED; a later
                    // click there reaches the fallback branch and restores ENABLED.
                    inv.setItem(12,
                            utilities.createItemStack(Material.PAPER,
                                    "&e&lEnable chat",
                                    "&7Click here to enable the chat!."));
                    // A player who has no countdown running gets one message through before the
                    // delay applies.
                    ChatType.setChatType(ChatType.DELAYED);

                    for(Player all : Bukkit.getOnlinePlayers()){
                        all.sendMessage(utilities.colorMSG("&7" + p.getName() + " &eSet the chat type to delayed!"));
                    }
                }else{
                    p.sendMessage(noperm);
                }
            }else if(e.getRawSlot() == 16){
                Inventory inv = e.getInventory();
                if(p.hasPermission("chatmanager.settype.staffonly")){
                    inv.setItem(12,
                            utilities.createItemStack(Material.PAPER,
                                    "&e&lEnable chat",
                                    "&7Click here to enable the chat!."));
                    ChatType.setChatType(ChatType.STAFFONLY);

                    for(Player all : Bukkit.getOnlinePlayers()){
                        all.sendMessage(utilities.colorMSG("&eThe chat is now only available for staff!"));
                    }
                }else{
                    p.sendMessage(noperm);
                }
            }
        }
    }

}
