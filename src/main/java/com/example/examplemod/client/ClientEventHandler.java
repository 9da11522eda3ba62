/*
 * Hooks client-side Forge events to drive the mod's visual modules, and each handler returns early
 * unless its module is enabled. Client-tick handlers advance trackers and spawn particles. Overlay
 * handlers draw 2D HUD pieces in screen pixels. World and living-render handlers push billboarded
 * quads, text and coloured line segments in 3D. State kept here is only the two tick-driven fields
 * ringAngle and sprintTickCounter; the rest lives in tracker classes that ticks and attack or use
 * events feed and render passes read. Shared helpers turn packed colour ints into float channels
 * for vertex builders or GUI fills.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.gui.ModMenuScreen;
import com.example.examplemod.module.EntityModules;
import com.example.examplemod.module.MiscModules;
import com.example.examplemod.module.VisualModules;
import com.example.examplemod.util.ToastManager;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Открываем меню только когда игрок в мире и экран свободен
        if (mc.field_71439_g == null || mc.field_71462_r != null) {
            return;
        }
        // The null check covers a key binding that has not been created yet. Only then is
        // func_151468_f queried, so a missing binding just means the menu cannot open.
        if (ExampleMod.openMenuKey != null && ExampleMod.openMenuKey.func_151468_f()) {
            mc.func_147108_a(new ModMenuScreen());
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The client tick event fires in both a START and an END phase. Acting only on END makes
        // ringAngle, sprintTickCounter and the trackers advance once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Runs before any module check, so toasts keep ageing even when every module below is
        // disabled.
        ToastManager.tick();

        // Trails are only advanced while projectile ESP is on. onRenderWorldLast reads them only
        // under the same flag.
        if (VisualModules.PROJECTILE_ESP.isEnabled()) {
            ProjectileTrailTracker.tick();
        }
        if (VisualModules.SPRINT_TRAIL.isEnabled()) {
            handleSprintTrail();
        }
        // Health is sampled here every tick. drawDamageNumbers only reads what the tracker built
        // from these samples, so with the module off no numbers are produced.
        if (EntityModules.DAMAGE_NUMBERS.isEnabled()) {
            updateDamageTracking();
        }
        if (MiscModules.ENERGY_RING.isEnabled()) {
            handleEnergyRing();
        }
    }

    // --- Energy Ring (spawn client-side particles each tick) ---
    private static float ringAngle = 0.0F;

    /**
     * ringAngle grows by 0.18 radians per call, with no wrap-around, so one full turn of the ring
     * takes about 35 ticks (2π / 0.18 ≈ 34.9).
     */
    private static void handleEnergyRing() {
        Minecraft mc = Minecraft.func_71410_x();
        // Both client fields are read below, and either can be null outside a loaded world, so the
        // method bails out before touching them.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }
        ringAngle += 0.18F;
        // Цвет из настроек кольца (в RGB).
        int rgb = MiscModules.ENERGY_RING.getColorRGB();
        // Unpacks 0xRRGGBB into 0..1 floats. For example, 0x22D3EE gives r = 34/255 ≈ 0.133, g =
        // 211/255 ≈ 0.827 and b = 238/255 ≈ 0.933.
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        // Coloured dust particle data with full opacity scale 1.0. One instance is reused for both
        // points of this tick.
        net.minecraft.particles.RedstoneParticleData color =
                new net.minecraft.particles.RedstoneParticleData(r, g, b, 1.0F);
        double radius = 0.9;
        int pointsPerTick = 2;
        for (int i = 0; i < pointsPerTick; i++) {
            // With two points per tick the offset is i·π, so the two particles sit on opposite
            // sides and sweep round together 0.9 blocks from the player's centre.
            float angle = ringAngle + i * (float) (Math.PI * 2) / pointsPerTick;
            double px = mc.field_71439_g.func_226277_ct_() + Math.cos(angle) * radius;
            double pz = mc.field_71439_g.func_226281_cx_() + Math.sin(angle) * radius;
            // A small 0.05 lift puts the ring just above the player's y coordinate.
            double py = mc.field_71439_g.func_226278_cu_() + 0.05;
            // Zero velocity: each particle stays where it spawned, so the ring is the trail the
            // sweeping points leave behind.
            mc.field_71441_e.func_195594_a(color, px, py, pz, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Feeds DamageNumberTracker the id and current health of every living entity except the local
     * player, once per tick. The tracker derives damage from the change between these samples.
     */
    private static void updateDamageTracking() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) {
            return;
        }
        for (Entity entity : mc.field_71441_e.func_217416_b()) {
            // Non-living entities have no health to sample. The local player is skipped, matching
            // onRenderLivingPost, which never draws over the player.
            if (!(entity instanceof LivingEntity) || entity == mc.field_71439_g) {
                continue;
            }
            DamageNumberTracker.update(entity.func_145782_y(), ((LivingEntity) entity).func_110143_aJ());
        }
    }

    // --- Sprint Trail (spawn client-side particles) ---
    private static int sprintTickCounter = 0;

    /**
     * Has three paths. When not sprinting, only the neon style does anything (it decays). The neon
     * style records one position per tick. The particle styles spawn one jittered particle every
     * 2nd or 4th sprinting tick.
     */
    private static void handleSprintTrail() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }
        VisualModules.SprintTrailModule.Style style = VisualModules.SPRINT_TRAIL.getStyle();

        // Неоновая линия рисуется отдельно в onRenderWorldLast; когда спринт
        // не активен, просто даём лучу затухнуть — до появления нового следа.
        if (!mc.field_71439_g.func_70051_ag()) {
            // Particle styles need no cleanup when sprinting stops, because their particles expire
            // on their own.
            if (style == VisualModules.SprintTrailModule.Style.NEON_LINE) {
                SprintTrailTracker.decay();
            }
            return;
        }

        // The neon path records a point every tick and returns before sprintTickCounter, so that
        // counter only counts particle-style ticks.
        if (style == VisualModules.SprintTrailModule.Style.NEON_LINE) {
            SprintTrailTracker.record(mc.field_71439_g.func_213303_ch());
            return;
        }

        // Плотность частиц следа.
        sprintTickCounter++;
        // BALANCED spawns on every 4th counted tick (counter 4, 8, 12 …), and the other particle
        // styles on every 2nd. The counter is not reset when the style changes, so the first
        // particle after a switch may come sooner.
        int interval = style == VisualModules.SprintTrailModule.Style.BALANCED ? 4 : 2;
        if (sprintTickCounter % interval != 0) {
            return;
        }

        Vector3d pos = mc.field_71439_g.func_213303_ch();
        // Horizontal jitter in [-0.15, 0.15) blocks on x and z, taken from the world's random. The
        // height is fixed at 0.1 above the position.
        double ox = (mc.field_71441_e.field_73012_v.nextDouble() - 0.5) * 0.3;
        double oz = (mc.field_71441_e.field_73012_v.nextDouble() - 0.5) * 0.3;
        // FLAME uses one particle type with upward speed 0.01. Every other non-neon style uses
        // another type with speed 0.02.
        if (style == VisualModules.SprintTrailModule.Style.FLAME) {
            mc.field_71441_e.func_195594_a(ParticleTypes.field_197631_x, pos.field_72450_a + ox, pos.field_72448_b + 0.1, pos.field_72449_c + oz, 0.0, 0.01, 0.0);
        } else {
            mc.field_71441_e.func_195594_a(ParticleTypes.field_197624_q, pos.field_72450_a + ox, pos.field_72448_b + 0.1, pos.field_72449_c + oz, 0.0, 0.02, 0.0);
        }
    }

    // --- Camera / FOV ---

    @SubscribeEvent
    public static void onFov(EntityViewRenderEvent.FOVModifier event) {
        // Multiplies whatever FOV the event already carries. For example, a 70° view with a
        // multiplier of 0.25 becomes 17.5°.
        if (VisualModules.ZOOM.isEnabled()) {
            event.setFOV(event.getFOV() * VisualModules.ZOOM.getFovMultiplier());
        }
    }

    @SubscribeEvent
    public static void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        if (VisualModules.NO_FOG.isEnabled()) {
            // With Forge's fog density event, the density set here is only used when the event is
            // cancelled, so both calls are needed for fog to vanish.
            event.setDensity(0.0F);
            event.setCanceled(true);
        }
    }

    // --- HUD ---

    @SubscribeEvent
    public static void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        // Only the crosshair element is replaced. Cancelling stops the vanilla crosshair, and the
        // module draws its own with the same matrix stack.
        if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS
                && VisualModules.CUSTOM_CROSSHAIR.isEnabled()) {
            event.setCanceled(true);
            VisualModules.CUSTOM_CROSSHAIR.renderCrosshair(event.getMatrixStack());
        }
    }

    @SubscribeEvent
    public static void onOverlayPost(RenderGameOverlayEvent.Post event) {
        // Post fires once per overlay element. Filtering to ALL draws this HUD once per frame,
        // after the vanilla elements.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            return;
        }

        // The call order below is the paint order: module HUD, then toasts, target card, pearl
        // ring, holy item bars and finally the radar on top.
        com.example.examplemod.module.ModuleManager.renderHud(event.getMatrixStack());

        // Поверх всего: тосты и плашка цели на экране, иконки перезарядки
        // под курсором.
        ToastManager.render(event.getMatrixStack());
        if (MiscModules.TARGET_HUD.isEnabled()) {
            LivingEntity target = TargetTracker.getTarget();
            float alpha = TargetTracker.getAlpha();
            // The card keeps drawing while the tracker still has a target and its fade alpha is
            // above zero, so it can fade out after the last hit.
            if (target != null && alpha > 0.0F) {
                renderTargetHud(event.getMatrixStack(), target, alpha);
            }
        }
        if (EntityModules.PEARL_COOLDOWN.isEnabled()) {
            renderPearlCooldown(event.getMatrixStack());
        }
        if (EntityModules.HOLY_ITEMS.isEnabled()) {
            renderHolyItemCooldowns(event.getMatrixStack());
        }

        if (MiscModules.RADAR.isEnabled()) {
            renderRadar(event.getMatrixStack());
        }
    }

    // --- Radar minimap ---
    private static void renderRadar(MatrixStack matrixStack) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        // Под размер панели: диаметр (px) и дальность сканирования (блоки).
        MiscModules.RadarModule.Size sizeOption = MiscModules.RADAR.getSize();
        int diameter;
        double rangeBlocks;
        // LARGE gives 100 px and 40 blocks, and MEDIUM gives 80 px and 32 blocks. Any other size
        // value falls to the default of 60 px and 24 blocks.
        switch (sizeOption) {
            case LARGE:
                diameter = 100;
                rangeBlocks = 40.0;
                break;
            case MEDIUM:
                diameter = 80;
                rangeBlocks = 32.0;
                break;
            default:
                diameter = 60;
                rangeBlocks = 24.0;
                break;
        }

        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        int margin = 12;
        // Puts the circle's right and bottom edges 12 px from the screen corner. For example, a
        // 480-wide screen with diameter 100 gives cx = 480 − 50 − 12 = 418.
        int cx = screenWidth - diameter / 2 - margin;
        int cy = screenHeight - diameter / 2 - margin;
        int radius = diameter / 2;

        // Фон + кольца-границы.
        fillRounded(matrixStack, cx - radius, cy - radius, cx + radius, cy + radius, radius, 0xCC0D0B14);
        // The outer ring uses the colour halfway between the two accents. The inner ring at two
        // thirds of the radius is a faint white guide.
        drawRingOutline(matrixStack, cx, cy, radius, radius - 1, lerpColor(0xFF9B5DE5, 0xFF22D3EE, 0.5F));
        drawRingOutline(matrixStack, cx, cy, radius * 2 / 3, radius * 2 / 3 - 1, 0x40FFFFFF);

        // Базис радара: forward = куда смотрит игрок (по горизонтали),
        // right = 90° по часовой (вправо от носа).
        Vector3d look = mc.field_71439_g.func_70040_Z();
        // Only the horizontal part of the look vector is used. Looking straight up or down makes
        // its length near zero, so forward falls back to +z instead of dividing by about zero.
        double fx = look.field_72450_a;
        double fz = look.field_72449_c;
        double len = Math.sqrt(fx * fx + fz * fz);
        if (len < 1.0E-4) {
            fx = 0.0;
            fz = 1.0;
            len = 1.0;
        }
        fx /= len;
        fz /= len;
        // Right is forward rotated 90° in the x/z plane. For example, forward (0, 1) gives right
        // (−1, 0).
        double rightX = -fz;
        double rightZ = fx;

        double px = mc.field_71439_g.func_226277_ct_();
        double pz = mc.field_71439_g.func_226281_cx_();
        // Leaves 6 px of margin inside the rim. MEDIUM gives (40 − 6) / 32 = 1.0625 px per block,
        // so an entity at the full range lands 34 px from the centre.
        double scale = (radius - 6) / rangeBlocks; // блоки → пиксели радара

        // Размер иконки на радаре: настраиваемый (Small/Medium/Large).
        int iconSize = sizeOption == MiscModules.RadarModule.Size.LARGE ? 9
                : sizeOption == MiscModules.RadarModule.Size.MEDIUM ? 8 : 6;

        for (Entity entity : mc.field_71441_e.func_217416_b()) {
            if (entity == mc.field_71439_g || !(entity instanceof LivingEntity)) {
                continue;
            }
            double dx = entity.func_226277_ct_() - px;
            double dz = entity.func_226281_cx_() - pz;
            double dist = Math.sqrt(dx * dx + dz * dz);
            // The range is a circle on horizontal distance only, so height differences never hide
            // or show an entity.
            if (dist > rangeBlocks) {
                continue;
            }

            // Проекция в экранные координаты: вверх радара = куда смотрим.
            double screenRight = dx * rightX + dz * rightZ;
            // Screen y grows downward, so the forward component is negated. An entity 10 blocks
            // straight ahead on MEDIUM gives screenUp = −10 and dotY = cy − round(10.625) = cy −
            // 11, above the centre.
            double screenUp = -(dx * fx + dz * fz);
            int dotX = cx + (int) Math.round(screenRight * scale);
            int dotY = cy + (int) Math.round(screenUp * scale);

            if (entity instanceof AbstractClientPlayerEntity) {
                // Игроки — иконка головы на своём скине.
                AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) entity;
                mc.func_110434_K().func_110577_a(player.func_110306_p());
                // Binds the player's skin and blits the 8×8 region at u = v = 8 of the 64×64
                // texture, scaled to an iconSize square centred on the dot.
                AbstractGui.func_238466_a_(matrixStack, dotX - iconSize / 2, dotY - iconSize / 2, iconSize, iconSize, 8, 8, 8, 8, 64, 64);
                continue;
            }

            // Голова-предмет по типу моба, иначе цветная точка.
            net.minecraft.item.ItemStack headItem = headItemFor(entity);
            // headItemFor returns the empty stack for unmapped mobs, and those fall through to the
            // coloured dot.
            if (!headItem.func_190926_b()) {
                // The item renderer draws through RenderSystem's matrix and ignores the MatrixStack.
                RenderSystem.pushMatrix();
                // pushMatrix and popMatrix must stay paired or later HUD drawing inherits the
                // transform. The translate sets the icon's top-left, and the scale shrinks the
                // 16-px item, e.g. 9 / 16 = 0.5625 for LARGE.
                RenderSystem.translatef(dotX - iconSize / 2.0F, dotY - iconSize / 2.0F, 0.0F);
                float itemScale = iconSize / 16.0F;
                RenderSystem.scalef(itemScale, itemScale, 1.0F);
                mc.func_175599_af().func_175042_a(headItem, 0, 0);
                RenderSystem.popMatrix();
            } else {
                // MonsterEntity instances get one colour and every other living entity a grey one.
                int color = (entity instanceof net.minecraft.entity.monster.MonsterEntity) ? 0xFFE0A83F : 0xFF7A7888;
                // dotSize is max(2, iconSize / 3) with integer division: 3 for LARGE and 2
                // otherwise. With 3 the fill spans dotX − 1 to dotX + 2, three pixels wide.
                int dotSize = Math.max(2, iconSize / 3);
                AbstractGui.func_238467_a_(matrixStack, dotX - dotSize / 2, dotY - dotSize / 2, dotX + dotSize / 2 + 1, dotY + dotSize / 2 + 1, color);
            }
        }

        // Метка игрока в центре, вытянутая вверх — по направлению взгляда.
        AbstractGui.func_238467_a_(matrixStack, cx - 1, cy - 4, cx + 2, cy, 0xFF22D3EE);
    }

    // Предмет-голова по типу моба для иконки на радаре.
    private static net.minecraft.item.ItemStack headItemFor(Entity entity) {
        // instanceof also matches subclasses, so every subtype of these classes gets the same
        // item. The empty stack returned at the end is what sends other mobs to the dot branch.
        if (entity instanceof net.minecraft.entity.monster.ZombieEntity) {
            return new net.minecraft.item.ItemStack(Items.field_196186_dz);
        }
        if (entity instanceof net.minecraft.entity.monster.SkeletonEntity) {
            return new net.minecraft.item.ItemStack(Items.field_196182_dv);
        }
        if (entity instanceof net.minecraft.entity.monster.CreeperEntity) {
            return new net.minecraft.item.ItemStack(Items.field_196185_dy);
        }
        if (entity instanceof net.minecraft.entity.monster.WitherSkeletonEntity) {
            return new net.minecraft.item.ItemStack(Items.field_196183_dw);
        }
        return net.minecraft.item.ItemStack.field_190927_a;
    }

    /**
     * Draws 48 one-pixel dots on the circle of mean radius (outerR + innerR) / 2. With 40 and 39
     * they sit at 39.5 px, about 5 px apart along the rim (2π·39.5 / 48 ≈ 5.2), so the ring is
     * dotted rather than solid.
     */
    private static void drawRingOutline(MatrixStack matrixStack, int cx, int cy, int outerR, int innerR, int color) {
        // Кольцо из отдельных точек по окружности.
        int segments = 48;
        for (int i = 0; i < segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            int px = cx + (int) Math.round(Math.cos(angle) * (outerR + innerR) / 2.0);
            int py = cy + (int) Math.round(Math.sin(angle) * (outerR + innerR) / 2.0);
            AbstractGui.func_238467_a_(matrixStack, px, py, px + 1, py + 1, color);
        }
    }

    // --- Holy item cooldown timers ---
    private static void renderHolyItemCooldowns(MatrixStack matrixStack) {
        // Each entry's value is the filled fraction of its bar. Bars stack upward from 30 px above
        // the bottom, 14 px apart (height 10 plus gap 4), in the map's iteration order, so the
        // first entry sits lowest.
        java.util.Map<String, Float> active = HolyItemTracker.getActive();
        if (active.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        int screenHeight = mc.func_228018_at_().func_198087_p();

        int barWidth = 90;
        int barHeight = 10;
        int x = 6;
        int y = screenHeight - 30;

        for (java.util.Map.Entry<String, Float> entry : active.entrySet()) {
            fillRounded(matrixStack, x, y, x + barWidth, y + barHeight, 4, 0xAA15131C);

            // For example, a value of 0.5 fills 45 of the 90 px. The check below skips a
            // zero-width fill when the value rounds to nothing.
            int fillX2 = x + Math.round(barWidth * entry.getValue());
            if (fillX2 > x) {
                fillRounded(matrixStack, x, y, fillX2, y + barHeight, 4, 0xFF9B5DE5);
            }

            font.func_238405_a_(matrixStack, entry.getKey(), x + 4, y + 1, 0xFFE8E6F0);
            y -= barHeight + 4;
        }
    }

    // --- Ender pearl cooldown ring ---
    private static void renderPearlCooldown(MatrixStack matrixStack) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            return;
        }
        // The returned fraction runs from 1 right after a throw to 0 when ready, and the extra
        // argument is the partial tick for smooth interpolation.
        float cooldown = mc.field_71439_g.func_184811_cZ().func_185143_a(Items.field_151079_bi, mc.func_184121_ak());
        // Updated every frame before the early exit, so the animation also sees frames where the
        // cooldown is already zero.
        PearlCooldownAnim.update(cooldown);
        float flash = PearlCooldownAnim.getReadyFlash();
        // Nothing is drawn once the cooldown has ended and the ready flash has faded out.
        if (cooldown <= 0.0F && flash <= 0.0F) {
            return;
        }

        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        int cx = screenWidth / 2;
        int cy = screenHeight / 2;
        EntityModules.PearlCooldownModule.Style style = EntityModules.PEARL_COOLDOWN.getStyle();

        // Вспышка «перезарядилось» после окончания КД.
        if (cooldown <= 0.0F) {
            // At zero cooldown only the flash is drawn, at full size, since renderPearlReadyFlash
            // ignores the appear scale.
            renderPearlReadyFlash(matrixStack, cx, cy, style, flash);
            return;
        }

        // cooldown: 1.0 = just used, 0.0 = ready.
        // Stylistic progress = how "filled" the spinner is, i.e. 1 - cooldown.
        float progress = 1.0F - cooldown;
        // Ползунок появления: индикатор вырастает до полного размера.
        float appear = PearlCooldownAnim.getAppearScale();

        // The bar width grows with appear, e.g. 25 px at appear 0.5. With width 50 and progress
        // 0.3 the fill is round(15) = 15 px. The bar sits 22 px below the screen centre.
        if (style == EntityModules.PearlCooldownModule.Style.AERO_FLAT) {
            // Сглаженная полоса прогресса под центральной точкой.
            int barWidth = Math.round(50 * appear);
            int barHeight = 4;
            int bx1 = cx - barWidth / 2;
            int bx2 = cx + barWidth / 2;
            int by1 = cy + 22;
            int by2 = by1 + barHeight;
            // Тёмный трек + тонкий цветной прогресс.
            fillRounded(matrixStack, bx1, by1, bx2, by2, 2, 0xAA15131C);
            int fillX2 = bx1 + Math.round(barWidth * progress);
            if (fillX2 > bx1) {
                fillRounded(matrixStack, bx1, by1, fillX2, by2, 2, 0xFF22D3EE);
            }
            return;
        }

        // PVP_PRO is a tighter ring of 24 one-pixel dots at radius 10. The other ring styles use
        // 40 two-pixel dots at radius 16, both scaled by appear.
        boolean pro = style == EntityModules.PearlCooldownModule.Style.PVP_PRO;
        int segments = pro ? 24 : 40;
        double radius = (pro ? 10.0 : 16.0) * appear;
        int dotSize = pro ? 1 : 2;

        // Расположение: с верхушки (−90°), по часовой. Заполненная часть
        // подсвечена, «кончик» ползёт по ней.
        float exactFilled = segments * progress;
        int filledSegments = (int) exactFilled;
        float partial = exactFilled - filledSegments;

        for (int i = 0; i < segments; i++) {
            // Starts at −π/2, straight up on screen. Because screen y points down, rising angles
            // move clockwise.
            double angle = 2.0 * Math.PI * i / segments - Math.PI / 2.0;
            int px = cx + (int) Math.round(Math.cos(angle) * radius);
            int py = cy + (int) Math.round(Math.sin(angle) * radius);

            int alpha;
            if (i < filledSegments) {
                alpha = 0xFF; // полностью «перезаряжено»
            } else if (i == filledSegments) {
                // The trailing dot's alpha runs from 0x5A to 0x5A + 0xA5 = 0xFF. For partial 0.5
                // it is 90 + round(82.5) = 173.
                alpha = 0x5A + Math.round(partial * 0xA5); // догоняющий сегмент
            } else {
                alpha = 0x3C; // ещё не дошло
            }
            // Lit and trailing dots use the accent colour and the rest are white. Shifting alpha
            // into the top byte gives a negative int for alpha ≥ 0x80, which is still a valid ARGB
            // value.
            int rgb = (i <= filledSegments) ? 0x22d3ee : 0xFFFFFF;
            int color = (alpha << 24) | rgb;
            AbstractGui.func_238467_a_(matrixStack, px, py, px + dotSize, py + dotSize, color);
        }
    }

    // Короткая бирюзовая вспышка полным индикатором — «перезарядилось».
    private static void renderPearlReadyFlash(MatrixStack matrixStack, int cx, int cy, EntityModules.PearlCooldownModule.Style style, float flash) {
        // Repeats the geometry constants of renderPearlCooldown at appear = 1, so changes to sizes
        // or offsets must be made in both places. The alpha is flash·255, e.g. flash 0.4 gives
        // 102.
        if (flash <= 0.0F) {
            return;
        }
        int alpha = Math.round(flash * 255);
        int color = (alpha << 24) | 0x22d3ee;

        if (style == EntityModules.PearlCooldownModule.Style.AERO_FLAT) {
            int barWidth = 50;
            int barHeight = 4;
            int bx1 = cx - barWidth / 2;
            int bx2 = cx + barWidth / 2;
            int by1 = cy + 22;
            fillRounded(matrixStack, bx1, by1, bx2, by1 + barHeight, 2, color);
            return;
        }

        boolean pro = style == EntityModules.PearlCooldownModule.Style.PVP_PRO;
        int segments = pro ? 24 : 40;
        double radius = pro ? 10 : 16;
        int dotSize = pro ? 1 : 2;
        for (int i = 0; i < segments; i++) {
            double angle = 2.0 * Math.PI * i / segments - Math.PI / 2.0;
            int px = cx + (int) Math.round(Math.cos(angle) * radius);
            int py = cy + (int) Math.round(Math.sin(angle) * radius);
            AbstractGui.func_238467_a_(matrixStack, px, py, px + dotSize, py + dotSize, color);
        }
    }

    // --- Интеграция HUD цели и вспышки урона ---
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Only living targets are tracked. TargetTracker keeps the entity for the HUD card, while
        // HitFlashTracker is keyed by entity id, which drawHitBox later looks up.
        if (event.getTarget() instanceof LivingEntity) {
            TargetTracker.onHit((LivingEntity) event.getTarget());
            HitFlashTracker.onHit(event.getTarget().func_145782_y());
        }
    }

    // --- Hook for holy item usage (right-click) ---
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!EntityModules.HOLY_ITEMS.isEnabled()) {
            return;
        }
        // Records every right-click item use while the module is on. HolyItemTracker decides which
        // stacks count.
        HolyItemTracker.onUse(event.getItemStack());
    }

    // --- Projectile trajectory ESP (client-side line rendering) ---
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        // ESP trails and the neon sprint line share one camera transform and one line buffer, so
        // the method runs when either is wanted.
        boolean espOn = VisualModules.PROJECTILE_ESP.isEnabled();
        // Неоновую линию спринта рисуем в этом же проходе — одна камера/буфер.
        boolean sprintNeonOn = VisualModules.SPRINT_TRAIL.isEnabled()
                && VisualModules.SPRINT_TRAIL.getStyle() == VisualModules.SprintTrailModule.Style.NEON_LINE;
        if (!espOn && !sprintNeonOn) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            return;
        }

        // Rebuilt every frame from the tracker's trails plus, if applicable, the local pearl
        // prediction.
        List<List<Vector3d>> trails = new ArrayList<>();
        if (espOn) {
            trails.addAll(ProjectileTrailTracker.getTrails());
            // Предсказанный путь брошенной жемчужины для локального игрока.
            if (isHoldingEnderPearl(mc.field_71439_g)) {
                List<Vector3d> predicted = predictPearlPath(mc.field_71439_g);
                if (!predicted.isEmpty()) {
                    trails.add(predicted);
                }
            }
        }

        MatrixStack matrixStack = event.getMatrixStack();
        // Vertices below are world coordinates. Translating by minus the camera position turns
        // them into camera-relative positions, which this pass needs.
        Vector3d camPos = mc.field_71460_t.func_215316_n().func_216785_c();
        // This push is paired with the pop at the end. Every path after it reaches that pop, so
        // the shared event stack is left as it was.
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(-camPos.field_72450_a, -camPos.field_72448_b, -camPos.field_72449_c);
        Matrix4f m = matrixStack.func_227866_c_().func_227870_a_();

        net.minecraft.client.renderer.IRenderTypeBuffer.Impl buffer =
                mc.func_228019_au_().func_228487_b_();
        // One line builder is shared by the ESP segments and the sprint line. The render type is
        // ended at the end of this method, once both have been added.
        IVertexBuilder vb = buffer.getBuffer(com.example.examplemod.client.render.ModRenderTypes.LINES_COLOR);

        if (espOn) {
            // Стиль карточки: Standard = тонкая штриховая линия, PvP Classic =
            // красная сплошная, Neon = неоновый градиент (фиолетовый → розовый).
            VisualModules.ProjectileEspModule.Style style = VisualModules.PROJECTILE_ESP.getStyle();
            for (List<Vector3d> trail : trails) {
                int n = trail.size();
                for (int i = 0; i < n - 1; i++) {
                    // Штриховая линия в Standard рисует только нечётные сегменты.
                    if (style == VisualModules.ProjectileEspModule.Style.STANDARD && (i % 2) == 0) {
                        continue;
                    }
                    Vector3d a = trail.get(i);
                    Vector3d b = trail.get(i + 1);
                    // Runs from 1/n up to (n − 1)/n along the trail. For n = 5 it goes 0.2 to 0.8,
                    // so NEON_WAVE alpha rises from 0.38 to 0.77 toward the newest end.
                    float tailFade = (i + 1) / (float) n;

                    int color;
                    float alpha;
                    switch (style) {
                        case PVP_CLASSIC:
                            color = 0xFFE0554F;
                            alpha = 0.9F;
                            break;
                        case NEON_WAVE:
                            color = lerpColor(0xFF9B5DE5, 0xFFF15BB5, tailFade);
                            alpha = 0.25F + tailFade * 0.65F;
                            break;
                        case STANDARD:
                        default:
                            color = 0xFFFFFFFF;
                            alpha = 0.6F;
                            break;
                    }
                    // Каждый сегмент — пара вершин со своим цветом/альфой (градиент).
                    lineVertex(vb, m, a, color, alpha);
                    lineVertex(vb, m, b, color, alpha);
                }
            }
        }

        if (sprintNeonOn) {
            drawSprintTrail(vb, m);
        }

        buffer.func_228462_a_(com.example.examplemod.client.render.ModRenderTypes.LINES_COLOR);
        matrixStack.func_227865_b_();
    }

    // Неоновый след спринта: градиент фиолетовый → розовый по сегментам.
    private static void drawSprintTrail(IVertexBuilder vb, Matrix4f m) {
        // At least two points are needed for a segment. Points are lifted 0.1 blocks, and alpha
        // rises from 0.15 + 0.55/n. For n = 10 the first segment's alpha is 0.205.
        List<Vector3d> points = SprintTrailTracker.getPoints();
        int n = points.size();
        if (n < 2) {
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            Vector3d a = points.get(i).func_72441_c(0.0, 0.1, 0.0);
            Vector3d b = points.get(i + 1).func_72441_c(0.0, 0.1, 0.0);
            float t = (i + 1) / (float) n;
            int color = lerpColor(0xFF9B5DE5, 0xFFF15BB5, t);
            float alpha = 0.15F + t * 0.55F;
            lineVertex(vb, m, a, color, alpha);
            lineVertex(vb, m, b, color, alpha);
        }
    }

    private static boolean isHoldingEnderPearl(net.minecraft.entity.player.PlayerEntity player) {
        // Either hand counts.
        return player.func_184614_ca().func_77973_b() == Items.field_151079_bi
                || player.func_184592_cb().func_77973_b() == Items.field_151079_bi;
    }

    // Симуляция траектории брошенной жемчужины для предпросмотра.
    private static List<Vector3d> predictPearlPath(net.minecraft.entity.player.PlayerEntity player) {
        // Steps a point for up to 60 ticks from the eye position with the look vector times 1.5.
        // Each step is ray-traced against block colliders, ignoring fluids and entities. A hit
        // adds the hit point and stops. Otherwise velocity is damped by 0.99 and loses 0.03
        // downward, so a level throw at 1.5 becomes (1.485, −0.03) after one step.
        List<Vector3d> points = new ArrayList<>();
        Vector3d pos = player.func_174824_e(1.0F); // точка глаз
        Vector3d vel = player.func_70040_Z().func_186678_a(1.5); // начальная скорость вектора взгляда
        for (int i = 0; i < 60; i++) {
            Vector3d next = pos.func_178787_e(vel);
            net.minecraft.util.math.BlockRayTraceResult hit = player.field_70170_p.func_217299_a(new net.minecraft.util.math.RayTraceContext(pos, next, net.minecraft.util.math.RayTraceContext.BlockMode.COLLIDER, net.minecraft.util.math.RayTraceContext.FluidMode.NONE, player));
            if (hit.func_216346_c() != net.minecraft.util.math.RayTraceResult.Type.MISS) {
                points.add(hit.func_216347_e());
                break;
            }
            points.add(next);
            pos = next;
            vel = vel.func_216372_d(0.99, 0.99, 0.99).func_72441_c(0.0, -0.03, 0.0);
        }
        return points;
    }

    /**
     * Only the low 24 bits of rgb are read, and opacity comes from the separate alpha argument.
     */
    private static void lineVertex(IVertexBuilder vb, Matrix4f m, Vector3d p, int rgb, float alpha) {
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        vb.func_227888_a_(m, (float) p.field_72450_a, (float) p.field_72448_b, (float) p.field_72449_c)
                .func_227885_a_(r, g, b, alpha).func_181675_d();
    }

    // Линейная интерполяция между двумя RGB-цветами.
    private static int lerpColor(int colorA, int colorB, float t) {
        // t is clamped to 0..1, input alpha bytes are ignored and the output is opaque. For
        // example, 0xFF9B5DE5 to 0xFF22D3EE at 0.5 gives r = round(94.5) = 95, g = 152 and b =
        // round(233.5) = 234, i.e. 0xFF5F98EA.
        t = Math.max(0.0F, Math.min(1.0F, t));
        int rA = (colorA >> 16) & 0xFF, gA = (colorA >> 8) & 0xFF, bA = colorA & 0xFF;
        int rB = (colorB >> 16) & 0xFF, gB = (colorB >> 8) & 0xFF, bB = colorB & 0xFF;
        int r = Math.round(rA + (rB - rA) * t);
        int g = Math.round(gA + (gB - gA) * t);
        int b = Math.round(bA + (bB - bA) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    // --- Mob health plates + hit flash + armor glow + damage numbers (3D, in-world) ---
    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        // The translations below only add height, so all drawing relies on the event's matrix
        // stack already being at the entity's feet. The order is hit box, armor glow, damage
        // numbers, then the health plate, with the plate checked last so the other features work
        // without it.
        boolean platesOn = EntityModules.HP_PLATES.isEnabled();
        boolean hitColorOn = EntityModules.HIT_COLOR.isEnabled();
        boolean armorGlowOn = EntityModules.ARMOR_GLOW.isEnabled();
        boolean damageOn = EntityModules.DAMAGE_NUMBERS.isEnabled();
        if (!platesOn && !hitColorOn && !armorGlowOn && !damageOn) {
            return;
        }

        LivingEntity entity = event.getEntity();
        Minecraft mc = Minecraft.func_71410_x();
        // The local player is never decorated.
        if (entity == mc.field_71439_g) {
            return; // не рисуем плашку над собой
        }
        if (entity.func_82150_aj() || !entity.func_70089_S()) {
            return; // для невидимых/мёртвых смысла нет
        }

        MatrixStack matrixStack = event.getMatrixStack();
        net.minecraft.client.renderer.IRenderTypeBuffer buffer = event.getBuffers();
        int packedLight = event.getLight();
        FontRenderer font = mc.field_71466_p;

        // Тонированная подсветка хитбокса при ударе.
        if (hitColorOn) {
            float hitAlpha = HitFlashTracker.getAlpha(entity.func_145782_y());
            if (hitAlpha > 0.0F) {
                drawHitBox(matrixStack, buffer, entity, hitAlpha);
            }
        }

        // Свечение над головой по цветам частей брони.
        if (armorGlowOn) {
            drawArmorGlow(matrixStack, buffer, entity, mc);
        }

        // Летающие числа урона над целью.
        if (damageOn) {
            drawDamageNumbers(matrixStack, buffer, entity, mc, font, packedLight);
        }

        // Плашка здоровья мобов.
        if (!platesOn) {
            return;
        }
        float maxHealth = entity.func_110138_aP();
        // A non-positive max health would make the fraction below divide by zero or flip sign, so
        // no plate is drawn.
        if (maxHealth <= 0.0F) {
            return;
        }
        // Health is clamped to [0, max]. For example, 15 of 20 gives 0.75, which hpColor turns
        // green.
        float health = Math.max(0.0F, Math.min(entity.func_110143_aJ(), maxHealth));
        float pct = health / maxHealth;
        int color = hpColor(pct);

        // Плашка над головой сущности.
        matrixStack.func_227860_a_();
        // 0.45 blocks above the entity's height. The armor row sits at 0.65 and damage numbers at
        // 0.9 plus rise, so the layers stack without overlapping.
        matrixStack.func_227861_a_(0.0, entity.func_213302_cg() + 0.45, 0.0);
        // Билбординг: всегда лицом к камере, без углов обзора.
        matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
        float textScale = 0.025F;
        // At 0.025 one font pixel is 1/40 block, so the 40-unit aero bar is one block wide. The
        // negative x and y scales flip the text so it reads upright and unmirrored.
        matrixStack.func_227862_a_(-textScale, -textScale, textScale);

        if (EntityModules.HP_PLATES.getStyle() == EntityModules.HpPlatesModule.Style.AERO_BAR) {
            drawAeroBar(matrixStack, buffer, pct, color);
        } else {
            // Текстовый стиль: числа здоровья на подложке.
            String text = String.format("%.1f / %.0f", health, maxHealth);
            Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
            float textX = -font.func_78256_a(text) / 2.0F;
            // The option value for 0.25F is scaled to 0..255 and shifted into the alpha byte, so
            // the text background stays black with that opacity.
            int bgColor = (int) (mc.field_71474_y.func_216840_a(0.25F) * 255.0F) << 24;
            // seeThrough=false — плашка уезжает за блоки, не просвечивает.
            font.func_228079_a_(text, textX, 0.0F, color, false, matrix, buffer, false, bgColor, packedLight);
        }

        matrixStack.func_227865_b_();
    }

    // Всплывающие числа урона: поднимаются и гаснут (~0.9с).
    private static void drawDamageNumbers(MatrixStack matrixStack, net.minecraft.client.renderer.IRenderTypeBuffer buffer, LivingEntity entity, Minecraft mc, FontRenderer font, int packedLight) {
        // Each number gets its own push and pop, so rise never accumulates. With lifetime L, at
        // L/2 t = 0.5, the text is 0.45 blocks higher and alpha is round(127.5) = 128. t is capped
        // at 1, so rise stops at 0.9.
        List<DamageNumberTracker.DamageNumber> numbers = DamageNumberTracker.getActive(entity.func_145782_y());
        if (numbers.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        for (DamageNumberTracker.DamageNumber dn : numbers) {
            float t = Math.min(1.0F, (now - dn.spawnTime) / (float) DamageNumberTracker.LIFETIME_MS);
            float rise = t * 0.9F;
            float alpha = 1.0F - t;

            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0.0, entity.func_213302_cg() + 0.9 + rise, 0.0);
            matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
            matrixStack.func_227862_a_(-0.025F, -0.025F, 0.025F);

            String text = String.format("-%.1f", dn.amount);
            Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
            float textX = -font.func_78256_a(text) / 2.0F;
            int a = Math.round(alpha * 255.0F);
            int color = (a << 24) | 0xE0554F;
            font.func_228079_a_(text, textX, 0.0F, color, false, matrix, buffer, false, 0, packedLight);
            matrixStack.func_227865_b_();
        }
    }

    // Четыре маленькие плашки (шлем/нагрудник/поножи/сапоги),
    // цвет по прочности каждой вещи.
    private static void drawArmorGlow(MatrixStack matrixStack, net.minecraft.client.renderer.IRenderTypeBuffer buffer, LivingEntity entity, Minecraft mc) {
        // Только 4 части брони, без рук.
        net.minecraft.inventory.EquipmentSlotType[] slots = {
                net.minecraft.inventory.EquipmentSlotType.HEAD,
                net.minecraft.inventory.EquipmentSlotType.CHEST,
                net.minecraft.inventory.EquipmentSlotType.LEGS,
                net.minecraft.inventory.EquipmentSlotType.FEET,
        };
        // The row is skipped entirely when all four slots are empty. Otherwise all four boxes are
        // drawn, with empty ones dimmed.
        boolean anyArmor = false;
        for (net.minecraft.inventory.EquipmentSlotType slot : slots) {
            if (!entity.func_184582_a(slot).func_190926_b()) {
                anyArmor = true;
                break;
            }
        }
        if (!anyArmor) {
            return;
        }

        // Выше полоски здоровья — над головой.
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0.0, entity.func_213302_cg() + 0.65, 0.0);
        matrixStack.func_227863_a_(mc.func_175598_ae().func_229098_b_());
        matrixStack.func_227862_a_(-0.025F, -0.025F, 0.025F);

        Matrix4f m = matrixStack.func_227866_c_().func_227870_a_();
        IVertexBuilder vb = buffer.getBuffer(com.example.examplemod.client.render.ModRenderTypes.QUAD_COLOR);

        int size = 6;
        int gap = 2;
        // 4·6 + 3·2 = 30 units wide, starting at −15, so the row is centred over the entity.
        int totalW = slots.length * size + (slots.length - 1) * gap;
        float x = -totalW / 2.0F;
        float y1 = -2.0F;
        float y2 = y1 + size;

        for (net.minecraft.inventory.EquipmentSlotType slot : slots) {
            net.minecraft.item.ItemStack piece = entity.func_184582_a(slot);
            int color;
            if (piece.func_190926_b()) {
                color = 0x662A2740; // пустой слот — тусклая плашка
            } else {
                int maxDamage = piece.func_77958_k();
                // A max damage of 0 counts as full durability. For example, 100 damage of 400
                // gives 0.75, which is green in hpColor.
                float durability = maxDamage > 0 ? 1.0F - piece.func_77952_i() / (float) maxDamage : 1.0F;
                color = hpColor(durability);
            }
            quad(vb, m, x, y1, x + size, y2, color);
            x += size + gap;
        }
        matrixStack.func_227865_b_();
    }

    // Тонированная подсветка хитбокса: четыре вертикальные грани вокруг сущности.
    private static void drawHitBox(MatrixStack matrixStack, net.minecraft.client.renderer.IRenderTypeBuffer buffer, LivingEntity entity, float alpha) {
        // Builds four translucent vertical faces around the entity's bounding width and height,
        // padded 0.05 blocks, in the entity-local space of the event matrix. There is no top or
        // bottom face.
        Matrix4f m = matrixStack.func_227866_c_().func_227870_a_();

        IVertexBuilder vb = buffer.getBuffer(com.example.examplemod.client.render.ModRenderTypes.QUAD_COLOR);
        float w = entity.func_213311_cf() / 2.0F + 0.05F;
        float h = entity.func_213302_cg() + 0.05F;

        // Цвет настраивается в HIT_COLOR; альфа до 110 — полупрозрачная тонировка.
        int rgb = EntityModules.HIT_COLOR.getColorRGB();
        // Alpha is capped at 110 of 255, so a full flash (1.0) is 110 and 0.5 gives 55. The
        // setting's own alpha byte is dropped.
        int a = Math.round(alpha * 110.0F);
        int color = (a << 24) | (rgb & 0xFFFFFF);

        // 4 вертикальные грани
        quad3D(vb, m, -w, 0, -w, w, 0, -w, w, h, -w, -w, h, -w, color);
        quad3D(vb, m, w, 0, w, -w, 0, w, -w, h, w, w, h, w, color);
        quad3D(vb, m, -w, 0, w, -w, 0, -w, -w, h, -w, -w, h, w, color);
        quad3D(vb, m, w, 0, -w, w, 0, w, w, h, w, w, h, -w, color);
    }

    private static void quad3D(IVertexBuilder vb, Matrix4f m,
            float x1, float y1, float z1, float x2, float y2, float z2,
            float x3, float y3, float z3, float x4, float y4, float z4, int color) {
        // Unpacks ARGB and emits the four corners in the given order as one quad of the QUAD_COLOR
        // type.
        float a = ((color >> 24) & 0xFF) / 255.0F;
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;
        vb.func_227888_a_(m, x1, y1, z1).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x2, y2, z2).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x3, y3, z3).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x4, y4, z4).func_227885_a_(r, g, b, a).func_181675_d();
    }

    // «Стеклянная» полоса: тёмная подложка + заполнение + верхний блик.
    private static void drawAeroBar(MatrixStack matrixStack, net.minecraft.client.renderer.IRenderTypeBuffer buffer, float pct, int fillColor) {
        // A 40×5-unit bar centred on x, i.e. one block wide at the 0.025 plate scale.
        Matrix4f m = matrixStack.func_227866_c_().func_227870_a_();
        IVertexBuilder vb = buffer.getBuffer(com.example.examplemod.client.render.ModRenderTypes.QUAD_COLOR);

        float width = 40.0F;
        float height = 5.0F;
        float x1 = -width / 2.0F;
        float x2 = width / 2.0F;
        float y1 = -1.0F;
        float y2 = y1 + height;

        // Тёмное «стекло»
        quad(vb, m, x1, y1, x2, y2, 0xAA15131C);
        // Заполнение до доли здоровья с отступом 0.5 от краёв.
        float fillX2 = x1 + width * pct;
        // The fill is drawn only when wider than one unit, so the 0.5 insets on both sides cannot
        // produce an inverted quad. At pct 0.02 fillX2 = −19.2, which is not above −19, so it is
        // skipped.
        if (fillX2 > x1 + 1.0F) {
            quad(vb, m, x1 + 0.5F, y1 + 0.5F, fillX2 - 0.5F, y2 - 0.5F, fillColor);
            // Верхний блик заполнения.
            quad(vb, m, x1 + 0.5F, y1 + 0.5F, fillX2 - 0.5F, y1 + 1.3F, 0x55FFFFFF);
        }
    }

    /**
     * Emits a flat z = 0 quad in the order (x1, y2), (x2, y2), (x2, y1), (x1, y1), with the colour
     * unpacked from ARGB.
     */
    private static void quad(IVertexBuilder vb, Matrix4f m, float x1, float y1, float x2, float y2, int argb) {
        float a = ((argb >> 24) & 0xFF) / 255.0F;
        float r = ((argb >> 16) & 0xFF) / 255.0F;
        float g = ((argb >> 8) & 0xFF) / 255.0F;
        float b = (argb & 0xFF) / 255.0F;
        vb.func_227888_a_(m, x1, y2, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x2, y2, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x2, y1, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
        vb.func_227888_a_(m, x1, y1, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
    }

    /**
     * Bands by fraction: above 0.5 green, above 0.25 yellow, else red, so exactly 0.5 is yellow
     * and 0.25 is red. It is used for health and for armor durability. Results are opaque, and
     * callers that fade mask with 0x00FFFFFF and add their own alpha.
     */
    public static int hpColor(float pct) {
        if (pct > 0.5F) {
            return 0xFF57D06B;
        } else if (pct > 0.25F) {
            return 0xFFE8C547;
        }
        return 0xFFE0554F;
    }

    // --- Target HUD: фиксированная карточка цели по центру сверху ---
    private static void renderTargetHud(MatrixStack matrixStack, LivingEntity target, float alpha) {
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        int screenWidth = mc.func_228018_at_().func_198107_o();

        // Размер: Compact = 0.8×, Normal = 1×.
        boolean compact = MiscModules.TARGET_HUD.getSize() == MiscModules.TargetHudModule.Size.COMPACT;
        // Compact scales every size by 0.8, so the panel is 120×53 instead of 150×66, centred
        // horizontally 8 px from the top.
        float scale = compact ? 0.8F : 1.0F;
        int panelWidth = Math.round(150 * scale);
        int panelHeight = Math.round(66 * scale);
        int x = screenWidth / 2 - panelWidth / 2;
        int y = 8;

        // Почти непрозрачная тёмная подложка карточки.
        int a = Math.round(alpha * 235.0F);
        int bg = (a << 24) | 0x0D0B14;
        fillRounded(matrixStack, x, y, x + panelWidth, y + panelHeight, Math.round(8 * scale), bg);

        int pad = Math.round(6 * scale);

        // Аватар 28×28 (при normal).
        int avatarSize = Math.round(28 * scale);
        int avatarX = x + pad;
        int avatarY = y + pad;
        int avatarBg = (a << 24) | 0x1C1926;
        fillRounded(matrixStack, avatarX, avatarY, avatarX + avatarSize, avatarY + avatarSize, Math.round(6 * scale), avatarBg);

        String name = target.func_145748_c_().getString();
        if (target instanceof AbstractClientPlayerEntity) {
            AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) target;
            mc.func_110434_K().func_110577_a(player.func_110306_p());
            // The skin's head region is inset 2 px inside the avatar background.
            AbstractGui.func_238466_a_(matrixStack, avatarX + 2, avatarY + 2, avatarSize - 4, avatarSize - 4, 8, 8, 8, 8, 64, 64);
        } else {
            // Первая буква имени вместо аватара для мобов.
            String letter = name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase();
            int lw = font.func_78256_a(letter);
            int letterColor = (a << 24) | 0xE8E6F0;
            font.func_238405_a_(matrixStack, letter, avatarX + avatarSize / 2f - lw / 2f, avatarY + avatarSize / 2f - 4f, letterColor);
        }

        int textX = avatarX + avatarSize + Math.round(8 * scale);
        int nameColor = (a << 24) | 0xF2F1F6;
        font.func_238405_a_(matrixStack, name, textX, y + pad, nameColor);

        // Полоса HP по центру: фон + заполнение.
        float maxHealth = target.func_110138_aP();
        float health = Math.max(0.0F, Math.min(target.func_110143_aJ(), maxHealth));
        // A zero max health yields an empty bar instead of a division by zero.
        float pct = maxHealth > 0.0F ? health / maxHealth : 0.0F;
        int hpColor = (a << 24) | (hpColor(pct) & 0x00FFFFFF);

        int barX1 = textX;
        int barX2 = x + panelWidth - pad;
        int barHeight = Math.round(7 * scale);
        // The HP bar starts 13·scale below the avatar top, under the name line. Its corner radius
        // of barHeight / 2 makes the ends round.
        int barY1 = avatarY + Math.round(13 * scale);
        int barY2 = barY1 + barHeight;
        int barBg = (a << 24) | 0x1C1926;
        fillRounded(matrixStack, barX1, barY1, barX2, barY2, barHeight / 2, barBg);
        int fillX2 = barX1 + Math.round((barX2 - barX1) * pct);
        if (fillX2 > barX1) {
            fillRounded(matrixStack, barX1, barY1, fillX2, barY2, barHeight / 2, hpColor);
        }

        // Текст HP под полосой (только при normal).
        if (!compact) {
            String hpText = String.format("%.0f / %.0f", health, maxHealth);
            int hpTextColor = (a << 24) | 0xE8E6F0;
            font.func_238405_a_(matrixStack, hpText, barX1, barY2 + 2, hpTextColor);
        }

        // Полоса брони: 4 слота с иконкой, фон слота по прочности.
        int armorY = y + panelHeight - Math.round(18 * scale) - pad;
        int slotSize = Math.round(15 * scale);
        int slotGap = Math.round(2 * scale);
        int slotX = x + pad;
        net.minecraft.inventory.EquipmentSlotType[] armorSlots = {
                net.minecraft.inventory.EquipmentSlotType.HEAD,
                net.minecraft.inventory.EquipmentSlotType.CHEST,
                net.minecraft.inventory.EquipmentSlotType.LEGS,
                net.minecraft.inventory.EquipmentSlotType.FEET,
        };
        for (net.minecraft.inventory.EquipmentSlotType slot : armorSlots) {
            net.minecraft.item.ItemStack piece = target.func_184582_a(slot);
            int slotBg;
            if (piece.func_190926_b()) {
                slotBg = (a << 24) | 0x1C1926; // пустой слот
            } else {
                int maxDamage = piece.func_77958_k();
                float durability = maxDamage > 0 ? 1.0F - piece.func_77952_i() / (float) maxDamage : 1.0F;
                int statusColor = hpColor(durability) & 0x00FFFFFF;
                // Filled slots tint their background by durability at 55% of the card alpha.
                slotBg = (Math.round(a * 0.55F) << 24) | statusColor;
            }
            fillRounded(matrixStack, slotX, armorY, slotX + slotSize, armorY + slotSize, Math.round(3 * scale), slotBg);
            if (!piece.func_190926_b()) {
                // Иконка предмета брони 16×16, отмасштабированная под слот.
                RenderSystem.pushMatrix();
                // The 16-px item icon is offset 1.5 px into the slot and scaled by the card scale.
                // Like the radar, it goes through RenderSystem's matrix, so the push and pop must
                // stay paired.
                RenderSystem.translatef(slotX + 1.5F, armorY + 1.5F, 0.0F);
                RenderSystem.scalef(scale, scale, 1.0F);
                mc.func_175599_af().func_175042_a(piece, 0, 0);
                RenderSystem.popMatrix();
            }
            slotX += slotSize + slotGap;
        }

        // Пинг в правом верхнем углу карточки — только для игроков.
        if (target instanceof net.minecraft.entity.player.PlayerEntity && mc.func_147114_u() != null) {
            // Ping is looked up by the player's profile id. Missing info gives −1 and no text,
            // while 0 still shows "0 ms". The text is right-aligned against the card padding.
            net.minecraft.client.network.play.NetworkPlayerInfo info = mc.func_147114_u().func_175102_a(((net.minecraft.entity.player.PlayerEntity) target).func_146103_bH().getId());
            int ping = info != null ? info.func_178853_c() : -1;
            if (ping >= 0) {
                String pingText = ping + " ms";
                int pw = font.func_78256_a(pingText);
                int pingColor = (a << 24) | 0x9C99AC;
                font.func_238405_a_(matrixStack, pingText, x + panelWidth - pad - pw, y + pad, pingColor);
            }
        }
    }

    // Скруглённый прямоугольник: два перекрёстных блока + построчно заполненные углы.
    public static void fillRounded(MatrixStack ms, int x1, int y1, int x2, int y2, int radius, int color) {
        // The radius is clamped to half the smaller side, and a radius of 0 or less (including
        // inverted rectangles) falls back to a plain fill.
        int maxRadius = Math.min((x2 - x1) / 2, (y2 - y1) / 2);
        radius = Math.max(0, Math.min(radius, maxRadius));
        if (radius <= 0) {
            AbstractGui.func_238467_a_(ms, x1, y1, x2, y2, color);
            return;
        }
        // Two overlapping bars form a cross that covers everything but the four corner squares,
        // which the loop fills row by row.
        AbstractGui.func_238467_a_(ms, x1 + radius, y1, x2 - radius, y2, color);
        AbstractGui.func_238467_a_(ms, x1, y1 + radius, x2, y2 - radius, color);
        // Углы: по строчке заполняем горизонтальными полосами.
        for (int i = 0; i < radius; i++) {
            int dy = radius - i;
            // Row i is dy = radius − i from the corner centre, and w columns stay empty. For
            // radius 4: i = 0 gives w = 4 (empty row), i = 1 gives dx = round(2.65) = 3 and w = 1,
            // i = 2 gives w = 1, and i = 3 gives w = 0.
            int dx = (int) Math.round(Math.sqrt((double) radius * radius - (double) dy * dy));
            int w = radius - dx;
            // верхний-левый
            AbstractGui.func_238467_a_(ms, x1 + w, y1 + i, x1 + radius, y1 + i + 1, color);
            // верхний-правый
            AbstractGui.func_238467_a_(ms, x2 - radius, y1 + i, x2 - w, y1 + i + 1, color);
            // нижний-левый
            AbstractGui.func_238467_a_(ms, x1 + w, y2 - i - 1, x1 + radius, y2 - i, color);
            // нижний-правый
            AbstractGui.func_238467_a_(ms, x2 - radius, y2 - i - 1, x2 - w, y2 - i, color);
        }
    }
}
