// NMS v1_8_R1 stand-in
package net.minecraft.server.v1_8_R1;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

public class EntityPlayer {

	public EntityPlayer inventory = this;
	public EntityPlayer playerConnection = this;
	public Object world;
	public Container activeContainer;
	@Getter
	public ItemStack itemInHand;
	public String name;
	private int containerCounter;

	public int nextContainerCounter() {
		return ++containerCounter;
	}

	/**
	 * Sends nothing here, unlike the real connection, which transmits the packet.
	 */
	public void sendPacket(PacketPlayOutOpenWindow packet) {
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
