// CraftBukkit v1_8_R1 stand-in
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.UUID;

import lombok.Getter;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CraftPlayer extends EntityPlayer implements Player {

	@Getter
	private UUID uniqueId = UUID.randomUUID();
	public boolean op;

	public EntityPlayer getHandle() {
		return this;
	}

	/**
	 * True for any permission exactly when op is set, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void closeInventory() {
		if (activeContainer != null) {
			Bukkit.getServer().callEvent(new InventoryCloseEvent(this, activeContainer));
			activeContainer = null;
		}
	}
}
