// Stand-in for Minecraft's FormattedCharSequence: the text that a widget draws.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    public static FormattedCharSequence forward(String text, net.minecraft.network.chat.Style style) { return new FormattedCharSequence(text); }
}
