/*
 * Drives SayaSecureInputMod through the same buses and stub client a host would use. load builds
 * the mod on its own bus, collects the key mappings it registers, and puts ClientEvents on the
 * game bus. All tests share that bus and the one Minecraft instance, so joinWorld clears the
 * screen and connection and ticks once before restoring a player and a fresh recording connection.
 * Each job is played as input: system chat, ticks, F8 clicks, typed characters, key codes and
 * button labels. Results are read from the texts a render records, the commands the connection
 * keeps, or the clipboard, and the last four tests call the SayaAuthRules functions directly.
 */
package pl.galbelor.minecraft;

import static org.junit.jupiter.api.Assertions.*;
import static pl.galbelor.minecraft.SayaAuthRules.*;

import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.*;
import org.junit.jupiter.api.*;

/** Each job as the host drives it, on real buses; then the rules that the jobs rest on. */
final class SayaSecureInputModTest {
    private static final IEventBus GAME = BusBuilder.builder().build();
    private static final Minecraft MC = Minecraft.getInstance();
    private static List<KeyMapping> keys;
    /**
     * Replaced in every joinWorld, so sent holds only the current test's commands.
     */
    private ClientPacketListener server;

    @BeforeAll
    static void load() {
        IEventBus modBus = BusBuilder.builder().build();
        new SayaSecureInputMod(modBus);
        // post gives back the event it was handed, so mappings is whatever the mod's listeners
        // registered on modBus.
        keys = modBus.post(new RegisterKeyMappingsEvent()).mappings;
        GAME.register(SayaSecureInputMod.ClientEvents.class);
    }

    @BeforeEach
    void joinWorld() {
        MC.setScreen(null);
        MC.connection = null;
        tick(); // Out of a world, so a prompt left by another test is dropped.
        MC.player = "Gracz";
        MC.connection = server = new ClientPacketListener();
    }

