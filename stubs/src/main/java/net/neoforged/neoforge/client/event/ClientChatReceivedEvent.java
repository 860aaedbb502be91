// Stand-in for NeoForge's ClientChatReceivedEvent: a chat message about to show; cancelling hides it.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;

public abstract class ClientChatReceivedEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    private final Component message;

    ClientChatReceivedEvent(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    public abstract boolean isSystem();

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
