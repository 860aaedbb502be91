// Stand-in for Minecraft's game client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Screen screen;
    public Object player;
    public ClientPacketListener connection;
    public boolean controlDown;
    public String clipboard = "";

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return connection; }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        // Fixed 320 by 240 here; Minecraft passes the scaled window size.
        if (next != null) next.init(this, 320, 240);
    }
}
