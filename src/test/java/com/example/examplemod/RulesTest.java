/*
 * Checks the timing and state rules beneath the modules by calling the trackers, modules and
 * HudLayout directly, using run, pixel and count only where a rule shows on screen. Timed trackers
 * are checked with Thread.sleep against the wall clock, so each bound leaves tens of milliseconds
 * of slack, while toast timing is counted in game ticks. Zombies come from spawn, and hit attacks
 * with an amount of 0, so only the 100 at the end of the target test is meant to kill. Further
 * tests cover module option indexes, the settings Fullbright and FPS Boost save and give back, the
 * HUD stack, toasts, the search query and the colour picker.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.DamageNumberTracker;
import com.example.examplemod.client.HitFlashTracker;
import com.example.examplemod.client.HudLayout;
import com.example.examplemod.client.SprintTrailTracker;
import com.example.examplemod.client.TargetTracker;
import com.example.examplemod.client.gui.ModMenuScreen;
import com.example.examplemod.module.Configurable;
import com.example.examplemod.module.EntityModules;
import com.example.examplemod.module.HudModules;
import com.example.examplemod.module.MiscModules;
import com.example.examplemod.module.Module;
import com.example.examplemod.module.ModuleManager;
import com.example.examplemod.module.VisualModules;
import com.example.examplemod.module.VisualModules.CustomCrosshairModule.Mode;

import java.awt.Color;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.GameSettings;
import net.minecraft.client.settings.GraphicsFanciness;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

/** The rules the modules' work rests on: trackers' timing, option indexes, the HUD stack, toasts, search and picker. */
class RulesTest extends GameTest {
    private static final int GREEN = 0xFF57D06B;
    private static final int RED = 0xFFE0554F;

    /** Spawns a zombie and returns its id. */
    private int spawn() {
        // The last argument is the zombie's health, as WorldTest's "15.0 / 20" nameplate shows.
        // The id is the last word of the output after trimming and splitting on whitespace.
        String[] words = run("spawn zombie 3 64 5 20").trim().split("\\s+");
        return Integer.parseInt(words[words.length - 1]);
    }

    private Entity entity(int id) {
        return mc.field_71441_e.func_73045_a(id);
    }

    private void hit(int... ids) {
        for (int id : ids) {
            run("attack " + id + " 0");
        }
    }

    @Test
    void targetSwitchesOnlyAfterTwoHitsInARow() {
        int t = spawn(), b = spawn(), c = spawn();
        TargetTracker.getTarget(); // drops a target left in an earlier test's world
        // With no target set, a single hit is enough to take one.
        hit(t);
        assertSame(entity(t), TargetTracker.getTarget());
        // b, c, b hits b twice but never twice in a row, so t stays the target; the same holds for
        // t, b, t, b and for t, b.
        hit(b, c, b);
        assertSame(entity(t), TargetTracker.getTarget());
        hit(t, b, t, b);
        assertSame(entity(t), TargetTracker.getTarget());
        hit(t, b);
        assertSame(entity(t), TargetTracker.getTarget());
        // This b follows the b that ended the previous group, making two in a row, so only now
        // does the target switch.
        hit(b);
        assertSame(entity(b), TargetTracker.getTarget());
        // A hit of 100 kills b, and the target becomes null instead of staying on the dead entity.
        run("attack " + b + " 100");
        assertNull(TargetTracker.getTarget());
    }

    @Test
    void targetPanelFadesInHoldsAndHides() throws InterruptedException {
        int t = spawn();
        TargetTracker.getTarget();
        hit(t);
        // hitAt is read after the hit, so the later sleep lasts at least HOLD_MS + FADE_OUT_MS +
        // 10 ms counted from the hit itself.
        long hitAt = System.currentTimeMillis();
        float alpha = TargetTracker.getAlpha();
        // Right after the hit the panel is still fading in. 200 ms later it is fully shown, so the
        // fade-in takes under 200 ms.
        assertTrue(alpha >= 0 && alpha < 1, "fade-in " + alpha);
        Thread.sleep(200);
        assertEquals(1f, TargetTracker.getAlpha());
        Thread.sleep(hitAt + TargetTracker.HOLD_MS + TargetTracker.FADE_OUT_MS + 10 - System.currentTimeMillis());
        assertEquals(-1f, TargetTracker.getAlpha());
    }

