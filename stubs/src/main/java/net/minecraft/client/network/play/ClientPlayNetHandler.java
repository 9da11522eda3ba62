// Stand-in for the host: Minecraft 1.16.5's ClientPlayNetHandler, not the real class: the tab list only.
package net.minecraft.client.network.play;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPlayNetHandler {
    private final Map<UUID, NetworkPlayerInfo> playerInfo = new HashMap<>();

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfo.get(id);
    }

    public void addPlayer(UUID id, NetworkPlayerInfo info) {
        playerInfo.put(id, info);
    }
}
