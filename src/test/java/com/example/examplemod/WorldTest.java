/*
 * Toggles each world overlay and setting module by name through toggle, then reads run's printed
 * output. That output lists settings, fog, field of view, particles and draw calls such as LINES
 * and QUADS with their colours. Draw checks count markers in that text with occurrences or match
 * it with a Pattern. Options change through pick, which uses the right-click menu layout that
 * MenuTest also uses. Time passes with "tick" for game ticks and "wait" for a delay, and the timed
 * checks follow the tracker rules in RulesTest.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Jobs 16 to 26: settings, view events, particles and what is printed of the world-space overlays. */
class WorldTest extends GameTest {
    private static final String LINES = "world examplemod:lines_color";
    private static final String QUADS = "world examplemod:quad_color";

    /**
     * Counts non-overlapping matches of part taken literally through Pattern.quote, so the '#' and
     * '.' in markers need no escaping.
     */
    private static int occurrences(String text, String part) {
        int n = 0;
        for (Matcher m = Pattern.compile(Pattern.quote(part)).matcher(text); m.find(); ) n++;
        return n;
    }

    /** Picks option INDEX from the right-click menu of the card at X, Y in the Visual tab. */
    private void pick(int x, int y, int index) {
        // The option menu opens at the click, with its first option 26 px down and each next one
        // 20 px lower, so pick(455, 328, 1) clicks (485, 374). Esc then closes the menu before the
        // next run.
        run("press rshift", "render", "click " + x + " " + y + " right", "render",
                "click " + (x + 30) + " " + (y + 26 + 20 * index), "press esc");
    }

    @Test
    void fullbrightSetsGammaTo100AndGivesThePlayersBack() {
        toggle("Fullbright");
        assertTrue(run("settings").contains("gamma 100.0"));
        toggle("Fullbright");
        // 0.5 is GameSettings' starting value, so toggling off gives back what the player had.
        assertTrue(run("settings").contains("gamma 0.5"));
    }

    @Test
    void noFogSetsTheFogDensityToZero() {
        assertTrue(run("render").contains("fog vanilla"));
        toggle("No Fog");
        assertTrue(run("render").contains("fog 0.00"));
    }

    @Test
    void zoomMultipliesTheFieldOfViewBy03() {
        toggle("Zoom");
        // 21.0 is 70 times 0.3.
        assertTrue(run("render").contains("fov 21.0"));
        toggle("Zoom");
        assertTrue(run("render").contains("fov 70.0"));
    }

    @Test
    void fpsBoostSetsMinimalParticlesAndFastGraphicsThenRestoresThem() {
        toggle("FPS Boost");
        assertTrue(run("settings").contains("particles MINIMAL graphics FAST"));
        toggle("FPS Boost");
        assertTrue(run("settings").contains("particles ALL graphics FANCY"));
    }

    @Test
    void projectileEspDrawsAFlyingPearlsTrailAndAHeldPearlsPath() {
        toggle("Projectile ESP");
        int predicted = occurrences(run("hold ender_pearl", "render"), LINES);
        assertTrue(predicted >= 10, "the path to the ground, segment by segment");
        // After "use" the pearl is in flight and a stick is held, so lines drawn 3 ticks later are
        // the flying pearl's trail rather than a held pearl's path.
        assertTrue(run("use", "hold stick", "tick 3", "render").contains(LINES));
        assertFalse(run("tick 20", "render").contains(LINES), "the pearl has landed");
        // (455, 328) is Projectile ESP's card, the first of the third row, and its option 1 draws
        // the path in E6E0554F.
        pick(455, 328, 1);
        assertTrue(run("hold ender_pearl", "render").contains(LINES + " #E6E0554F"), "PVP-Classic is red");
    }

