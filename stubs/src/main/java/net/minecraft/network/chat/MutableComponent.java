// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

/**
 * Holds only plain text, with no style or siblings, unlike Minecraft's.
 */
public final class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    @Override
    public String getString() { return text; }
}
