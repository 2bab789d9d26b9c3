/*
 * Handles /chatmanager for players only. With no arguments it prints a help block, "settype" opens
 * the chat settings inventory, and "setdelay <n>" stores a new delay through ChatType.setCooldown.
 * Each subcommand checks its own permission on top of chatmanager.use. onCommand always returns
 * true, so Bukkit never prints the command's usage text.
 */
package nl.cylabex.chatmanager.command;

import nl.cylabex.chatmanager.Main;
import nl.cylabex.chatmanager.chat.ChatType;
import nl.cylabex.chatmanager.utilities.Utilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class chatManagerCMD implements CommandExecutor {

    /**
     * Runs at construction, so this executor must be created after Main.onEnable has assigned
     * Utilities, as Main does.
     */
    Utilities utilities = Main.getInstance().getUtilities();

    String noperm = utilities.colorMSG("&cNo permissions");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders, such as the console, get no reply at all.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("chatmanager.use")) {

                if (args.length == 0) {
                    p.sendMessage(utilities.colorMSG("&7&m+-------------------+"));
                    p.sendMessage(utilities.colorMSG(" &e&lChat Manager:"));
                    p.sendMessage(utilities.colorMSG(""));
                    p.sendMessage(utilities.colorMSG("&e - /chatmanager <setType> &7To set the chat type!"));
                    p.sendMessage(utilities.colorMSG("&e - /chatmanager <setDelay> <value> &7To set the chat delay!"));
                    p.sendMessage(utilities.colorMSG("&7&m+-------------------+"));
                } else {
                    String type = args[0];

                    // Subcommands match case-insensitively, and an unrecognised subcommand
                    // produces no message.
                    if (type.equalsIgnoreCase("settype")) {

                        if (p.hasPermission("chatmanager.settype")) {
                            // Only opens the view; the mode itself changes later, in
                            // InventoryClick, when a slot is clicked.
                            p.openInventory(Main.getInstance().getChatManagerINV().getChatInventory());
                        } else {
                            p.sendMessage(noperm);
                        }

                    } else if (type.equalsIgnoreCase("setdelay")) {

                        if (p.hasPermission("chatmanager.setdelay")) {

                            // Requires exactly two arguments, so "setdelay 5 extra" gets the usage
                            // line.
                            if (args.length == 2) {

                                if (utilities.isStringInt(args[1])) {

                                    // The new value only affects countdowns started after this
                                    // point; PlayerChat copies getCooldown when a player's timer
                                    // starts.
                                    int value = Integer.parseInt(args[1]);

                                    p.sendMessage(utilities.colorMSG("&eThe chat delay is now set to &7" + value + " seconds&e!"));
                                    // Held in memory only; Main.onDisable saves it to the config.
                                    ChatType.setCooldown(value);

                                } else {
                                    p.sendMessage(utilities.colorMSG("&cThe given amount isn't a number!"));
                                }

                            } else {
                                p.sendMessage(utilities.colorMSG("&4Use: &c/chatmanager setdelay <delay>"));
                            }

                        } else {
                            p.sendMessage(noperm);
                        }
                    }
                }

            } else {
                p.sendMessage(noperm);
            }
        }
        return true;
    }
}
