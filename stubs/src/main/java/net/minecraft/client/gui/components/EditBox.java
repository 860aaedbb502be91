// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.BiFunction;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = value -> true;
    private BiFunction<String, Integer, FormattedCharSequence> formatter = (value, start) -> new FormattedCharSequence(value);
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(width, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setFilter(Predicate<String> filter) { this.filter = filter; }

    public void setHint(Component hint) { this.hint = hint; }

    public void setFormatter(BiFunction<String, Integer, FormattedCharSequence> formatter) { this.formatter = formatter; }

    public String getValue() { return value; }

    public void setValue(String next) {
        // A value that is too long is rejected here, whereas Minecraft's EditBox cuts it to the
        // maximum length.
        if (next.length() <= maxLength && filter.test(next)) value = next;
    }

    @Override
    public boolean charTyped(char typed, int modifiers) {
        setValue(value + typed);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!Screen.isCopy(keyCode) && !Screen.isCut(keyCode)) return false;
        // The whole value is copied or cut here, where Minecraft uses only the selected text.
        Minecraft.getInstance().clipboard = value;
        if (Screen.isCut(keyCode)) setValue("");
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (value.isEmpty()) {
            if (hint != null) graphics.drawString(font, hint.getString(), 0, 0, -1);
            return;
        }
        // Scrolled to the end: the slice that fits the width, with its offset in the value.
        int start = Math.max(0, value.length() - width / font.width(" "));
        graphics.drawString(font, formatter.apply(value.substring(start), start), 0, 0, -1);
    }
}
