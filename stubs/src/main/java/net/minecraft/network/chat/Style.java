// Stand-in for Minecraft's text Style: only the plain one.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style();
}
