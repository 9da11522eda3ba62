package com.example.examplemod;

import com.example.examplemod.module.Module;
import com.example.examplemod.module.ModuleManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Plays the game through the stand-in launcher, as a session would, and reads what it printed and painted. Each test
 * starts a fresh client and world with every module at its default; the mod's statics live on within a test class.
 */
public abstract class GameTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;
    protected Main game;
    protected Minecraft mc;

    @BeforeEach
    void startGame() {
        console = System.out;
        System.setOut(new PrintStream(out, true));
        game = Main.start();
        mc = Minecraft.func_71410_x();
        for (Module module : ModuleManager.getAll()) {
            module.setEnabled(module.getName().equals("Toasts") || module.getName().equals("TargetHUD"));
        }
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /** Plays the lines and returns what they printed. */
    protected String run(String... lines) {
        out.reset();
        for (String line : lines) {
            game.run(line);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Switches a module as a player does: Right Shift, its tab, a search for its name, a click on the one card left. */
    protected void toggle(String name) {
        Module module = ModuleManager.getAll().stream().filter(m -> m.getName().equals(name)).findFirst().get();
        run("press rshift", "render", "click 300 " + (165 + 26 * module.getCategory().ordinal()), "render",
                "click 450 166", "type " + name, "render", "click 455 200", "press esc");
    }

    protected int pixel(int x, int y) {
        return mc.func_228018_at_().getImage().getRGB(x, y);
    }

    /** How many pixels in the rectangle are exactly this colour. */
    protected int count(int color, int x1, int y1, int x2, int y2) {
        return countWhere(p -> p == color, x1, y1, x2, y2);
    }

    protected int countWhere(IntPredicate test, int x1, int y1, int x2, int y2) {
        int n = 0;
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if (test.test(pixel(x, y))) n++;
            }
        }
        return n;
    }

    /** The id the launcher printed for the entity a spawn line made. */
    protected int spawn(String line) {
        String[] printed = run(line).trim().split(" ");
        return Integer.parseInt(printed[printed.length - 1]);
    }
}