    @Test
    void damageNumbersComeOnlyFromDropsAndExpire() throws InterruptedException {
        int id = spawn();
        // The first reading of an entity is only a baseline: 12 gives nothing, and the drop from
        // 12 to 6.5 gives one number of 5.5.
        DamageNumberTracker.update(id, 12f);
        assertTrue(DamageNumberTracker.getActive(id).isEmpty());
        DamageNumberTracker.update(id, 6.5f);
        List<DamageNumberTracker.DamageNumber> numbers = DamageNumberTracker.getActive(id);
        assertEquals(1, numbers.size());
        assertEquals(5.5f, numbers.get(0).amount, 1e-4f);
        // The calls with 18 and -2 leave exactly one number active 700 ms later, and none at 950
        // ms, so a number lives between about 700 and 950 ms.
        DamageNumberTracker.update(id, 18f);
        DamageNumberTracker.update(id, -2f);
        Thread.sleep(700);
        assertEquals(1, DamageNumberTracker.getActive(id).size());
        Thread.sleep(250);
        assertTrue(DamageNumberTracker.getActive(id).isEmpty());
    }

    @Test
    void hitFlashFadesOutOver400Ms() throws InterruptedException {
        int id = spawn();
        // onHit starts the flash at full alpha. 150 ms in it is part-way, and at 410 ms it has
        // reached 0, which fits a 400 ms fade.
        HitFlashTracker.onHit(id);
        assertEquals(1f, HitFlashTracker.getAlpha(id), 0.02f);
        Thread.sleep(150);
        float alpha = HitFlashTracker.getAlpha(id);
        assertTrue(alpha > 0 && alpha < 1, "mid-fade " + alpha);
        Thread.sleep(260);
        assertEquals(0f, HitFlashTracker.getAlpha(id));
    }

    @Test
    void sprintTrailKeepsTheNewestTwentyPoints() {
        for (int i = 0; i < 20; i++) {
            // One decay takes 20 points to 19, and the trail holds at most 20, so 20 decays empty
            // whatever an earlier test left.
            SprintTrailTracker.decay();
        }
        assertTrue(SprintTrailTracker.getPoints().isEmpty());
        for (int i = 0; i < 25; i++) {
            // Points are recorded at x 0 to 24; past 20 the oldest are dropped, leaving x 5 to 24.
            SprintTrailTracker.record(new Vector3d(i, 64, 0));
        }
        List<Vector3d> points = SprintTrailTracker.getPoints();
        assertEquals(20, points.size());
        assertEquals(5, points.get(0).field_72450_a);
        assertEquals(24, points.get(19).field_72450_a);
        // decay removes from the old end, so the first point moves from x 5 to x 6.
        SprintTrailTracker.decay();
        points = SprintTrailTracker.getPoints();
        assertEquals(19, points.size());
        assertEquals(6, points.get(0).field_72450_a);
        for (int i = 0; i < 20; i++) {
            SprintTrailTracker.decay();
        }
        assertTrue(SprintTrailTracker.getPoints().isEmpty());
    }

