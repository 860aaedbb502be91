// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    /**
     * Style is ignored here.
     */
    public static FormattedCharSequence forward(String text, net.minecraft.network.chat.Style style) { return new FormattedCharSequence(text); }
}
