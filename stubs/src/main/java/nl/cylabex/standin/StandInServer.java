// Stand-in for a Bukkit 1.12.2 server, see README: it loads one plugin and plays its players, events and ticks.
// As a console it loads the plugin jar given as argument, then runs one action a line from standard input.
package nl.cylabex.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
    private static StandInServer current;

    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private File dataFolder;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        StandInServer server = load(new File(args[0]).toURI().toURL(), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) {
                try {
                    run(server, line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    System.out.println("Error: " + e);
                }
            }
        }
        server.stop();
    }

    private static void run(StandInServer server, String[] words) {
        String action = words[0];
        if (action.equals("join") && words.length > 1) {
            server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if (action.equals("wait") && words.length == 2) {
            server.runSeconds(Integer.parseInt(words[1]));
        } else if (!Arrays.asList("chat", "cmd", "click").contains(action) || words.length < 3) {
            System.out.println("Unknown action: " + String.join(" ", words));
        } else if (!server.players.containsKey(words[1])) {
            System.out.println("Unknown player: " + words[1]);
        } else {
            OnlinePlayer player = server.players.get(words[1]);
            if (action.equals("chat")) {
                server.chat(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
            } else if (action.equals("cmd")) {
                if (!server.command(player, words[2], Arrays.copyOfRange(words, 3, words.length))) {
                    System.out.println("Unknown command: " + words[2]);
                }
            } else if (player.open == null) {
                System.out.println(player.getName() + " has no inventory open");
            } else {
                System.out.println("click cancelled: " + server.click(player, Integer.parseInt(words[2])));
                show(player, player.open);
            }
        }
    }

    public static StandInServer get() {
        return current;
    }

    public static StandInServer load(URL pluginJar, File pluginsFolder) throws Exception {
        current = new StandInServer();
        // The plugin's own classes come from its jar first, so each load starts with fresh statics, as on a server.
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar}, StandInServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        current.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            // Only command names are read; Bukkit also registers each alias listed in plugin.yml.
            current.commands.put(name.toString().toLowerCase(), new PluginCommand());
        }
        current.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        current.plugin.onEnable();
        return current;
    }

    public OnlinePlayer join(String name, String... permissions) {
        OnlinePlayer player = new OnlinePlayer(name, permissions);
        players.put(name, player);
        return player;
    }

    public Collection<OnlinePlayer> getOnlinePlayers() {
        return players.values();
    }

    public boolean chat(OnlinePlayer player, String message) {
        // The event fires synchronously on the caller's thread, while Bukkit fires player chat
        // asynchronously.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        fire(event);
        if (!event.isCancelled()) {
            for (OnlinePlayer all : players.values()) {
                all.sendMessage("<" + player.getName() + "> " + message);
            }
        }
        return !event.isCancelled();
    }

    public boolean command(OnlinePlayer player, String label, String... args) {
        PluginCommand command = getCommand(label);
        if (command == null) {
            return false;
        }
        // The return value is dropped and no permission or usage from plugin.yml applies; Bukkit
        // sends the usage text when onCommand returns false.
        command.getExecutor().onCommand(player, command, label, args);
        return true;
    }

    public boolean click(OnlinePlayer player, int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.open, rawSlot);
        fire(event);
        return event.isCancelled();
    }

    public void runSeconds(int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.next <= tick) {
                    task.next = tick + task.period;
                    task.runnable.run();
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    public Task schedule(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, tick + delay, period);
        tasks.add(task);
        return task;
    }

    public void stop() {
        // Only onDisable runs; when disabling a plugin, Bukkit also cancels its tasks and
        // unregisters its listeners.
        plugin.onDisable();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, and they are called in registration order; Bukkit also
        // takes non-public handlers and orders calls by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    private void fire(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    // A failing handler aborts the event and skips later handlers; Bukkit logs the
                    // failure and goes on.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }

    public static void show(OnlinePlayer player, Inventory inventory) {
        Chest chest = (Chest) inventory;
        System.out.println("[" + player.getName() + "] inventory " + chest.name);
        for (int slot = 0; slot < chest.items.length; slot++) {
            if (chest.items[slot] != null) {
                ItemMeta meta = chest.items[slot].getItemMeta();
                System.out.println("  " + slot + ": " + meta.getDisplayName() + " " + meta.getLore());
            }
        }
    }

    public static class OnlinePlayer implements Player {
        private final String name;
        private final Set<String> permissions = new HashSet<>();
        public final List<String> messages = new ArrayList<>();
        public Inventory open;

        OnlinePlayer(String name, String... permissions) {
            this.name = name;
            for (String permission : permissions) {
                this.permissions.add(permission.toLowerCase());
            }
        }

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[" + name + "] " + message);
        }

        public String getName() {
            return name;
        }

        public boolean hasPermission(String name) {
            // Only names given at join count, and nobody is an operator, although in Bukkit
            // operators hold permissions that are not registered.
            return permissions.contains(name.toLowerCase());
        }

        public InventoryView openInventory(Inventory inventory) {
            open = inventory;
            show(this, inventory);
            return new InventoryView() {
            };
        }
    }

    public static class Chest implements Inventory {
        private final String name;
        private final ItemStack[] items;

        public Chest(int size, String name) {
            this.name = name;
            items = new ItemStack[size];
        }

        public String getName() {
            return name;
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }
    }

    public static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    }

    public static class Task implements BukkitTask {
        private final Runnable runnable;
        private final long period;
        private long next;
        private boolean cancelled;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
