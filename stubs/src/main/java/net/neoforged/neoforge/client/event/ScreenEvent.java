// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
    private final Screen screen;

    ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public interface Init {
        final class Post extends ScreenEvent {
            public Post(Screen screen) { super(screen); }
        }
    }

    public interface Render {
        /**
         * Only the screen here; NeoForge's adds graphics and cancelling.
         */
        final class Pre extends ScreenEvent {
            public Pre(Screen screen) { super(screen); }
        }
    }
}
