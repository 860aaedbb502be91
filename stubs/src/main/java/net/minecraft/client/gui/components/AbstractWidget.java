// Stand-in for Minecraft's AbstractWidget: the base of EditBox and Button, with its place, label and narration.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    private final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean charTyped(char typed, int modifiers) { return false; }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    protected MutableComponent createNarrationMessage() { return Component.literal(message.getString()); }

    /** What the narrator reads for this widget. */
    public String narration() { return createNarrationMessage().getString(); }
}