    @Test
    void optionIndexIsTheEnumOrdinal() throws Exception {
        for (Module module : ModuleManager.getAll()) {
            if (!(module instanceof Configurable)) continue;
            Configurable options = (Configurable) module;
            Method getter = null;
            // The module's own declared methods are scanned for one that returns an enum; if
            // several do, the last one met is kept.
            for (Method method : module.getClass().getDeclaredMethods()) {
                if (method.getReturnType().isEnum()) getter = method;
            }
            assertNotNull(getter, module.getName());
            int count = getter.getReturnType().getEnumConstants().length;
            int before = options.getSelectedOption();
            // Each index from 0 to count - 1 must read back through getSelectedOption and equal
            // the returned constant's ordinal, so index 2 is the third constant.
            for (int i = 0; i < count; i++) {
                options.setSelectedOption(i);
                assertEquals(i, options.getSelectedOption(), module.getName());
                assertEquals(i, ((Enum<?>) getter.invoke(module)).ordinal(), module.getName());
            }
            // One past the end and -1 both throw ArrayIndexOutOfBoundsException, so indexes are
            // neither clamped nor wrapped. The saved index is then put back so later tests see the
            // same option.
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> options.setSelectedOption(count));
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> options.setSelectedOption(-1));
            options.setSelectedOption(before);
        }
    }

    @Test
    void crosshairModeDecidesEnabled() {
        VisualModules.CustomCrosshairModule crosshair = VisualModules.CUSTOM_CROSSHAIR;
        crosshair.setMode(Mode.ROUND);
        assertTrue(crosshair.isEnabled());
        crosshair.setMode(Mode.DEFAULT);
        assertFalse(crosshair.isEnabled());
        crosshair.setMode(Mode.CUSTOM);
        assertTrue(crosshair.isEnabled());
        // setSelectedOption and setMode drive the same state: option 0 leaves the crosshair
        // disabled, just as DEFAULT does.
        crosshair.setSelectedOption(0);
        assertFalse(crosshair.isEnabled());
    }

    @Test
    void switchingTwiceGivesThePlayersSettingsBack() {
        GameSettings options = mc.field_71474_y;
        options.field_74333_Y = 0.3;
        // Enabling keeps the 0.3 and sets 100, and disabling writes the kept 0.3 back.
        VisualModules.FULLBRIGHT.toggle();
        assertEquals(100.0, options.field_74333_Y);
        VisualModules.FULLBRIGHT.toggle();
        assertEquals(0.3, options.field_74333_Y);
        // The second setEnabled(true) must not overwrite the kept 0.3 with 100, or the final
        // disable would leave 100.
        VisualModules.FULLBRIGHT.setEnabled(true);
        VisualModules.FULLBRIGHT.setEnabled(true);
        VisualModules.FULLBRIGHT.setEnabled(false);
        assertEquals(0.3, options.field_74333_Y);

        options.field_74362_aa = ParticleStatus.ALL;
        options.field_238330_f_ = GraphicsFanciness.FABULOUS;
        // FPS Boost keeps both settings: particles go to MINIMAL while it is on, and ALL and
        // FABULOUS both come back; the repeated enable below checks that the kept pair survives.
        MiscModules.FPS_BOOST.toggle();
        assertEquals(ParticleStatus.MINIMAL, options.field_74362_aa);
        MiscModules.FPS_BOOST.toggle();
        assertEquals(ParticleStatus.ALL, options.field_74362_aa);
        assertEquals(GraphicsFanciness.FABULOUS, options.field_238330_f_);
        MiscModules.FPS_BOOST.setEnabled(true);
        MiscModules.FPS_BOOST.setEnabled(true);
        MiscModules.FPS_BOOST.setEnabled(false);
        assertEquals(ParticleStatus.ALL, options.field_74362_aa);
        assertEquals(GraphicsFanciness.FABULOUS, options.field_238330_f_);
    }

    @Test
    void hudStacksAtTheLeftAndArmorSitsRight() {
        // Two effects give Potions something to list. With Coords at (6, 6), Potions starts 11 px
        // lower at y 17 and Keystrokes 22 px below that at y 39, each element placed under the one
        // before.
        run("effect speed 30 0", "effect strength 30 1");
        HudModules.COORDS.setEnabled(true);
        HudModules.POTIONS.setEnabled(true);
        HudModules.KEYSTROKES.setEnabled(true);
        run("render");
        assertArrayEquals(new int[]{6, 6}, HudLayout.getDrawn("Coords"));
        assertArrayEquals(new int[]{6, 17}, HudLayout.getDrawn("Potions"));
        assertArrayEquals(new int[]{6, 39}, HudLayout.getDrawn("Keystrokes"));
        HudModules.ARMOR.setEnabled(true);
        run("render");
        // Armor is not stacked at the left: it sits at (934, 230) near the right edge of the 960
        // px wide frame, until HudLayout.set gives it a fixed spot.
        assertArrayEquals(new int[]{934, 230}, HudLayout.getDrawn("Armor"));
        HudLayout.set("Armor", 300, 120);
        run("render");
        assertArrayEquals(new int[]{300, 120}, HudLayout.getDrawn("Armor"));
    }

    /** After four more ticks, the toast's accent: GREEN, RED, 0 for no pill at the top centre. */
    private int toast() {
        run("tick 4", "render");
        // The pixels at (480, 16) and (480, 60) match when no pill covers the top centre; a pill
        // whose accent is neither green nor red gives 1.
        if (pixel(480, 16) == pixel(480, 60)) return 0;
        return count(GREEN, 0, 6, 960, 26) > 0 ? GREEN : count(RED, 0, 6, 960, 26) > 0 ? RED : 1;
    }

    @Test
    void toastsShowOnlyWhileToastsIsOn() {
        // toast() advances 4 ticks each time, so after the 55 below the red toast is 59 ticks old,
        // and one more tick takes it to 60, when it is gone.
        ModuleManager.toggle(VisualModules.ZOOM);
        assertEquals(GREEN, toast());
        ModuleManager.toggle(VisualModules.ZOOM);
        assertEquals(RED, toast());
        run("tick 55", "render");
        assertTrue(pixel(480, 16) != pixel(480, 60), "the pill still shows 59 ticks in");
        run("tick", "render");
        assertEquals(pixel(480, 60), pixel(480, 16), "the pill is gone after 60 ticks");
        // With Toast Notifications off, toggling Zoom shows no pill.
        MiscModules.TOAST_NOTIFICATIONS.setEnabled(false);
        ModuleManager.toggle(VisualModules.ZOOM);
        assertEquals(0, toast());
        // Turning Toast Notifications on through ModuleManager.toggle announces itself in green,
        // but turning it off shows nothing. The 60 ticks in between first clear the green pill.
        ModuleManager.toggle(MiscModules.TOAST_NOTIFICATIONS);
        assertEquals(GREEN, toast());
        run("tick 60");
        ModuleManager.toggle(MiscModules.TOAST_NOTIFICATIONS);
        assertEquals(0, toast());
    }

    /** Opens the menu, focuses the search bar, plays the lines, clicks the first card and closes the menu. */
    private void searchAndPick(String... lines) {
        run("press rshift", "render", "click 450 166");
        run(lines);
        run("render", "click 455 200", "press esc");
    }

    @Test
    void searchTakesOnlyAllowedCharactersUpTo24() {
        searchAndPick("type *   !");
        assertTrue(VisualModules.FULLBRIGHT.isEnabled(), "only spaces: every card, Fullbright first");
        searchAndPick("type Zo*o!m");
        assertTrue(VisualModules.ZOOM.isEnabled(), "'*' and '!' are dropped");
        // 23 spaces and "e" fill the 24 characters, so "x" is left out and "e" finds Projectile ESP.
        searchAndPick("type !" + new String(new char[23]).replace('\0', ' ') + "ex");
        assertTrue(VisualModules.PROJECTILE_ESP.isEnabled(), "the query stops at 24 characters");
        searchAndPick("type Dx", "press backspace");
        assertTrue(EntityModules.PEARL_COOLDOWN.isEnabled(), "backspace leaves \"D\"");
        run("press rshift", "render", "click 450 166", "type Hit", "press esc");
        assertTrue(mc.field_71462_r instanceof ModMenuScreen, "the first Esc only drops focus");
        run("press esc");
        assertNull(mc.field_71462_r);
    }

    @Test
    void colourPickerRoundTripsThroughHsb() {
        // The colour is set before the picker opens, so the picker starts at 3366CC.
        EntityModules.HIT_COLOR.setColorRGB(0x3366CC);
        run("press rshift", "render", "click 450 166", "type Hit Color", "render", "click 455 200 right", "render");
        // Right-clicking (455, 200) puts the square's corner at (465, 220), matching MenuTest's
        // (455, 328) and (465, 348). So (521, 323) falls on the preview bar, and all four bytes,
        // alpha included, must match within 1.
        int preview = pixel(455 + 66, 200 + 123);
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(0xFF3366CC >>> shift & 0xFF, preview >>> shift & 0xFF, 1, Integer.toHexString(preview));
        }
        // The hue strip is measured from the square's top, y 220, against 90 px. So y 265 is 45 px
        // down and picks hue 45/90 = 0.5, while saturation and brightness stay those of 3366CC.
        run("click " + (455 + 115) + " " + (200 + 65));
        float[] hsb = Color.RGBtoHSB(0x33, 0x66, 0xCC, null);
        assertEquals(Color.HSBtoRGB(45 / 90f, hsb[1], hsb[2]) & 0xFFFFFF, EntityModules.HIT_COLOR.getColorRGB());
    }
}
