/*
 * Stateless helpers that translate &-prefixed colour codes, apply that translation to an item's
 * name and single lore line, push blank lines to every online player, and test whether text parses
 * as an int.
 */
package nl.cylabex.chatmanager.utilities;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utilities {

    public String colorMSG(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public ItemStack createItemStack(Material material, String name, String lore){
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(colorMSG(name));
        meta.setLore(Collections.singletonList(colorMSG(lore)));
        item.setItemMeta(meta);
        return item;
    }

    public void clearChat(){
        // A client keeps the last 100 lines.
        for(Player all : Bukkit.getOnlinePlayers()){
            for(int i = 0; i < 100; i++){
                all.sendMessage("");
            }
        }
    }

    public boolean isStringInt(String string){
        try{
            // Accepts an optional sign and decimal digits within int range; "2147483648", "2.5"
            // and null all give false because parseInt throws NumberFormatException for each.
            Integer.parseInt(string);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }
}
