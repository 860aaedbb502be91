// Stand-in for NeoForge's ClientChatReceivedEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;

public abstract class ClientChatReceivedEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    public static final class System extends ClientChatReceivedEvent {
        /**
         * Final here; NeoForge's event lets listeners replace the message.
         */
        private final Component message;
        private final boolean overlay;

        public System(Component message, boolean overlay) {
            this.message = message;
            this.overlay = overlay;
        }

        public Component getMessage() { return message; }

        public boolean isSystem() { return true; }

        public boolean isOverlay() { return overlay; }
    }
}
