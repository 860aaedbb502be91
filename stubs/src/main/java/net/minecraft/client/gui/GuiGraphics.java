// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.FormattedCharSequence;

public final class GuiGraphics {
    /**
     * Only records text, and fill draws nothing, unlike Minecraft's renderer.
     */
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void drawString(Font font, String text, int x, int y, int color) { drawn.add(text); }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color) { drawn.add(text.text()); }

    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawn.add(text); }
}
