/*
 * Drives the mod's menu through text commands passed to run, which returns the printed output.
 * Results are checked through module state, mc.field_71462_r and pixels read back from the drawn
 * frame. Clicks aim at the layout given in the class comment: card columns start at x 378 and 541,
 * and rows start at y 172, 236, 300 and 364. So (455, 200) is the first card and (615, 264) the
 * second card of the second row. Tests share the module singletons and the panel position, which
 * outlives the screen, so a test that moves the panel moves it back before it ends.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.gui.HudEditScreen;
import com.example.examplemod.client.gui.ModMenuScreen;
import com.example.examplemod.module.HudModules;
import com.example.examplemod.module.MiscModules;
import com.example.examplemod.module.VisualModules;

import java.awt.Color;

import net.minecraft.client.gui.screen.OptionsScreen;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 8: the menu. The panel starts centred: cards from (378, 172), 155 x 56 with 8 px gaps. */
class MenuTest extends GameTest {

    @Test
    void rightShiftOpensTheMenuInAWorldWithNoScreenAndEscClosesIt() {
        // Opening starts the blur shader and Esc stops it, so both ends of the menu's life show in
        // run's output.
        assertTrue(run("press rshift").contains("shader load minecraft:shaders/post/blur.json"));
        assertTrue(mc.field_71462_r instanceof ModMenuScreen);
        assertTrue(run("press esc").contains("shader stop minecraft:shaders/post/blur.json"));
        assertNull(mc.field_71462_r);

        // With another screen already open, or with no screen but mc.field_71439_g set to null,
        // the key opens nothing.
        mc.func_147108_a(new OptionsScreen(null, mc.field_71474_y));
        run("press rshift");
        assertTrue(mc.field_71462_r instanceof OptionsScreen);
        mc.func_147108_a(null);
        mc.field_71439_g = null;
        run("press rshift");
        assertNull(mc.field_71462_r);
        ExampleMod.openMenuKey.func_151468_f(); // the press no one took
    }

    @Test
    void sidebarTabsChangelogAndWheelChooseWhatTheGridHolds() {
        // Sidebar tabs sit at x 300, 26 px apart: y 165 is Visual, 191 is HUD and 217 is Misc,
        // while y 257 is the changelog. On the HUD tab the first card, at (455, 200), is Coords.
        run("press rshift", "render", "click 300 191", "render", "click 455 200");
        assertTrue(HudModules.COORDS.isEnabled());
        // The changelog replaces the grid, so the same click at (455, 200) hits no card, and
        // Coords stays on instead of toggling back off.
        run("click 300 257", "render", "click 455 200");
        assertTrue(HudModules.COORDS.isEnabled());
        // Where the HUD tab's edit card stood, the changelog opens nothing.
        run("click 600 380");
        assertTrue(mc.field_71462_r instanceof ModMenuScreen);
        assertFalse(VisualModules.FULLBRIGHT.isEnabled());
        // The Visual tab's twelve cards are six rows; scrolled down, the third row's first card sits under (455, 190).
        run("click 300 165", "render", "scroll 500 300 -5", "render", "click 455 190");
        assertTrue(VisualModules.PROJECTILE_ESP.isEnabled());
        assertFalse(VisualModules.FULLBRIGHT.isEnabled());
    }

    @Test
    void draggingTheHeaderMovesThePanelOnScreenAndItStaysForTheNextOpening() {
        // The header drag moves the panel by (-200, -50), taking the first card from (455, 200) to
        // (255, 150). That click comes after Esc and a reopening, so the offset outlived the
        // screen.
        run("press rshift", "render", "drag 500 110 300 60", "press esc", "press rshift", "render", "click 255 150");
        assertTrue(VisualModules.FULLBRIGHT.isEnabled());
        // Dragged far past the corner it stops at 0, 0; then back to the centre for the other tests.
        run("drag 300 60 -400 -400", "render", "click 205 110");
        assertFalse(VisualModules.FULLBRIGHT.isEnabled());
        // Grabbing the header at (50, 20) and moving it by (250, 90) puts the corner back at (250,
        // 90), where the first card starts at (378, 172).
        run("drag 50 20 300 110", "press esc");
    }

    @Test
    void leftClickTogglesACardItsKnobSlidesAndAToastAnnouncesIt() {
        run("press rshift", "render", "click 455 200", "scroll 10 10 0", "render", "wait 200", "render");
        assertTrue(VisualModules.FULLBRIGHT.isEnabled());
        // The first card spans x 378 to 533 and y 172 to 228. So (523, 186) lies near its top
        // right corner, where the knob ends after sliding, and (505, 186) lies a little left of
        // it.
        assertEquals(0xFFF5F5FA, pixel(523, 186), "the knob has slid to the right");
        assertTrue(pixel(505, 186) != 0xFFF5F5FA);
        run("press esc", "tick 5", "render");
        assertTrue(count(0xFF57D06B, 400, 6, 560, 26) > 0, "the toast, once the menu no longer dims it");
    }