    @Test
    void loadRegistersF8AndClientListeners() throws Exception {
        assertEquals(1, keys.size());
        assertEquals("key.sayasecureinput.open", keys.get(0).name);
        assertEquals(297, keys.get(0).key);
        assertArrayEquals(new Dist[] {Dist.CLIENT}, SayaSecureInputMod.ClientEvents.class.getAnnotation(EventBusSubscriber.class).value());
        // The language file is read from the test classpath; if it is missing, the stream is null
        // and readAllBytes throws here.
        String lang = new String(getClass().getResourceAsStream("/assets/sayasecureinput/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("key.sayasecureinput.open") && lang.contains("key.categories.sayasecureinput"));
    }

    @Test
    void chatBoxMasksOnInitAndOnRender() {
        MC.setScreen(new ChatScreen(""));
        GAME.post(new ScreenEvent.Init.Post(MC.screen));
        // Typing fills the chat box one character at a time; only the arguments after /login are
        // masked, one dot per character, with the space kept.
        type("/login abc 12");
        assertEquals(List.of("/login ••• ••"), frame());
        // This chat box gets only Render.Pre, so the test expects masking to be applied on render
        // as well, and the short /l form to count as an auth command.
        MC.setScreen(new ChatScreen("/l abc"));
        GAME.post(new ScreenEvent.Render.Pre(MC.screen));
        assertEquals(List.of("/l •••"), frame());
    }

    @Test
    void loginPromptIsHiddenOpensOnTickWaitsAndIsDroppedOutOfWorld() {
        MC.setScreen(new ChatScreen(""));
        assertFalse(serverSays("Hello"));
        // Cancelling hides the prompt from chat, but the dialog waits for the next tick, so the
        // chat screen stays open in between.
        assertTrue(serverSays("Please use /login <password> to authenticate"));
        assertInstanceOf(ChatScreen.class, MC.screen);
        tick();
        assertInstanceOf(SayaPasswordScreen.class, MC.screen);
        // With another screen open the tick leaves it in place, yet the request is kept and opens
        // the dialog once no screen is shown.
        MC.setScreen(new Screen(Component.literal("Opcje")) {});
        serverSays("Use /login to authenticate");
        tick();
        assertFalse(MC.screen instanceof SayaPasswordScreen);
        MC.setScreen(null);
        tick();
        assertInstanceOf(SayaPasswordScreen.class, MC.screen);
        MC.setScreen(null);
        serverSays("Use /login to authenticate");
        // A tick with no player drops the pending request, so the tick after the player returns
        // opens nothing.
        MC.player = null;
        tick();
        MC.player = "Gracz";
        tick();
        assertNull(MC.screen);
    }

    @Test
    void f8PressesOpenOneDialog() {
        // Two presses before one tick open a single dialog, and the empty screen after the next
        // tick shows no second press was left to reopen it.
        keys.get(0).click();
        keys.get(0).click();
        tick();
        assertInstanceOf(SayaPasswordScreen.class, MC.screen);
        MC.setScreen(null);
        tick();
        assertNull(MC.screen);
    }

    @Test
    void loginChecksPasswordAndConnectionThenSendsCommandAndWipesField() {
        EditBox field = openDialog();
        assertEquals(List.of("GREEN BURROW", "Bezpieczne logowanie", "Hasło", "Zaloguj", "Nowe konto", "Anuluj"), frame());
        type("abc");
        // Three characters are too few, so the error shows and the text stays; typing d then makes
        // it abcd.
        key(257);
        assertTrue(frame().contains("Hasło musi mieć od 4 do 32 znaków"));
        type("d");
        // A valid password with no connection gives the connection error instead of sending.
        MC.connection = null;
        click("Zaloguj");
        assertTrue(frame().contains("Brak połączenia z serwerem"));
        MC.connection = server;
        // The field is expected to refuse the space, so it holds abcdef; key 335 submits as 257
        // does, and the command goes out without a leading slash.
        type("e f");
        key(335);
        assertEquals(List.of("login abcdef"), server.sent);
        assertEquals("", field.getValue());
        assertNull(MC.screen);
    }

    @Test
    void registerNeedsEqualPasswords() {
        EditBox login = openDialog();
        type("abcd");
        // Switching to the register form empties the typed password.
        click("Nowe konto");
        assertEquals("", login.getValue());
        click("Mam już konto");
        assertTrue(frame().contains("Bezpieczne logowanie"));
        click("Nowe konto");
        assertTrue(frame().containsAll(List.of("Bezpieczna rejestracja", "Powtórz hasło:", "Zarejestruj", "Mam już konto")));
        type("abcd");
        // Key 258 moves focus to the second field, so abce lands in the repeat box and the
        // mismatch error shows.
        key(258);
        type("abce");
        key(257);
        assertTrue(frame().contains("Podane hasła różnią się"));
        ((EditBox) MC.screen.getFocused()).setValue("abcd");
        key(257);
        assertEquals(List.of("register abcd"), server.sent);
    }

    @Test
    void cancelClosesAndWipes() {
        EditBox field = openDialog();
        assertFalse(MC.screen.isPauseScreen());
        type("abcd");
        click("Anuluj");
        assertNull(MC.screen);
        assertEquals("", field.getValue());
    }

    @Test
    void passwordFieldKeepsClipboardAndNarrationSecret() {
        MC.clipboard = "";
        openDialog();
        type("abcd");
        assertEquals("Pole hasła, wpisane znaki są ukryte", MC.screen.getFocused().narration());
        // The stub's isCopy and isCut read controlDown rather than the modifiers argument, which
        // is why key passes 0 and control is held through this flag.
        MC.controlDown = true;
        key(67);
        key(88);
        assertEquals("", MC.clipboard);
        // Copying from a chat box still works, so the empty clipboard above comes from the
        // password field and not from copying failing everywhere.
        MC.setScreen(new ChatScreen("hej"));
        key(67);
        MC.controlDown = false;
        assertEquals("hej", MC.clipboard);
    }

    @Test
    void redactMasksOnlyTheSecretOfAnAuthCommand() {
        // Arguments are the whole value, the visible slice and the slice's offset in the value.
        assertEquals("/login ••• ••", redact("/login abc 12", "/login abc 12", 0));
        assertEquals("  /REG ••", redact("  /REG ab", "  /REG ab", 0));
        // In /login abc the secret starts at index 7; a slice from offset 5 reads n abc, so its
        // characters 2 to 4 become dots.
        assertEquals("n •••", redact("/login abc", "n abc", 5));
        // A command with no secret, a non-auth command and text without the slash come back
        // unchanged.
        assertEquals("/login", redact("/login", "/login", 0));
        assertEquals("/me waves", redact("/me waves", "/me waves", 0));
        assertEquals("login abc", redact("login abc", "login abc", 0));
    }

    @Test
    void promptNeedsBothPhrasesInAPlainSystemMessage() {
        String prompt = "Please USE /LOGIN to Authenticate";
        // Both /login and authenticate must appear, in any case; a false second flag, a true third
        // flag or null text gives false.
        assertTrue(shouldPrompt(prompt, true, false));
        assertFalse(shouldPrompt("Please use /login", true, false));
        assertFalse(shouldPrompt("Please authenticate", true, false));
        assertFalse(shouldPrompt(prompt, false, false));
        assertFalse(shouldPrompt(prompt, true, true));
        assertFalse(shouldPrompt(null, true, false));
    }

    @Test
    void passwordHas4To32CharactersAndNoWhitespace() {
        // Lengths 4 and 32 are both accepted; a tab inside or null is refused.
        assertFalse(validPassword("abc"));
        assertTrue(validPassword("abcd"));
        assertTrue(validPassword("a".repeat(32)));
        assertFalse(validPassword("a".repeat(33)));
        assertFalse(validPassword("abc\tdef"));
        assertFalse(validPassword(null));
    }
    private static void tick() { GAME.post(new ClientTickEvent.Post()); }

    private static boolean serverSays(String text) {
        // True means the message was cancelled and so kept out of chat.
        return GAME.post(new ClientChatReceivedEvent.System(Component.literal(text), false)).isCanceled();
    }

    private static EditBox openDialog() {
        keys.get(0).click();
        tick();
        // The dialog is expected to focus its first password field, which is returned so a test
        // can check it is wiped.
        return (EditBox) MC.screen.getFocused();
    }

    private static void type(String text) { text.chars().forEach(typed -> MC.screen.charTyped((char) typed, 0)); }

    private static void key(int code) { MC.screen.keyPressed(code, 0, 0); }

    private static void click(String label) {
        // Every button whose label matches is pressed; an unknown label presses nothing, so a typo
        // fails only at a later assert.
        MC.screen.children().forEach(widget -> {
            if (widget instanceof Button button && button.getMessage().getString().equals(label)) button.onPress();
        });
    }

    private static List<String> frame() {
        // A fresh GuiGraphics each call, and the stub Screen clears it before drawing, so the list
        // holds one frame's texts in draw order.
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }
}
