// Stand-in for Bukkit's FileConfiguration: the values of a config.yml, in the file's order.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Non-strings throw here, unlike Bukkit.
	 */
	public String getString(String path) {
		return (String) get(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
