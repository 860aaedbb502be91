/*
 * NeoForge client mod that hides auth command arguments in the chat box and opens the password
 * screen. A formatter is attached once to each chat screen's input box and masks the text through
 * SayaAuthRules.redact. The chat listener hides server login prompts and sets loginPromptPending.
 * The tick handler reads that flag, or a key press, and opens SayaPasswordScreen. Leaving the
 * world or server clears the flag.
 */
package pl.galbelor.minecraft;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@Mod(SayaSecureInputMod.MOD_ID)
public final class SayaSecureInputMod {
    public static final String MOD_ID = "sayasecureinput";

    private static final Set<String> COMMANDS = Set.of(
            "login", "l", "register", "reg", "online", "changepassword",
            "changepass", "setpassword", "password", "unregister"
    );
    /**
     * Keys are held weakly, so boxes from closed chat screens can be freed. Membership stops the
     * formatter being installed twice.
     */
    private static final Set<EditBox> MASKED =
            Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Defaults to GLFW key 297 (F8).
     */
    private static final KeyMapping OPEN_LOGIN = new KeyMapping(
            "key.sayasecureinput.open",
            InputConstants.Type.KEYSYM,
            297,
            "key.categories.sayasecureinput"
    );
    /**
     * Set by the chat listener and cleared by the tick handler.
     */
    private static volatile boolean loginPromptPending = false;

    public SayaSecureInputMod(IEventBus modBus) {
        // Key mappings register on the mod bus; game events go through ClientEvents.
        modBus.addListener(SayaSecureInputMod::registerKeys);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_LOGIN);
    }

    public static String redact(String message, String displayed, int startChar) {
        return SayaAuthRules.redact(message, displayed, startChar);
    }

    public static boolean shouldOpenSecureLogin(String message, boolean system, boolean overlay) {
        return SayaAuthRules.shouldPrompt(message, system, overlay);
    }

    private static void install(Screen screen) {
        if (!(screen instanceof ChatScreen)) return;
        EditBox box = null;
        // Takes the first EditBox child as the chat input.
        for (var child : screen.children()) {
            if (child instanceof EditBox editBox) {
                box = editBox;
                break;
            }
        }
        if (box == null || MASKED.contains(box)) return;
        EditBox target = box;
        // Passes the box's full value so redact can find the command even when only a slice is
        // shown; "/l secret" shows as "/l ••••••".
        target.setFormatter((displayed, startChar) -> FormattedCharSequence.forward(
                redact(target.getValue(), displayed, startChar), Style.EMPTY));
        MASKED.add(target);
    }

    @EventBusSubscriber(modid = SayaSecureInputMod.MOD_ID, value = Dist.CLIENT)
    public static final class ClientEvents {
        @SubscribeEvent
        public static void onInit(ScreenEvent.Init.Post event) {
            install(event.getScreen());
        }

        @SubscribeEvent
        public static void beforeRender(ScreenEvent.Render.Pre event) {
            // Repeats the check on every frame; the MASKED lookup makes repeats cheap.
            install(event.getScreen());
        }

        @SubscribeEvent
        public static void onChatMessage(ClientChatReceivedEvent.System event) {
            if (shouldOpenSecureLogin(
                    event.getMessage().getString(),
                    event.isSystem(),
                    event.isOverlay()
            )) {
                // Cancelling hides the prompt from chat; the screen opens on the next tick, not
                // inside this handler.
                loginPromptPending = true;
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onTick(ClientTickEvent.Post event) {
            Minecraft minecraft = Minecraft.getInstance();
            // Outside a world a queued prompt is dropped, so it can't open later on another
            // server.
            if (minecraft.player == null || minecraft.getConnection() == null) {
                loginPromptPending = false;
                return;
            }
            boolean manuallyRequested = false;
            // Drains all queued presses so several presses open just one screen.
            while (OPEN_LOGIN.consumeClick()) {
                manuallyRequested = true;
            }
            if (manuallyRequested) {
                // A manual request wins and also settles any pending prompt.
                minecraft.setScreen(new SayaPasswordScreen());
                loginPromptPending = false;
                return;
            }
            if (loginPromptPending
                    && (minecraft.screen == null || minecraft.screen instanceof ChatScreen)) {
                loginPromptPending = false;
                minecraft.setScreen(new SayaPasswordScreen());
            }
        }
    }
}
