/*
 * Filters chat according to the current ChatType. DISABLED cancels every message, and STAFFONLY
 * cancels messages from players without the staff permission. DELAYED lets one message through,
 * then blocks more until that player's countdown ends. ENABLED lets everything through. The two
 * static maps, created in Main.onEnable, hold each player's remaining seconds and the timer
 * counting them down.
 */
package nl.cylabex.chatmanager.event;

import java.util.concurrent.ConcurrentHashMap;

import nl.cylabex.chatmanager.Main;
import nl.cylabex.chatmanager.chat.ChatType;
import nl.cylabex.chatmanager.utilities.Utilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerChat implements Listener {

    Utilities utilities = Main.getInstance().getUtilities();

    // VARIABLES

    public static ConcurrentHashMap<Player,Integer> cooldownTime;
    public static ConcurrentHashMap<Player, BukkitRunnable> cooldownTask;

    @EventHandler
    public void on(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();

        if(ChatType.getChatType().equals(ChatType.DISABLED)){

            e.setCancelled(true);
            p.sendMessage(utilities.colorMSG("&cThe chat is currently disabled!"));

        }else if(ChatType.getChatType().equals(ChatType.DELAYED)){

            // Players with the bypass permission still start a countdown on their first message;
            // their later messages pass through the permission check below.
            if(!cooldownTime.containsKey(p)){

                cooldownTime.put(p,ChatType.getCooldown());
                // The task is stored before it is scheduled because run() removes it. With a delay
                // of 5 the count goes 5, 4, …, 0 once a second, and the entry is removed at 0; a
                // delay of 0 still blocks for one second, since 0 becomes -1 on the first tick.
                cooldownTask.put(p,new BukkitRunnable() {
                    @Override
                    public void run() {
                        cooldownTime.put(p,cooldownTime.get(p) - 1);
                        if(cooldownTime.get(p) <= 0){
                            cooldownTime.remove(p);
                            cooldownTask.remove(p);
                            cancel();
                        }
                    }
                });
                // runTaskTimer runs run() on the main server thread every 20 ticks, about one
                // second, while this handler runs on the async chat thread.
                cooldownTask.get(p).runTaskTimer(Main.getInstance(),20,20);

            }else{
                if(!p.hasPermission("staffpanel.chat.bypassdelay")){
                    e.setCancelled(true);
                    // The count shown is the number of whole seconds left in cooldownTime.
                    p.sendMessage(utilities.colorMSG("&cYou must wait another &7" + cooldownTime.get(p) + " seconds &cto typ!"));
                }

            }

        }else if(ChatType.getChatType().equals(ChatType.STAFFONLY)){
            if(!p.hasPermission("staffpanel.chat.staffchat")){
                e.setCancelled(true);
                p.sendMessage(utilities.colorMSG("&cThe chat is currently only availebale for staff!"));
            }

        }
    }

}