    @Test
    void searchFiltersCardsByNameAndSaysWhenNothingMatches() {
        // (450, 166) sits just above the grid, which starts at y 172. A click there focuses the
        // search bar, and the match for "zoom" fills the first card slot.
        run("press rshift", "render", "click 450 166", "type zoom", "render", "click 455 200");
        assertTrue(VisualModules.ZOOM.isEnabled());
        // A query with no match draws grey text at the grid's top left instead of cards, so the
        // later click at (455, 200) toggles nothing.
        run("click 450 166", "type xyz", "render");
        assertTrue(count(0xFF7A8788, 382, 180, 480, 192) > 10, "Нічого не знайдено");
        run("click 455 200");
        assertFalse(VisualModules.FULLBRIGHT.isEnabled());
    }

    @Test
    void rightClickOpensAModulesOptionsAndAClickPicksOne() {
        // Crosshair is the second card of the second row; its menu opens at the click, options 20 px apart.
        run("press rshift", "render", "click 615 264 right", "render", "click 650 310");
        assertEquals(VisualModules.CustomCrosshairModule.Mode.ROUND, VisualModules.CUSTOM_CROSSHAIR.getMode());
        // Radar is reached through the Misc tab and a search that puts it in the first card. (480,
        // 266) is 66 px below the right-click, 26 + 2 * 20, so it picks option 2, LARGE.
        run("click 300 217", "render", "click 450 166", "type radar", "render", "click 455 200 right", "render", "click 480 266");
        assertEquals(MiscModules.RadarModule.Size.LARGE, MiscModules.RADAR.getSize());
    }

    @Test
    void colourPickerStartsAtTheModulesColourAndDraggingTheSquareSetsIt() {
        // Energy Ring: Misc tab, third row; the picker's square is 90 px at (465, 348), its preview bar at y 446.
        run("press rshift", "render", "click 300 217", "render", "click 455 328 right", "render");
        // Before any change, the preview at (500, 450) matches Energy Ring's colour, FF7A3D,
        // within assertNear's one step per channel.
        assertNear(0xFF7A3D, pixel(500, 450));
        // The drag ends 85 px right of and 82 px below the square's corner at (465, 348). So x
        // gives saturation 85/90 and y gives brightness 1 - 82/90, while the hue stays that of
        // FF7A3D.
        run("drag 470 350 550 430");
        float hue = Color.RGBtoHSB(0xFF, 0x7A, 0x3D, null)[0];
        // HSBtoRGB fills the alpha byte, which the mask drops before comparing with getColorRGB.
        assertEquals(Color.HSBtoRGB(hue, 85 / 90f, 1 - 82 / 90f) & 0xFFFFFF, MiscModules.ENERGY_RING.getColorRGB());
        // The hue strip at x 563 to 577: a click low on it picks the hue drawn there.
        run("render");
        // The expected hue is read from the frame itself, so the check holds whatever hues the
        // strip draws. The 1/30 tolerance allows 12 degrees of the colour wheel.
        int drawn = pixel(570, 430);
        run("click 570 430");
        int rgb = MiscModules.ENERGY_RING.getColorRGB();
        assertEquals(Color.RGBtoHSB(drawn >> 16 & 0xFF, drawn >> 8 & 0xFF, drawn & 0xFF, null)[0],
                Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null)[0], 1 / 30f);
    }

    /** RGB through HSB and back may be off by one. */
    private static void assertNear(int rgb, int argb) {
        // Compares blue, green and red at shifts 0, 8 and 16 and skips the alpha byte, so an ARGB
        // pixel can be checked against a plain RGB value.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((rgb >> shift & 0xFF) - (argb >> shift & 0xFF)) <= 1, Integer.toHexString(argb));
        }
    }

    @Test
    void footerButtonsOpenWorldsServersOptionsAndTheDiscordLink() {
        // Footer buttons lie on y 421, 32 px apart. x 432, 464 and 496 each stop the blur and
        // switch to the screen named here, and x 528 opens the invite URL.
        String[] opened = {"WorldSelectionScreen", "MultiplayerScreen", "OptionsScreen"};
        for (int i = 0; i < opened.length; i++) {
            run("press rshift", "render");
            String out = run("click " + (432 + 32 * i) + " 421");
            assertTrue(out.contains("shader stop") && out.contains("screen " + opened[i]), out);
            run("press esc");
        }
        run("press rshift", "render");
        assertTrue(run("click 528 421").contains("open url https://discord.example/invite"));
    }

    @Test
    void hudLayoutCardOpensTheEditorWhereDraggingMovesAnElement() {
        HudModules.COORDS.setEnabled(true);
        // Coords is enabled and drawn before the menu opens. The HUD tab is then scrolled down to
        // reach the layout card at (600, 360).
        run("render", "press rshift", "render", "click 300 191", "render", "scroll 500 300 -5", "render");
        assertTrue(run("click 600 360").contains("screen HudEditScreen"));
        assertTrue(mc.field_71462_r instanceof HudEditScreen);
        // Coords is drawn at (6, 6). Dragging from (20, 10) to (300, 200) moves it by (280, 190),
        // so its text leaves x 6 to 70, y 6 to 15 and appears at x 286 to 350, y 196 to 205.
        run("render", "drag 20 10 300 200", "press esc", "render");
        assertEquals(0, count(0xFFE8E6F0, 6, 6, 70, 15));
        assertTrue(count(0xFFE8E6F0, 286, 196, 350, 205) > 10);
    }
}
