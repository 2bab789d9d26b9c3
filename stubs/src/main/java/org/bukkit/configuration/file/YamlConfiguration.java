// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, Object> values = new Yaml().load(in);
            if (values != null) {
                config.root.putAll(values);
            }
        } catch (FileNotFoundException e) {
            // A missing file gives an empty configuration.
        } catch (IOException e) {
            // Bukkit logs read and parse failures and returns the configuration; this stub throws.
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
