/*
 * Checks the HUD by scripting the client through GameTest's lines and then reading pixels of the
 * rendered window. Each test switches modules on through the menu, sets up the world and input,
 * renders, and compares exact ARGB values or counts of matching pixels in fixed rectangles. Moving
 * any element or changing its colours therefore breaks these checks. SKY is the value expected
 * where nothing is drawn.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.TargetTracker;

import org.junit.jupiter.api.Test;

/** Jobs 9 to 15: what the overlay draws on the 960 x 540 window. */
class HudTest extends GameTest {
    private static final int TEXT = 0xFFE8E6F0;
    private static final int ITEM = 0xFF4CAF50;
    private static final int SKY = 0xFF7BA4D9;

    /**
     * Alpha is ignored; all three colour channels under 60 marks the dark pill and card
     * backgrounds.
     */
    private static boolean dark(int argb) {
        return (argb >> 16 & 0xFF) < 60 && (argb >> 8 & 0xFF) < 60 && (argb & 0xFF) < 60;
    }

    @Test
    void hudModulesStackAtTheTopLeftWithArmorAtTheRight() {
        for (String name : new String[]{"Coords", "FPS", "Clock", "Biome", "Potions", "Armor", "Keystrokes"}) {
            toggle(name);
        }
        run("equip me head diamond_helmet 63", "effect speed 30 1", "keydown w", "render");
        // Rows at y 6, 17, 28, 39 and 50 are Coords, FPS, Clock, Biome and Potions, the last with
        // its one effect.
        for (int y = 6; y <= 50; y += 11) {
            assertTrue(count(TEXT, 6, y, 120, y + 9) > 5, "a line at y " + y);
        }
        assertEquals(ITEM, pixel(938, 234));
        assertTrue(count(0xFF57D06B, 900, 230, 933, 240) > 5, "durability left of the helmet");
        // Keystrokes: the stack's 7th line (Armor keeps its slot); W is held, A and S are not.
        assertNotEquals(pixel(6, 83), pixel(18, 72));
        // Keystrokes drawn at x 6, y 72 puts W at (18, 72), A at (6, 83) and S at (18, 83).
        assertEquals(pixel(6, 83), pixel(18, 83));
        run("keyup w", "render");
        assertEquals(pixel(6, 83), pixel(18, 72));
    }

    @Test
    void toastGrowsInAtTheTopCentreAndShrinksAway() {
        toggle("Clock");
        // Tracing ToastManager: age 1 gives a width share of 2/5; four more ticks reach age 5 and
        // full width; at age 60 the toast clears, so nothing dark remains.
        run("tick", "render");
        int growing = countWhere(HudTest::dark, 400, 6, 560, 26);
        run("tick 4", "render");
        int full = countWhere(HudTest::dark, 400, 6, 560, 26);
        assertTrue(growing > 0 && full > growing);
        // This green is the accent ToastManager uses for a module switched on.
        assertTrue(count(0xFF57D06B, 400, 6, 560, 26) > 0, "the accent of a module switched on");
        run("tick 55", "render");
        assertEquals(0, countWhere(HudTest::dark, 400, 6, 560, 26));
    }

    @Test
    void targetHudShowsACardForTheEntityHitCompactOrNormal() {
        int zombie = spawn("spawn zombie 3 64 5 20");
        int skeleton = spawn("spawn skeleton -3 64 5 20");
        run("equip " + zombie + " head iron_helmet", "attack " + zombie + " 5", "wait 200", "render");
        assertTrue(countWhere(HudTest::dark, 422, 10, 538, 59) > 3000, "the compact card");
        // Sky at x 410 shows the compact card stops short of it; the normal card, picked later,
        // covers it.
        assertEquals(SKY, pixel(410, 30));
        assertTrue(count(ITEM, 425, 42, 440, 56) > 50, "the helmet in the first armor slot");
        run("attack " + skeleton + " 1", "attack " + skeleton + " 1");
        assertEquals(skeleton, TargetTracker.getTarget().func_145782_y(), "two hits in a row switch the card");
        // Click 300 217 is the third tab, 165 + 26 * 2 as GameTest.toggle computes; the right
        // click opens the card's options.
        run("press rshift", "render", "click 300 217", "render", "click 450 166", "type target", "render",
                "click 455 200 right", "render", "click 480 246", "press esc", "wait 200", "render");
        assertTrue(dark(pixel(410, 30)), "the normal card is wider");
    }

    @Test
    void pearlCooldownRingFillsFromTheTopAndFlashesWhenReady() {
        toggle("Pearl Cooldown");
        // Waiting 250 ms passes PearlCooldownAnim's 200 ms grow-in, so the ring is at full size.
        run("hold ender_pearl", "use", "render", "wait 250", "tick 5", "render");
        assertEquals(0xFF22D3EE, pixel(480, 254), "a quarter filled: the top dot is lit");
        assertNotEquals(0xFF22D3EE, pixel(480, 286));
        run("tick 15", "render");
        int flash = pixel(480, 286);
        assertTrue((flash >> 16 & 0xFF) < 80 && (flash >> 8 & 0xFF) > 180, Integer.toHexString(flash));
        // 600 ms is past the 500 ms flash, so the pixel is back to sky.
        run("wait 600", "render");
        assertEquals(SKY, pixel(480, 286));
    }

    @Test
    void holyItemBarShrinksWithItsCooldownAndGoes() {
        toggle("Holy Items Tracker");
        // A 100-tick cooldown: after 50 ticks the bar should be about half, between 0.3 and 0.7 of
        // full; after 100 HolyItemTracker leaves the item out.
        run("hold stick Holy Totem", "use", "cooldown stick 100", "render");
        int full = count(0xFF9B5DE5, 6, 510, 96, 520);
        run("tick 50", "render");
        int half = count(0xFF9B5DE5, 6, 510, 96, 520);
        assertTrue(full > 500 && half < full * 0.7 && half > full * 0.3, full + " then " + half);
        run("tick 50", "render");
        assertEquals(0, count(0xFF9B5DE5, 6, 510, 96, 520));
    }

    @Test
    void radarPlacesEntitiesAroundItsCentreAsThePlayerLooks() {
        toggle("Enemy Radar");
        run("spawn zombie 0 64 10 20", "spawn pig -5 64 0 10", "spawn player 0 64 -10 20 Steve", "render");
        // Looking along +Z; the radar's centre is (918, 498), one pixel a block.
        assertEquals(ITEM, pixel(918, 488), "the zombie ahead, as a head");
        assertEquals(0xFF7A7888, pixel(923, 498), "the pig on the right, as a dot");
        assertEquals(0xFFFF00FF, pixel(918, 508), "the player behind, as its skin");
    }

    @Test
    void crosshairRoundOrCustomReplacesTheVanillaOneUntilDefault() {
        run("render");
        assertEquals(0xFFFFFFFF, pixel(480, 266));
        // Right click at 615 264, then an option row: 310 gives the round ring, 330 the custom
        // one, 290 the default.
        run("press rshift", "render", "click 615 264 right", "render", "click 650 310", "press esc", "render");
        assertEquals(SKY, pixel(480, 266));
        assertEquals(0xFFFFFFFF, pixel(482, 273), "a point of the round ring");
        run("press rshift", "render", "click 615 264 right", "render", "click 650 330", "press esc", "render");
        assertNotEquals(SKY, pixel(475, 270));
        run("press rshift", "render", "click 615 264 right", "render", "click 650 290", "press esc", "render");
        assertEquals(0xFFFFFFFF, pixel(480, 266));
    }
}
