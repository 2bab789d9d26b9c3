/*
 * Loads config.yml from the plugin's data folder on first use and keeps that one configuration in
 * static fields shared by all callers. Saving calls the getter first, so the file field is set
 * before writing, and a write failure is only printed, not passed on.
 */
package nl.cylabex.chatmanager.data;

import java.io.File;
import java.io.IOException;

import nl.cylabex.chatmanager.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private static File customConfigFile;
    private static FileConfiguration customConfig;

    public static FileConfiguration getCustomConfig(){
        if(customConfig == null){
            customConfigFile = new File(Main.getInstance().getDataFolder(), "config.yml");
            customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
        }
        return customConfig;
    }

    public static void saveCustomConfig(){
        try{
            getCustomConfig().save(customConfigFile);
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}
