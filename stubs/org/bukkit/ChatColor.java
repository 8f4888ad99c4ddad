// Bukkit stand-in
package org.bukkit;

public class ChatColor {

	/**
	 * Keeps the code letter's case, where Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)\\" + altColorChar + "([0-9a-fk-or])", "\u00a7$1");
	}
}
