// Stand-in for NeoForge's ClientChatReceivedEvent: a chat message about to show; cancelling hides it.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ClientChatReceivedEvent extends Event implements ICancellableEvent {
    private final Component message;

    protected ClientChatReceivedEvent(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    public boolean isSystem() { return false; }

    public static final class System extends ClientChatReceivedEvent {
        private final boolean overlay;

        public System(Component message, boolean overlay) {
            super(message);
            this.overlay = overlay;
        }

        @Override
        public boolean isSystem() { return true; }

        public boolean isOverlay() { return overlay; }
    }
}
