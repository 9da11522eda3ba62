// Stand-in for the host: Minecraft 1.16.5's NetworkPlayerInfo, not the real class.
package net.minecraft.client.network.play;

public class NetworkPlayerInfo {
    private final int responseTime;

    public NetworkPlayerInfo(int responseTime) {
        this.responseTime = responseTime;
    }

    public int func_178853_c() {
        return responseTime;
    }
}
