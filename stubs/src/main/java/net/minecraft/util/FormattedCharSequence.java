// Stand-in for Minecraft's FormattedCharSequence: the text that a widget draws.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public record FormattedCharSequence(String text) {
    public static FormattedCharSequence forward(String text, Style style) { return new FormattedCharSequence(text); }
}
