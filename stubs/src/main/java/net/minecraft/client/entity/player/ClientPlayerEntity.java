// Stand-in for the host: Minecraft 1.16.5's ClientPlayerEntity, not the real class: while sprinting it runs
// forward along its look at sprint speed.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.vector.Vector3d;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    /** Blocks per tick: 5.6 blocks a second. */
    private static final double SPRINT_SPEED = 0.28;

    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (func_70051_ag()) {
            Vector3d look = func_70040_Z();
            double length = Math.sqrt(look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c);
            if (length > 1.0E-4) {
                func_70107_b(func_226277_ct_() + look.field_72450_a / length * SPRINT_SPEED, func_226278_cu_(),
                        func_226281_cx_() + look.field_72449_c / length * SPRINT_SPEED);
            }
        }
    }
}
