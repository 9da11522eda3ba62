// Stand-in for the host: Minecraft 1.16.5's Entity, not the real class: an id, a type name and size, a position,
// a look, a motion, and the sprinting, invisible and removed flags.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityId;
    /**
     * Ids start at 0 here; the game's counter hands out 1 first.
     */
    private final int entityId = nextEntityId++;
    private final String typeName;
    private final float width;
    private final float height;
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    private boolean removed, sprinting, invisible;

    protected Entity(String typeName, float width, float height, World world) {
        this.typeName = typeName;
        this.width = width;
        this.height = height;
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return entityId;
    }

    public ITextComponent func_145748_c_() {
        return new StringTextComponent(typeName);
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_70106_y() {
        removed = true;
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(posX, posY, posZ);
    }

    /**
     * Only the three fields change; the game also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** The unit vector of the yaw and pitch: yaw 0 looks to +Z, yaw 90 to -X, a positive pitch looks down. */
    public final Vector3d func_70040_Z() {
        double pitch = Math.toRadians(field_70125_A);
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double horizontal = -Math.cos(-pitch);
        return new Vector3d(Math.sin(yaw) * horizontal, Math.sin(-pitch), Math.cos(yaw) * horizontal);
    }

    /**
     * partialTicks is ignored; the game blends the previous and current positions by it.
     */
    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(posX, posY + getEyeHeight(), posZ);
    }

    protected float getEyeHeight() {
        return height * 0.85F;
    }

    public float func_213302_cg() {
        return height;
    }

    public float func_213311_cf() {
        return width;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprintingIn) {
        this.sprinting = sprintingIn;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisibleIn) {
        this.invisible = invisibleIn;
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vector3d motionIn) {
        this.motion = motionIn;
    }

    /**
     * Empty here, while the game's tick runs the entity's base update, such as fire and air.
     */
    public void func_70071_h_() {
    }
}
