// Stand-in for Minecraft's ChatScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's chat screen, the title is a fixed literal and init adds no command
 * suggestions.
 */
public class ChatScreen extends Screen {
    private final String initial;

    public ChatScreen(String initial) {
        super(Component.literal("Czat"));
        this.initial = initial;
    }

    @Override
    protected void init() {
        EditBox input = addRenderableWidget(new EditBox(font, 4, height - 12, width - 4, 12, Component.literal("Czat")));
        input.setMaxLength(256);
        input.setValue(initial);
        setInitialFocus(input);
    }
}
