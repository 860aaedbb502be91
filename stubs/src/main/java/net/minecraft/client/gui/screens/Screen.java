// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    protected int width;
    protected int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() { return widgets; }

    protected void setInitialFocus(AbstractWidget widget) { focused = widget; }

    public AbstractWidget getFocused() { return focused; }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Focus here only steps forward, wrapping round; Minecraft can also step back.
        if (keyCode == 256) onClose();
        else if (keyCode == 258) focused = widgets.get((widgets.indexOf(focused) + 1) % widgets.size());
        else return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
        return true;
    }

    public boolean charTyped(char typed, int modifiers) { return focused != null && focused.charTyped(typed, modifiers); }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {}

    public boolean isPauseScreen() { return true; }

    /**
     * Clears recorded text here instead of drawing a background.
     */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawn.clear(); }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        for (AbstractWidget widget : widgets) widget.render(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Only control is checked here; Minecraft also needs shift and alt up.
     */
    public static boolean isCopy(int keyCode) { return keyCode == 67 && Minecraft.getInstance().controlDown; }

    public static boolean isCut(int keyCode) { return keyCode == 88 && Minecraft.getInstance().controlDown; }
}
