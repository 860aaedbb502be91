// Stand-in for Minecraft's connection to the server: keeps the commands sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

public final class ClientPacketListener {
    public final List<String> sent = new ArrayList<>();

    public void sendCommand(String command) { sent.add(command); }
}
