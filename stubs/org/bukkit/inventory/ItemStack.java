// Bukkit stand-in
package org.bukkit.inventory;

import lombok.Data;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {

	private final Material type;
	private String name;

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
	}
}
