// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class AbstractWidget {
    protected final int width;
    private final Component message;

    /**
     * Position and height are dropped here; Minecraft's widget stores them.
     */
    AbstractWidget(int width, Component message) {
        this.width = width;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean charTyped(char typed, int modifiers) { return false; }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    protected MutableComponent createNarrationMessage() { return Component.literal(message.getString()); }

    public String narration() { return createNarrationMessage().getString(); }
}
