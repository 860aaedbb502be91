// Stand-in for NeoForge's ScreenEvent: posted when a screen is set up and before it is drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static final class Init {
        public static final class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }
        }
    }

    public static final class Render {
        public static final class Pre extends ScreenEvent {
            public Pre(Screen screen) { super(screen); }
        }
    }
}
