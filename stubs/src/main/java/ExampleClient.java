// Example host: loads the mod as NeoForge does and plays the game client.
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.*;
import pl.galbelor.minecraft.SayaSecureInputMod;

public final class ExampleClient {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        new SayaSecureInputMod(modBus);
        List<KeyMapping> keys = modBus.post(new RegisterKeyMappingsEvent()).mappings;
        keys.forEach(key -> System.out.println("key mapping " + key.name + " on " + key.key));
        // Every nested class with the annotation is registered here, whatever dists it lists,
        // while NeoForge registers a subscriber only on the dists it names.
        for (Class<?> nested : SayaSecureInputMod.class.getDeclaredClasses()) {
            if (nested.isAnnotationPresent(EventBusSubscriber.class)) gameBus.register(nested);
        }
        Minecraft minecraft = Minecraft.getInstance();
        ClientPacketListener server = new ClientPacketListener();
        minecraft.player = "Gracz";
        minecraft.connection = server;
        String clipboard = minecraft.clipboard;
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(" ", 2);
            String arg = line.length > 1 ? line[1] : "";
            Screen screen = minecraft.screen;
            if (screen == null && List.of("type", "click", "narrate").contains(line[0])) System.out.println("no screen open");
            else switch (line[0]) {
                case "server" -> {
                    var message = new ClientChatReceivedEvent.System(Component.literal(arg), false);
                    if (!gameBus.post(message).isCanceled()) System.out.println("chat: " + arg);
                }
                case "chat" -> {
                    minecraft.setScreen(new ChatScreen(""));
                    gameBus.post(new ScreenEvent.Init.Post(minecraft.screen));
                }
                case "type" -> arg.chars().forEach(typed -> screen.charTyped((char) typed, 0));
                case "key", "ctrl" -> {
                    int code = Integer.parseInt(arg);
                    minecraft.controlDown = line[0].equals("ctrl");
                    if (screen != null) screen.keyPressed(code, 0, minecraft.controlDown ? 2 : 0);
                    else keys.stream().filter(key -> key.key == code).forEach(KeyMapping::click);
                    minecraft.controlDown = false;
                }
                case "click" -> screen.children().forEach(widget -> {
                    if (widget instanceof Button button && button.getMessage().getString().equals(arg)) button.onPress();
                });
                case "narrate" -> System.out.println("narrator: " + screen.getFocused().narration());
                case "leave" -> {
                    minecraft.player = null;
                    minecraft.connection = null;
                }
                default -> System.out.println("unknown action: " + line[0]);
            }
            // One tick is posted per input line here, not at the game's fixed twenty ticks per
            // second.
            gameBus.post(new ClientTickEvent.Post());
            GuiGraphics graphics = new GuiGraphics();
            if (minecraft.screen != null) {
                gameBus.post(new ScreenEvent.Render.Pre(minecraft.screen));
                minecraft.screen.render(graphics, 0, 0, 0);
            }
            System.out.println("frame: " + (minecraft.screen == null ? "no screen" : minecraft.screen.getClass().getSimpleName()) + " " + graphics.drawn);
            server.sent.forEach(command -> System.out.println("sent command: " + command));
            server.sent.clear();
            if (!minecraft.clipboard.equals(clipboard)) System.out.println("clipboard: " + (clipboard = minecraft.clipboard));
        }
    }
}
