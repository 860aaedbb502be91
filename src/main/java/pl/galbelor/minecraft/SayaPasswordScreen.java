/*
 * Shows a login or registration panel whose fields draw one bullet per character, then sends the
 * password to the server as a login or register command. submit validates input and sets status on
 * failure. On success it clears the fields, closes the screen and sends the command. The fields
 * are also wiped on close and on removal, so typed text does not stay in a discarded screen. The
 * panel position is worked out in init and reused by render.
 */
package pl.galbelor.minecraft;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public final class SayaPasswordScreen extends Screen {
    /**
     * Registering adds the confirmation field, a taller panel, other labels and the register
     * command.
     */
    private final boolean registering;
    private SecureEditBox password;
    private SecureEditBox confirmation;
    /**
     * Last error message, drawn at the bottom of the panel; empty draws nothing.
     */
    private String status = "";
    /**
     * Recomputed on every init so render always matches the current screen size.
     */
    private int panelX;
    private int panelY;

    public SayaPasswordScreen() {
        this(false);
    }

    public SayaPasswordScreen(boolean registering) {
        super(Component.literal("Green Burrow — bezpieczne logowanie"));
        this.registering = registering;
    }

    @Override
    protected void init() {
        int panelWidth = 290;
        int panelHeight = registering ? 192 : 162;
        // Centres the panel; with width 400 and panel width 290, panelX is 55.
        panelX = (width - panelWidth) / 2;
        panelY = (height - panelHeight) / 2;

        password = new SecureEditBox(font, panelX + 20, panelY + 58, 250, 20, Component.literal("Hasło"));
        password.setMaxLength(32);
        // Blocks typing spaces and newlines; validPassword still rejects any other whitespace when
        // submitting.
        password.setFilter(value -> value != null && value.indexOf(' ') < 0 && value.indexOf('\n') < 0);
        password.setHint(Component.literal("Hasło"));
        addRenderableWidget(password);

        if (registering) {
            confirmation = new SecureEditBox(font, panelX + 20, panelY + 95, 250, 20, Component.literal("Potwierdź hasło"));
            confirmation.setMaxLength(32);
            confirmation.setFilter(value -> value != null && value.indexOf(' ') < 0 && value.indexOf('\n') < 0);
            confirmation.setHint(Component.literal("Powtórz hasło"));
            addRenderableWidget(confirmation);
        }

        // Buttons sit under the last field: at 93 for one field, at 127 when the confirmation
        // field exists.
        int actionY = panelY + (registering ? 127 : 93);
        addRenderableWidget(Button.builder(Component.literal(registering ? "Zarejestruj" : "Zaloguj"), button -> submit())
                .bounds(panelX + 20, actionY, 119, 20)
                .build());
        // Opens a fresh screen in the other mode; the old screen's removed wipes what was typed.
        addRenderableWidget(Button.builder(Component.literal(registering ? "Mam już konto" : "Nowe konto"), button -> minecraft.setScreen(new SayaPasswordScreen(!registering)))
                .bounds(panelX + 151, actionY, 119, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Anuluj"), button -> onClose())
                .bounds(panelX + 75, actionY + 25, 140, 20)
                .build());
        setInitialFocus(password);
    }

    private void submit() {
        // With no connection there is nowhere to send the command, so only status changes.
        if (password == null || minecraft == null || minecraft.getConnection() == null) {
            status = "Brak połączenia z serwerem";
            return;
        }
        String value = password.getValue();
        if (!SayaAuthRules.validPassword(value)) {
            status = "Hasło musi mieć od 4 do 32 znaków";
            return;
        }
        // In registration mode a missing or different confirmation blocks sending.
        if (registering && (confirmation == null || !value.equals(confirmation.getValue()))) {
            status = "Podane hasła różnią się";
            return;
        }
        String command = registering ? "register " + value : "login " + value;
        // Fields are wiped before the screen closes, so the password stays nowhere in the widgets.
        // sendCommand takes the command without its slash.
        password.setValue("");
        if (confirmation != null) confirmation.setValue("");
        minecraft.setScreen(null);
        minecraft.getConnection().sendCommand(command);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // GLFW codes for Enter and keypad Enter submit from any field.
        if (keyCode == 257 || keyCode == 335) {
            submit();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        clear();
        super.onClose();
    }

    @Override
    public void removed() {
        clear();
        super.removed();
    }

    private void clear() {
        if (password != null) password.setValue("");
        if (confirmation != null) confirmation.setValue("");
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running behind the panel.
        return false;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Calls the parent version directly, because this class overrides renderBackground to draw
        // nothing.
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        // Must match the height used in init, or the panel and widgets drift apart.
        int panelHeight = registering ? 192 : 162;
        // The outer fill acts as a 2-pixel border around the inner fill.
        graphics.fill(panelX, panelY, panelX + 290, panelY + panelHeight, 0xEE111B28);
        graphics.fill(panelX + 2, panelY + 2, panelX + 288, panelY + panelHeight - 2, 0xFF1E2A38);
        graphics.drawCenteredString(font, "GREEN BURROW", width / 2, panelY + 13, 0xFFE8C778);
        graphics.drawCenteredString(font, registering ? "Bezpieczna rejestracja" : "Bezpieczne logowanie", width / 2, panelY + 31, 0xFFFFFFFF);
        if (registering) {
            graphics.drawString(font, "Powtórz hasło:", panelX + 20, panelY + 83, 0xFFB9C6D6);
        }
        if (!status.isEmpty()) graphics.drawCenteredString(font, status, width / 2, panelY + panelHeight - 11, 0xFFFFBB77);
        // Widgets are drawn last so they sit on top of the panel.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    // Drawn once in render, under the panel; super.render would draw it over the panel.
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /**
     * Password field that never shows its text and won't copy or cut it.
     */
    private static final class SecureEditBox extends EditBox {
        SecureEditBox(Font font, int x, int y, int width, int height, Component message) {
            super(font, x, y, width, height, message);
            // The formatter gets only the visible slice and draws one bullet per character of it.
            setFormatter((value, ignored) -> FormattedCharSequence.forward("•".repeat(value.length()), Style.EMPTY));
        }

        @Override
        protected MutableComponent createNarrationMessage() {
            return Component.literal("Pole hasła, wpisane znaki są ukryte");
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            // Reporting copy and cut as handled stops them reaching the clipboard; paste still
            // works.
            if (Screen.isCopy(keyCode) || Screen.isCut(keyCode)) return true;
            return super.keyPressed(keyCode, scanCode, modifiers);
        }
    }
}
