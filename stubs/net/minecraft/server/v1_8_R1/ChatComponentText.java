// NMS v1_8_R1 stand-in
package net.minecraft.server.v1_8_R1;

public class ChatComponentText {

	public ChatComponentText(String text) {
	}
}