    @Test
    void sprintTrailSpawnsParticlesOrANeonLineThatFades() {
        toggle("Sprint Trail");
        // Eight sprinting ticks give two end_rod particles. Option 0 of the card at (615, 328)
        // switches to flame and option 1 to a line that is gone 20 ticks after sprinting stops.
        assertEquals(2, occurrences(run("sprint on", "tick 8"), "particle minecraft:end_rod"));
        pick(615, 328, 0);
        assertTrue(run("tick 2").contains("particle minecraft:flame"));
        pick(615, 328, 1);
        assertTrue(run("tick 5", "render").contains(LINES));
        assertFalse(run("sprint off", "tick 20", "render").contains(LINES));
    }

    @Test
    void energyRingCirclesTheFeetInItsColour() {
        toggle("Energy Ring");
        // The dust colour is Energy Ring's FF7A3D scaled to 0..1: 0x7A / 255 gives 0.48 and 0x3D /
        // 255 gives 0.24. Each tick gives two particles, and y 64.05 sits just above 64.
        assertEquals(2, occurrences(run("tick"), "particle minecraft:dust 1.00 0.48 0.24 1.00 at "));
        assertTrue(run("tick").contains(" 64.05 "));
    }

    @Test
    void nameplatesShowAHealthBarOrTextAboveOthers() {
        toggle("Nameplates");
        int zombie = spawn("spawn zombie 3 64 5 15");
        String frame = run("render");
        // The zombie spawns with 15 health. A single AA15131C backing means only one bar is drawn.
        assertTrue(frame.contains(QUADS + " #FF57D06B 1 quads"), frame);
        assertEquals(1, occurrences(frame, QUADS + " #AA15131C"), "one bar: none over the player");
        pick(455, 392, 0);
        // Option 0 of the card at (455, 392), the first of the fourth row, switches to text. [.,]
        // accepts either decimal separator the default locale may print.
        assertTrue(Pattern.compile("world text \"15[.,]0 / 20\"").matcher(run("render")).find());
        mc.field_71441_e.func_73045_a(zombie).func_82142_c(true);
        // Once func_82142_c(true) is applied to the zombie, no text is drawn.
        assertFalse(run("render").contains("world text"));
    }

    @Test
    void hitColorFlashesTheEntityInThePickedColourFor400Ms() {
        toggle("Hit Color");
        int zombie = spawn("spawn zombie 3 64 5 20");
        // An attack of 2 starts the flash as 4 quads in FF4444; 450 ms later, past the 400 ms
        // fade, none remain.
        assertTrue(run("attack " + zombie + " 2", "render").contains("FF4444 4 quads"));
        assertFalse(run("wait 450", "render").contains("FF4444"));
    }

    @Test
    void armorGlowColoursAChipPerPieceByDurability() {
        toggle("Armor Glow");
        int zombie = spawn("spawn zombie 3 64 5 20");
        // The helmet, equipped with 150, gives a red chip and the boots a green one; the two empty
        // slots are drawn as two dim 662A2740 quads.
        String frame = run("equip " + zombie + " head iron_helmet 150", "equip " + zombie + " feet diamond_boots", "render");
        assertTrue(frame.contains(QUADS + " #FFE0554F 1 quads"), frame);
        assertTrue(frame.contains(QUADS + " #FF57D06B 1 quads"));
        assertTrue(frame.contains(QUADS + " #662A2740 2 quads"));
    }

    @Test
    void damageNumbersFloatUpAndFade() {
        toggle("Damage Numbers");
        int zombie = spawn("spawn zombie 3 64 5 20");
        // The tick before the attack gives the tracker its baseline health, which
        // DamageNumberTracker needs before a drop counts. The tick after shows the drop of 5 as
        // -5.0, gone within 950 ms.
        String frame = run("tick", "attack " + zombie + " 5", "tick", "render");
        assertTrue(Pattern.compile("world text \"-5[.,]0\"").matcher(frame).find(), frame);
        assertFalse(run("wait 950", "render").contains("world text"));
    }
}
