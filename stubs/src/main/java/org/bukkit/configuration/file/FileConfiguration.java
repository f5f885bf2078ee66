// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{

	public Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * A dotted path is one flat key here; Bukkit nests sections.
	 */
	public void set(String path, Object value){ values.put(path, value); }

	public String getString(String path){ return values.get(path) == null ? null : values.get(path).toString(); }

	public double getDouble(String path){ return values.get(path) instanceof Number ? ((Number) values.get(path)).doubleValue() : 0; }

	public void save(File file) throws IOException{
		file.getParentFile().mkdirs();
		try(Writer w = Files.newBufferedWriter(file.toPath())){
			new Yaml().dump(values, w);
		}
	}
}
