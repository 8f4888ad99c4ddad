// CraftBukkit v1_8_R1 stand-in
package org.bukkit.craftbukkit.v1_8_R1.event;

import net.minecraft.server.v1_8_R1.Container;
import net.minecraft.server.v1_8_R1.EntityPlayer;

public class CraftEventFactory {

	/**
	 * Fires no event, never cancels.
	 */
	public static Container callInventoryOpenEvent(EntityPlayer player, Container container) {
		return container;
	}
}
