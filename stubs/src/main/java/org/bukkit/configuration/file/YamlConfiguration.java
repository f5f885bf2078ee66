// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration cfg = new YamlConfiguration();
		try(Reader r = Files.newBufferedReader(file.toPath())){
			Map<String, Object> loaded = new Yaml().load(r);
			if(loaded != null){
				cfg.values.putAll(loaded);
			}
		}catch(IOException e){
			// A missing file loads as an empty configuration.
		}
		return cfg;
	}
}
