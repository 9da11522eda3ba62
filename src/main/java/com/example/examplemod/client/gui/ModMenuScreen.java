/*
 * Draws a movable panel that shows one module category as a scrollable two-column grid of cards
 * with animated toggles. Around the grid it adds a category sidebar, a changelog view, a search
 * box, footer buttons that open other screens, a right-click options menu and an HSB colour
 * picker. Each draw recomputes the layout from the static panel origin and stores every clickable
 * rectangle in hitbox fields and lists. The mouse handlers test clicks against the boxes of the
 * most recent draw, so nothing is clickable before the first frame. Overlays are drawn last and
 * get the first look at each click, and accent colours come from gradientAt, which shifts with the
 * clock so every frame animates.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.module.ColorConfigurable;
import com.example.examplemod.module.Configurable;
import com.example.examplemod.module.Module;
import com.example.examplemod.module.ModuleCategory;
import com.example.examplemod.module.ModuleManager;
import com.example.examplemod.module.VisualModules;
import com.example.examplemod.util.ToastManager;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.MultiplayerScreen;
import net.minecraft.client.gui.screen.OptionsScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorldSelectionScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import org.lwjgl.glfw.GLFW;

public class ModMenuScreen extends Screen {

    /**
     * The panel has a fixed size; on a screen 960 wide it is centred at left = (960 − 460) / 2 =
     * 250 on first open.
     */
    private static final int PANEL_WIDTH = 460;
    private static final int PANEL_HEIGHT = 360;
    private static final int PANEL_RADIUS = 14;
    private static final int SIDEBAR_WIDTH = 104;
    private static final int ROW_HEIGHT = 26;
    private static final int SEARCH_HEIGHT = 20;
    private static final int FOOTER_HEIGHT = 30;

    /**
     * Three ARGB stops for gradientAt: it blends the first into the second over half of its cycle
     * and the second into the third over the rest.
     */
    private static final int ACCENT_VIOLET = 0xFF9B5DE5;
    private static final int ACCENT_CYAN = 0xFF22D3EE;
    private static final int ACCENT_PINK = 0xFFF15BB5;

    /**
     * An instance field, so a new screen starts on VISUAL again, unlike left and top, which are
     * static.
     */
    private ModuleCategory selectedCategory = ModuleCategory.VISUAL;
    /**
     * While true, the content area shows renderChangelog instead of the search box and grid, and
     * wheel scrolling is ignored.
     */
    private boolean viewingChangelog = false;
    /**
     * Per-module toggle animation: index 0 is the time in milliseconds of the last on/off change
     * seen, and index 1 is that state as 0 or 1. Entries are created on first draw and never
     * removed.
     */
    private final Map<Module, long[]> animState = new HashMap<>();
    /**
     * Same layout as animState but tracks hover; the HUD layout card uses the null key, which
     * HashMap accepts.
     */
    private final Map<Module, long[]> hoverAnimState = new HashMap<>();

    /**
     * Rebuilt on every draw in the same order as categoryOrder, so box i selects
     * categoryOrder.get(i) in the click handler.
     */
    private final List<int[]> categoryHitboxes = new ArrayList<>();
    private final List<ModuleCategory> categoryOrder = new ArrayList<>();
    /**
     * Modules of the selected category that pass the search filter, kept in the order
     * ModuleManager.getByCategory returns them.
     */
    private final List<Module> visibleModules = new ArrayList<>();
    /**
     * moduleHitboxes and moduleHitboxModules are parallel lists, as are rowHitboxes and
     * rowHitboxModules; each box is {x1, y1, x2, y2}.
     */
    private final List<int[]> moduleHitboxes = new ArrayList<>();
    private final List<Module> moduleHitboxModules = new ArrayList<>();
    /**
     * Boxes in this list carry a fifth value, the ordinal of a crosshair Mode.
     */
    private final List<int[]> crosshairSwatchHitboxes = new ArrayList<>();
    private final List<int[]> rowHitboxes = new ArrayList<>();
    private final List<Module> rowHitboxModules = new ArrayList<>();
    /**
     * Single boxes rebuilt on each draw; hudEditButtonHitbox is reset to null first and set again
     * only when the HUD card is on screen.
     */
    private int[] changelogTabHitbox = null;
    private int[] hudEditButtonHitbox = null;
    /**
     * Pixels the grid is shifted up. Each draw clamps it to 0..maxScroll, so the wheel handler
     * only guards the lower end.
     */
    private int moduleScrollOffset = 0;
    /**
     * Raw typed text of at most 24 characters; filtering trims it and lower-cases it.
     */
    private String searchQuery = "";
    private boolean searchFocused = false;
    private int[] searchBarHitbox = null;

    private static final String DISCORD_URL = "https://discord.example/invite";

    private static final Map<String, ResourceLocation> ICONS = new HashMap<>();
    private static void registerIcon(String moduleName, String fileName) {
        ICONS.put(moduleName, new ResourceLocation("examplemod",
            "textures/gui/icons/" + fileName + ".png"));
    }

    /**
     * Non-null while the options menu is open; its position is the right-click point, pulled in
     * from the screen edges when drawn.
     */
    private Module contextMenuModule = null;
    private int contextMenuX;
    private int contextMenuY;
    private final List<int[]> contextMenuOptionHitboxes = new ArrayList<>();

    /**
     * Non-null while the colour picker is open. pickerHue, pickerSat and pickerVal each range over
     * 0..1, and the module's colour is rebuilt from them while dragging.
     */
    private Module colorPickerModule = null;
    private int colorPickerX;
    private int colorPickerY;
    private float pickerHue = 0f, pickerSat = 1f, pickerVal = 1f;
    /**
     * Unlike the other hitboxes, these hold {x, y, width, height}, which is why the click and drag
     * code adds index 2 and 3 to the origin.
     */
    private int[] satValBox = null;
    private int[] hueStripBox = null;
    private boolean draggingSatVal = false;
    private boolean draggingHue = false;

    /**
     * Static, so the panel reopens where it was last dragged; Integer.MIN_VALUE marks that no
     * position has been chosen yet.
     */
    private static int left = Integer.MIN_VALUE;
    private static int top = Integer.MIN_VALUE;
    /**
     * Set by a left-click on the header. dragOffsetX and dragOffsetY hold where inside the panel
     * the cursor grabbed it, so that point stays under the cursor while moving.
     */
    private boolean dragging = false;
    private double dragOffsetX, dragOffsetY;

    /**
     * Height of the title strip; the header drag zone and the gradient divider both use it.
     */
    private static final int HEADER_HEIGHT = 44;

    /**
     * Entries are drawn top to bottom in list order, and each card's height grows with its number
     * of change lines.
     */
    private static final List<ChangelogEntry> CHANGELOG = Arrays.asList(
        new ChangelogEntry("v0.3 BETA", "11.07.2026",
            "Повністю новий дизайн меню LOSTSOUSBETA",
            "Кастомізація прицілу: стандартний / круглий / кастомний",
            "Спливаючі підказки у стилі Dynamic Island",
            "Вкладка з історією оновлень"),
        new ChangelogEntry("v0.2 BETA", "10.07.2026",
            "Fullbright, No Fog, Zoom",
            "HUD: координати, FPS, час, біом, ефекти зілля, броня, клавіші руху",
            "Перемикач спливаючих підказок"),
        new ChangelogEntry("v0.1 BETA", "09.07.2026",
            "Перший реліз — меню на Right Shift")
    );

    /**
     * Holds one changelog card: a version label, a date label and the change lines passed as
     * varargs.
     */
    private static final class ChangelogEntry {
        final String version, date;
        final String[] changes;
        ChangelogEntry(String version, String date, String... changes) {
            this.version = version; this.date = date; this.changes = changes;
        }
    }

    static {
        // Keys must match Module.getName() exactly, since renderModuleCard looks icons up by that
        // string; a module with no entry gets a small coloured square instead.
        registerIcon("Fullbright", "fullbright");
        registerIcon("No Fog", "no_fog");
        registerIcon("Zoom", "zoom");
    registerIcon("Crosshair", "crosshair");
        registerIcon("Projectile ESP", "projectile_esp");
    registerIcon("Sprint Trail", "sprint_trail");
        registerIcon("Nameplates", "nameplates");
    registerIcon("Pearl Cooldown", "pearl_cooldown");
        registerIcon("Holy Items Tracker", "holy_items");
        registerIcon("Hit Color", "hit_color");
        registerIcon("Armor Glow", "armor_glow");
        registerIcon("Damage Numbers", "damage_numbers");
        registerIcon("Coords", "coords");
        registerIcon("FPS", "fps");
        registerIcon("Clock", "clock");
        registerIcon("Biome", "biome");
        registerIcon("Potions", "potions");
        registerIcon("Armor", "armor");
        registerIcon("Keystrokes", "keystrokes");
        registerIcon("Toasts", "toasts");
    registerIcon("TargetHUD", "targethud");
    registerIcon("FPS Boost", "fps_boost");
    registerIcon("Enemy Radar", "radar");
    registerIcon("Energy Ring", "energy_ring");
    }

    public ModMenuScreen() {
        super(new StringTextComponent("LOSTSOUSBETA"));
    }

    /**
     * On first use, centres the panel in field_230708_k_ by field_230709_l_. Otherwise it keeps
     * the stored position but clamps it so the panel fits. Example: on a screen 400 wide, max(0,
     * 400 − 460) = 0, so a stored left of 300 becomes 0.
     */
    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        if (left == Integer.MIN_VALUE) {
            left = (field_230708_k_ - PANEL_WIDTH) / 2;
            top = (field_230709_l_ - PANEL_HEIGHT) / 2;
        } else {
            left = clamp(left, 0, Math.max(0, field_230708_k_ - PANEL_WIDTH));
            top = clamp(top, 0, Math.max(0, field_230709_l_ - PANEL_HEIGHT));
        }
        // Cleared first so repeated calls don't add a category twice; this fixes the sidebar
        // order.
        categoryOrder.clear();
        categoryOrder.add(ModuleCategory.VISUAL);
        categoryOrder.add(ModuleCategory.HUD);
        categoryOrder.add(ModuleCategory.MISC);

        // The blur post effect loaded here is removed again in func_231164_f_ below, which runs
        // whenever another screen replaces this one. The two calls must stay paired.
        field_230706_i_.field_71460_t.func_175069_a(new ResourceLocation("shaders/post/blur.json"));
    }

    @Override
    public void func_231164_f_() {
        field_230706_i_.field_71460_t.func_181022_b();
        super.func_231164_f_();
    }

    public boolean func_231177_au__() {
        return false;
    }

    /**
     * Draws one frame and, along the way, rebuilds every hitbox the click handlers read. The order
     * is panel, header, sidebar, then either the changelog or the search box and grid, then
     * footer, options menu and colour picker. Later parts cover earlier ones, so overlays sit
     * above the cards.
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);

        // Panel background with alpha 0xF0, slightly translucent over the backdrop.
        fillRounded(matrixStack, left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, PANEL_RADIUS,
            0xF0141220);

        // A sine of time with a period of about 3.8 seconds (2π × 600 ms) and amplitude 1.2,
        // rounded to whole pixels, so the title moves between −1 and +1 px.
        float logoBob = (float) Math.sin(System.currentTimeMillis() / 600.0) * 1.2f;
        drawGradientText(matrixStack, "LOSTSOUS", left + 18, top + 15 + Math.round(logoBob), 0.55f);
        int titleWidth = field_230712_o_.func_78256_a("LOSTSOUS");
        // The badge sits 8 px right of the title text; its width is the text width plus 6 px
        // padding on each side.
        int badgeX = left + 18 + titleWidth + 8;
        String badgeText = "BETA";
        int badgeTextWidth = field_230712_o_.func_78256_a(badgeText);
        int badgePadding = 6;
        int badgeWidth = badgeTextWidth + badgePadding * 2;
        fillRounded(matrixStack, badgeX, top + 13, badgeX + badgeWidth, top + 25, 5,
            gradientAt(0.8f));
        field_230712_o_.func_238405_a_(matrixStack, badgeText, badgeX + badgePadding, top + 16, 0xFF14121C);

        // A 424 px divider along the bottom of the header, which drawGradientLine cuts into 106
        // coloured steps.
        drawGradientLine(matrixStack, left + 18, left + PANEL_WIDTH - 18, top + HEADER_HEIGHT, 2);

        final int sidebarX1 = left + 14;
        final int sidebarX2 = sidebarX1 + SIDEBAR_WIDTH;
        final int sidebarY1 = top + HEADER_HEIGHT + 12;
        // Sidebar and content share this bottom edge: 360 − 14 − 30 − 6 = 310 px below top,
        // leaving room for the footer.
        final int sidebarY2 = top + PANEL_HEIGHT - PANEL_RADIUS - FOOTER_HEIGHT - 6;
        fillRounded(matrixStack, sidebarX1, sidebarY1, sidebarX2, sidebarY2, 7, 0xB30E0C16);

        // The content column starts 10 px right of the sidebar; with these constants it runs from
        // left + 128 to left + 446, 318 px wide.
        final int contentX1 = sidebarX2 + 10;
        final int contentX2 = left + PANEL_WIDTH - 14;
        final int contentY1 = sidebarY1;
        final int contentY2 = sidebarY2;

        categoryHitboxes.clear();
        int cy = sidebarY1 + 8;
        // Each category takes a 22 px row on a 26 px pitch. Selection takes precedence over hover,
        // and no category shows as selected while the changelog is open.
        for (ModuleCategory cat : categoryOrder) {
            boolean selected = !viewingChangelog && cat == selectedCategory;
            boolean hovered = isInside(mouseX, mouseY, sidebarX1 + 4, cy, sidebarX2 - 4, cy + 22);
            if (selected) {
                AbstractGui.func_238467_a_(matrixStack, sidebarX1 + 4, cy + 2, sidebarX1 + 6, cy + 20,
                    gradientAt(0.15f));
                fillRounded(matrixStack, sidebarX1 + 9, cy, sidebarX2 - 4, cy + 22, 5, 0xFF211F2E);
            } else if (hovered) {
                fillRounded(matrixStack, sidebarX1 + 9, cy, sidebarX2 - 4, cy + 22, 5, 0xFF1A1824);
            }
            int color = selected ? 0xFFF2F1F6 : 0xFF9C99AC;
            field_230712_o_.func_238405_a_(matrixStack, cat.getDisplayName(), sidebarX1 + 16, cy + 7, color);
            categoryHitboxes.add(new int[]{sidebarX1 + 4, cy, sidebarX2 - 4, cy + 22});
            cy += ROW_HEIGHT;
        }

        // A 1 px separator sits 4 px below the last category, and the changelog tab follows 10 px
        // lower, styled like a category row.
        cy += 4;
        AbstractGui.func_238467_a_(matrixStack, sidebarX1 + 10, cy, sidebarX2 - 10, cy + 1, 0xFF2C2A38);
        cy += 10;

        boolean changelogHovered = isInside(mouseX, mouseY, sidebarX1 + 4, cy, sidebarX2 - 4, cy + 22);
        if (viewingChangelog) {
            AbstractGui.func_238467_a_(matrixStack, sidebarX1 + 4, cy + 2, sidebarX1 + 6, cy + 20, gradientAt(0.15f));
            fillRounded(matrixStack, sidebarX1 + 9, cy, sidebarX2 - 4, cy + 22, 5, 0xFF211F2E);
        } else if (changelogHovered) {
            fillRounded(matrixStack, sidebarX1 + 9, cy, sidebarX2 - 4, cy + 22, 5, 0xFF1A1824);
        }
        field_230712_o_.func_238405_a_(matrixStack, "Оновлення", sidebarX1 + 16, cy + 7,
            viewingChangelog ? 0xFFF2F1F6 : 0xFF9C99AC);
        changelogTabHitbox = new int[]{sidebarX1 + 4, cy, sidebarX2 - 4, cy + 22};

        // All per-frame hitboxes are cleared before either branch runs, so boxes from an earlier
        // layout can't fire once the view changes.
        moduleHitboxes.clear();
        moduleHitboxModules.clear();
        crosshairSwatchHitboxes.clear();
        rowHitboxes.clear();
        rowHitboxModules.clear();
        hudEditButtonHitbox = null;

        // In changelog view the search box is nulled, so the click handler finds no search bar to
        // focus.
        if (viewingChangelog) {
            renderChangelog(matrixStack, contentX1, contentY1, contentX2 - contentX1, contentY2);
            searchBarHitbox = null;
        } else {
            boolean searchHovered = isInside(mouseX, mouseY, contentX1, contentY1, contentX2, contentY1 + SEARCH_HEIGHT);
            // The background steps from idle to hovered to focused.
            int searchBg = searchFocused ? 0xCC211F2E : (searchHovered ? 0xB3201D2C : 0xB3181622);
            fillRounded(matrixStack, contentX1, contentY1, contentX2, contentY1 + SEARCH_HEIGHT, 6, searchBg);
            String searchDisplay = searchQuery.isEmpty() ? "🔍 Пошук..." : "🔍 " + searchQuery;
            int searchTextColor = searchQuery.isEmpty() ? 0xFF6B6880 : 0xFFE8E6F0;
            field_230712_o_.func_238405_a_(matrixStack, searchDisplay, contentX1 + 8, contentY1 + 6, searchTextColor);
            searchBarHitbox = new int[]{contentX1, contentY1, contentX2, contentY1 + SEARCH_HEIGHT};

            int gridY1 = contentY1 + SEARCH_HEIGHT + 6;

            visibleModules.clear();
            // Case-insensitive substring match on module names; a query of only spaces trims to
            // empty and keeps every module.
            String query = searchQuery.trim().toLowerCase();
            for (Module m : ModuleManager.getByCategory(selectedCategory)) {
                if (!query.isEmpty() && !m.getName().toLowerCase().contains(query)) continue;
                visibleModules.add(m);
            }

            // Two columns with an 8 px gap give (318 − 8) / 2 = 155 px per card; each row takes 56
            // px plus the gap.
            int gap = 8;
            int cardWidth = (contentX2 - contentX1 - gap) / 2;
            int cardHeight = 56;
            int cols = 2;

            // The layout-editor card appears only in HUD with no query, and it takes the slot
            // after the last module.
            boolean showHudEditCard = selectedCategory == ModuleCategory.HUD && query.isEmpty();
            int totalCards = visibleModules.size() + (showHudEditCard ? 1 : 0);
            // Scroll range from the card count. With 9 cards, ceil(9 / 2) = 5 rows × 64 = 320 px
            // against 228 px visible (310 − 82), so maxScroll = 92. With 6 cards, 192 px fits and
            // there is no scrolling.
            int rows = (int) Math.ceil((double) totalCards / cols);
            int contentHeight = rows * (cardHeight + gap);
            int visibleHeight = contentY2 - gridY1;
            int maxScroll = Math.max(0, contentHeight - visibleHeight);
            // Clamping here also catches offsets the wheel handler pushed past the end and ranges
            // that shrank after the search changed.
            moduleScrollOffset = clamp(moduleScrollOffset, 0, maxScroll);

            // Cards are clipped to the grid area. enableScissor also records clipY1 and clipY2,
            // which the card hitboxes are cut to.
            enableScissor(contentX1, gridY1, contentX2, contentY2);
            int index = 0;
            for (Module module : visibleModules) {
                // index counts every visible module, including skipped cards, so card positions
                // stay fixed while scrolling.
                int col = index % cols;
                int row = index / cols;
                int cx1 = contentX1 + col * (cardWidth + gap);
                int cy1 = gridY1 + row * (cardHeight + gap) - moduleScrollOffset;
                // A card wholly above or below the grid is skipped and gets no hitbox, so it can't
                // be clicked.
                if (cy1 + cardHeight < gridY1 || cy1 > contentY2) { index++; continue; }
                renderModuleCard(matrixStack, module, cx1, cy1, cardWidth, cardHeight, mouseX, mouseY, index);
                index++;
            }
            if (showHudEditCard) {
                int col = index % cols;
                int row = index / cols;
                int cx1 = contentX1 + col * (cardWidth + gap);
                int cy1 = gridY1 + row * (cardHeight + gap) - moduleScrollOffset;
                if (cy1 + cardHeight >= gridY1 && cy1 <= contentY2) {
                    boolean hovered = isInside(mouseX, mouseY, cx1, cy1, cx1 + cardWidth, cy1 + cardHeight);
                    // The layout card shares the hover animation map with modules under the null
                    // key.
                    float hoverT = getHoverEase(null, hovered);
                    int bg = lerpArgb(0xCC181622, 0xCC241F36, hoverT);
                    fillRounded(matrixStack, cx1, cy1, cx1 + cardWidth, cy1 + cardHeight, 8, bg);
                    if (hoverT > 0.02f) drawGlowBorder(matrixStack, cx1, cy1, cx1 + cardWidth, cy1 + cardHeight, hoverT);
                    field_230712_o_.func_238405_a_(matrixStack, "✎ Edit HUD Layout", cx1 + 10, cy1 + 10, gradientAt(0.5f));
                    field_230712_o_.func_238405_a_(matrixStack, "Перетягти елементи по екрану", cx1 + 10, cy1 + 24, 0xFF7A8788);
                    // Cut to the clip rows like the module cards, so the hidden part of this card
                    // doesn't open the editor.
                    hudEditButtonHitbox = new int[]{cx1, Math.max(cy1, clipY1), cx1 + cardWidth, Math.min(cy1 + cardHeight, clipY2)};
                }
            }
            if (visibleModules.isEmpty() && !showHudEditCard) {
                field_230712_o_.func_238405_a_(matrixStack, "Нічого не знайдено", contentX1 + 4, gridY1 + 8, 0xFF7A8788);
            }
            disableScissor();

            // The scrollbar appears only when the content overflows. In the 92 px example, thumbH
            // = max(16, 228 × 228 / 320) = 162, and at full scroll thumbY = gridY1 + (228 − 162) ×
            // 92 / 92 = gridY1 + 66, the bottom of the track.
            if (maxScroll > 0) {
                int trackX = contentX2 + 4;
                fillRounded(matrixStack, trackX, gridY1, trackX + 3, contentY2, 1, 0x66000000);
                int thumbH = Math.max(16, visibleHeight * visibleHeight / Math.max(1, contentHeight));
                int thumbY = gridY1 + (visibleHeight - thumbH) * moduleScrollOffset / Math.max(1, maxScroll);
                fillRounded(matrixStack, trackX, thumbY, trackX + 3, thumbY + thumbH, 1, gradientAt(0.5f));
            }
        }

        // Only one overlay can be open at a time, because a right-click opens an overlay only when
        // neither is showing.
        renderFooter(matrixStack, mouseX, mouseY);
        renderContextMenu(matrixStack, mouseX, mouseY);
        renderColorPicker(matrixStack, mouseX, mouseY);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws one card and registers its hitboxes. A hovered card grows by up to round(2 × hoverT)
     * px on each side, but its hitbox keeps the ungrown bounds.
     */
    private void renderModuleCard(MatrixStack matrixStack, Module module, int x, int y, int w, int h,
                                  int mouseX, int mouseY, int index) {
        boolean hovered = isInside(mouseX, mouseY, x, y, x + w, y + h);
        float hoverT = getHoverEase(module, hovered);

        int bg = lerpArgb(0xB3181622, 0xCC211F2E, hoverT);
        int grow = Math.round(hoverT * 2f);
        int gx1 = x - grow, gy1 = y - grow;
        int gx2 = x + w + grow, gy2 = y + h + grow;

        fillRounded(matrixStack, gx1, gy1, gx2, gy2, 8, bg);

        if (hoverT > 0.02f) {
            drawGlowBorder(matrixStack, gx1, gy1, gx2, gy2, hoverT);
        }

        // A module with an ICONS entry gets its texture drawn in a 14 px square. Others get an 8
        // px square coloured by index; for example, index 3 gives a gradient position of 0.39.
        int chipSize = 14;
        ResourceLocation icon = ICONS.get(module.getName());
        if (icon != null) {
            field_230706_i_.func_110434_K().func_110577_a(icon);
            AbstractGui.func_238466_a_(matrixStack, gx1 + 8, gy1 + 6, chipSize, chipSize,
                0f, 0f, 32, 32, 32, 32);
        } else {
            int chipColor = gradientAt((index * 0.13f) % 1f);
            fillRounded(matrixStack, gx1 + 8, gy1 + 8, gx1 + 8 + 8, gy1 + 8 + 8, 2, chipColor);
        }

        field_230712_o_.func_238405_a_(matrixStack, module.getName(), gx1 + 8 + chipSize + 6, gy1 + 8, 0xFFE8E6F0);

        String desc = module.getDescription();
        if (desc != null && !desc.isEmpty()) {
            // The description is cut to the card width minus 16 px of padding.
            String trimmed = trimToWidth(desc, w - 16);
            field_230712_o_.func_238405_a_(matrixStack, trimmed, gx1 + 8, gy1 + 8 + chipSize + 8, 0xFF8B889C);
        }

        // The toggle track is 30 px wide, so its right end sits 4 px inside the card's right edge.
        drawToggle(matrixStack, gx2 - 34, gy1 + 8, module);

        // The same box is added twice: once for left-click toggling and once for right-click
        // menus. It is cut to the grid's scissor, so the hidden part of a card can't be clicked.
        int[] box = {x, Math.max(y, clipY1), x + w, Math.min(y + h, clipY2)};
        moduleHitboxes.add(box);
        moduleHitboxModules.add(module);
        rowHitboxes.add(box);
        rowHitboxModules.add(module);
    }

    /**
     * Four 1 px lines along the box edges in the mid-gradient colour; alpha is intensity × 150, so
     * full hover gives 150 of 255.
     */
    private void drawGlowBorder(MatrixStack ms, int x1, int y1, int x2, int y2, float intensity) {
        int alpha = Math.round(intensity * 150f);
        int color = (alpha << 24) | (gradientAt(0.5f) & 0x00FFFFFF);
        AbstractGui.func_238467_a_(ms, x1, y1, x2, y1 + 1, color);
        AbstractGui.func_238467_a_(ms, x1, y2 - 1, x2, y2, color);
        AbstractGui.func_238467_a_(ms, x1, y1, x1 + 1, y2, color);
        AbstractGui.func_238467_a_(ms, x2 - 1, y1, x2, y2, color);
    }

    /**
     * Returns the text unchanged if it fits. Otherwise it grows a prefix one character at a time,
     * measuring prefix plus "..." on each step, and keeps the longest that fits with "..."
     * appended. If not even one character fits, the result is just "...".
     */
    private String trimToWidth(String text, int maxWidth) {
        if (field_230712_o_.func_78256_a(text) <= maxWidth) return text;
        String ellipsis = "...";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (field_230712_o_.func_78256_a(sb.toString() + c + ellipsis) > maxWidth) break;
            sb.append(c);
        }
        return sb + ellipsis;
    }

    /**
     * The footer spans the panel inside the corner radius, from top + 316 to top + 346. Four 22 px
     * buttons with 10 px gaps take 118 px, centred in the 432 px footer: the first starts at left
     * + 14 + (432 − 118) / 2 = left + 171, 4 px below the footer top.
     */
    private void renderFooter(MatrixStack matrixStack, int mouseX, int mouseY) {
        int footerY1 = top + PANEL_HEIGHT - PANEL_RADIUS - FOOTER_HEIGHT;
        int footerY2 = top + PANEL_HEIGHT - PANEL_RADIUS;
        int footerX1 = left + PANEL_RADIUS;
        int footerX2 = left + PANEL_WIDTH - PANEL_RADIUS;
        fillRounded(matrixStack, footerX1, footerY1, footerX2, footerY2, 8, 0x99100E18);

        int btnSize = 22;
        int gapBetween = 10;
        int totalW = btnSize * 4 + gapBetween * 3;
        int bx = footerX1 + ((footerX2 - footerX1) - totalW) / 2;
        int by = footerY1 + (FOOTER_HEIGHT - btnSize) / 2;
        // Each call draws a button and returns its box, which the click handler reads back.
        navSingleplayerHitbox = drawNavButton(matrixStack, bx, by, btnSize, "SP", mouseX, mouseY); bx += btnSize + gapBetween;
        navMultiplayerHitbox = drawNavButton(matrixStack, bx, by, btnSize, "MP", mouseX, mouseY); bx += btnSize + gapBetween;
        navSettingsHitbox    = drawNavButton(matrixStack, bx, by, btnSize, "⚙", mouseX, mouseY); bx += btnSize + gapBetween;
        navDiscordHitbox     = drawNavButton(matrixStack, bx, by, btnSize, "DC", mouseX, mouseY);
    }

    /**
     * Null until the first footer draw, which is why the click handler checks each one for null.
     */
    private int[] navSingleplayerHitbox, navMultiplayerHitbox, navSettingsHitbox, navDiscordHitbox;

    /**
     * A radius of size / 2 makes the button round. The label is centred horizontally and placed 4
     * px above the vertical centre.
     */
    private int[] drawNavButton(MatrixStack matrixStack, int x, int y, int size, String label, int mouseX, int mouseY) {
        boolean hovered = isInside(mouseX, mouseY, x, y, x + size, y + size);
        int bg = hovered ? 0xFF2A2740 : 0xFF1C1926;
        fillRounded(matrixStack, x, y, x + size, y + size, size / 2, bg);
        int lw = field_230712_o_.func_78256_a(label);
        field_230712_o_.func_238405_a_(matrixStack, label, x + size / 2f - lw / 2f, y + size / 2f - 4f, hovered ? 0xFFFFFFFF : 0xFF9C99AC);
        return new int[]{x, y, x + size, y + size};
    }

    /**
     * Draws the options list only when contextMenuModule is a Configurable and marks the selected
     * index with a bullet. Hitbox i maps to option i in the click handler.
     */
    private void renderContextMenu(MatrixStack matrixStack, int mouseX, int mouseY) {
        contextMenuOptionHitboxes.clear();
        if (!(contextMenuModule instanceof Configurable)) return;

        Configurable configurable = (Configurable) contextMenuModule;
        String[] options = configurable.getSettingsOptions();
        int selected = configurable.getSelectedOption();
        int rowHeight = 20;
        int menuWidth = 190;
        // One 20 px row per option below the 18 px the title takes.
        int menuHeight = options.length * rowHeight + 18;

        // Math.min only moves the menu left or up, which keeps its right and bottom edges 4 px
        // inside the screen.
        int mx = Math.min(contextMenuX, field_230708_k_ - menuWidth - 4);
        int my = Math.min(contextMenuY, field_230709_l_ - menuHeight - 4);
        fillRounded(matrixStack, mx, my, mx + menuWidth, my + menuHeight, 7, 0xF2181622);
        field_230712_o_.func_238405_a_(matrixStack, contextMenuModule.getName(), mx + 10, my + 6, 0xFF7A8788);

        // The first row starts 18 px below the menu top. Rows step by 20 px, but each highlight
        // and hitbox is 16 px tall, leaving 4 px gaps that match no option.
        int ry = my + 6 + 12;
        for (int i = 0; i < options.length; i++) {
            boolean isSelected = i == selected;
            boolean hovered = isInside(mouseX, mouseY, mx + 4, ry, mx + menuWidth - 4, ry + rowHeight - 4);
            if (isSelected) fillRounded(matrixStack, mx + 4, ry, mx + menuWidth - 4, ry + rowHeight - 4, 5, 0xFF2A2740);
            else if (hovered) fillRounded(matrixStack, mx + 4, ry, mx + menuWidth - 4, ry + rowHeight - 4, 5, 0xFF201D2C);

            int textColor = isSelected ? 0xFFF2F1F6 : 0xFF9C99AC;
            String prefix = isSelected ? "• " : "  ";
            field_230712_o_.func_238405_a_(matrixStack, prefix + options[i], mx + 10, ry + 6, textColor);

            contextMenuOptionHitboxes.add(new int[]{mx + 4, ry, mx + menuWidth - 4, ry + rowHeight - 4});
            ry += rowHeight;
        }
    }

    /**
     * Both boxes are nulled first, so a closed picker leaves no targets for the click and drag
     * code.
     */
    private void renderColorPicker(MatrixStack matrixStack, int mouseX, int mouseY) {
        satValBox = null;
        hueStripBox = null;
        if (!(colorPickerModule instanceof ColorConfigurable)) return;

        int squareSize = 90;
        int hueWidth = 14;
        int gap = 8;
        int pad = 10;
        // The picker is 10 + 90 + 8 + 14 + 10 = 132 px wide and 10 + 14 + 90 + 8 + 10 + 10 = 142
        // px tall.
        int menuWidth = pad * 2 + squareSize + gap + hueWidth;
        int menuHeight = pad + 14 + squareSize + 8 + 10 + pad;

        int mx = Math.min(colorPickerX, field_230708_k_ - menuWidth - 4);
        int my = Math.min(colorPickerY, field_230709_l_ - menuHeight - 4);
        fillRounded(matrixStack, mx, my, mx + menuWidth, my + menuHeight, 7, 0xF2181622);
        field_230712_o_.func_238405_a_(matrixStack, colorPickerModule.getName(), mx + pad, my + 6, 0xFF7A8788);

        int squareX = mx + pad;
        int squareY = my + 6 + 14;
        // The saturation–value square is an 18 × 18 grid of 5 px cells. Saturation rises left to
        // right as cx / 17, and value falls top to bottom as 1 − cy / 17, so the top-right cell is
        // full saturation and brightness at the current hue.
        int cell = 5;
        int cols = squareSize / cell;
        int rows = squareSize / cell;
        for (int cx = 0; cx < cols; cx++) {
            for (int cy = 0; cy < rows; cy++) {
                float sat = cx / (float) (cols - 1);
                float val = 1f - cy / (float) (rows - 1);
                int rgb = Color.HSBtoRGB(pickerHue, sat, val) & 0xFFFFFF;
                int px = squareX + cx * cell;
                int py = squareY + cy * cell;
                AbstractGui.func_238467_a_(matrixStack, px, py, px + cell, py + cell, 0xFF000000 | rgb);
            }
        }
        // The cursor is a white 5 px square with a black 3 px core. For example, pickerSat 0.5
        // puts it round(0.5 × 89) = 45 px from the square's left edge.
        int curX = squareX + Math.round(pickerSat * (squareSize - 1));
        int curY = squareY + Math.round((1f - pickerVal) * (squareSize - 1));
        AbstractGui.func_238467_a_(matrixStack, curX - 2, curY - 2, curX + 3, curY + 3, 0xFFFFFFFF);
        AbstractGui.func_238467_a_(matrixStack, curX - 1, curY - 1, curX + 2, curY + 2, 0xFF000000);
        satValBox = new int[]{squareX, squareY, squareSize, squareSize};

        int hueX = squareX + squareSize + gap;
        int hueY = squareY;
        // 30 segments of 90 / 30 = 3 px each, drawn 4 px tall so rounding leaves no gaps; hue 0 is
        // at the top.
        int hueSegments = 30;
        int segH = Math.max(1, squareSize / hueSegments);
        for (int i = 0; i < hueSegments; i++) {
            float hue = i / (float) hueSegments;
            int rgb = Color.HSBtoRGB(hue, 1f, 1f) & 0xFFFFFF;
            int py = hueY + i * segH;
            AbstractGui.func_238467_a_(matrixStack, hueX, py, hueX + hueWidth, py + segH + 1, 0xFF000000 | rgb);
        }
        // The marker row for the current hue; hue 0.5 sits round(0.5 × 89) = 45 px down.
        int hueMarkerY = hueY + Math.round(pickerHue * (squareSize - 1));
        AbstractGui.func_238467_a_(matrixStack, hueX - 2, hueMarkerY - 1, hueX + hueWidth + 2, hueMarkerY + 1, 0xFFFFFFFF);
        hueStripBox = new int[]{hueX, hueY, hueWidth, squareSize};

        // The preview bar below the square spans the picker's width inside the padding and shows
        // the colour being built.
        int previewY = squareY + squareSize + 8;
        int currentColor = Color.HSBtoRGB(pickerHue, pickerSat, pickerVal) & 0xFFFFFF;
        fillRounded(matrixStack, squareX, previewY, mx + menuWidth - pad, previewY + 10, 3, 0xFF000000 | currentColor);
    }

    /**
     * Stacks one card per entry with 8 px between them. A card is 26 px plus 11 px per change
     * line, so four lines give 70 px. The loop stops at the first card that would end more than 40
     * px below maxY, and later entries are not drawn.
     */
    private void renderChangelog(MatrixStack ms, int x, int y, int width, int maxY) {
        int cy = y + 2;
        for (ChangelogEntry entry : CHANGELOG) {
            int cardHeight = 20 + entry.changes.length * 11 + 6;
            if (cy + cardHeight > maxY + 40) break;

            fillRounded(ms, x, cy, x + width, cy + cardHeight, 6, 0xCC181622);
            field_230712_o_.func_238405_a_(ms, entry.version, x + 10, cy + 6, gradientAt(0.4f));
            int dateWidth = field_230712_o_.func_78256_a(entry.date);
            field_230712_o_.func_238405_a_(ms, entry.date, x + width - dateWidth - 10, cy + 6, 0xFF7A8788);

            int lineY = cy + 18;
            for (String change : entry.changes) {
                field_230712_o_.func_238405_a_(ms, "• " + change, x + 12, lineY, 0xFFC7C5D4);
                lineY += 11;
            }
            cy += cardHeight + 8;
        }
    }

    private void drawCrosshairRow(MatrixStack ms, int x, int y, int width, int mouseX, int mouseY) {
        field_230712_o_.func_238405_a_(ms, VisualModules.CUSTOM_CROSSHAIR.getName(), x + 12, y + 9, 0xFFE8E6F0);

        VisualModules.CustomCrosshairModule.Mode current = VisualModules.CUSTOM_CROSSHAIR.getMode();
        VisualModules.CustomCrosshairModule.Mode[] modes = VisualModules.CustomCrosshairModule.Mode.values();
        int swatch = 20;
        int gap = 6;
        int totalW = modes.length * swatch + (modes.length - 1) * gap;
        int sx = x + width - totalW - 10;
        int sy = y + 3;
        for (VisualModules.CustomCrosshairModule.Mode mode : modes) {
            boolean active = mode == current;
            boolean hovered = isInside(mouseX, mouseY, sx, sy, sx + swatch, sy + swatch);
            int bg = active ? 0xFF2A2F45 : (hovered ? 0xFF221F30 : 0xFF17141F);
            fillRounded(ms, sx, sy, sx + swatch, sy + swatch, 5, bg);
            if (active) {
                AbstractGui.func_238467_a_(ms, sx, sy, sx + swatch, sy + 2, gradientAt(0.6f));
            }
            drawCrosshairPreview(ms, mode, sx + swatch / 2, sy + swatch / 2);
            crosshairSwatchHitboxes.add(new int[]{sx, sy, sx + swatch, sy + swatch, mode.ordinal()});
            sx += swatch + gap;
        }
    }

    private void drawCrosshairPreview(MatrixStack ms, VisualModules.CustomCrosshairModule.Mode mode, int cx, int cy) {
        int color = 0xFFDADAE6;
        if (mode == VisualModules.CustomCrosshairModule.Mode.DEFAULT) {
            AbstractGui.func_238467_a_(ms, cx - 3, cy, cx - 1, cy + 1, color);
            AbstractGui.func_238467_a_(ms, cx + 1, cy, cx + 3, cy + 1, color);
            AbstractGui.func_238467_a_(ms, cx, cy - 3, cx + 1, cy - 1, color);
            AbstractGui.func_238467_a_(ms, cx, cy + 1, cx + 1, cy + 3, color);
        } else if (mode == VisualModules.CustomCrosshairModule.Mode.ROUND) {
            for (int i = 0; i < 10; i++) {
                double angle = 2 * Math.PI * i / 10.0;
                int px = cx + (int) Math.round(Math.cos(angle) * 3);
                int py = cy + (int) Math.round(Math.sin(angle) * 3);
                AbstractGui.func_238467_a_(ms, px, py, px + 1, py + 1, color);
            }
        } else {
            int size = 3;
            for (int i = 0; i <= size; i++) {
                int off = size - i;
                AbstractGui.func_238467_a_(ms, cx - i, cy - off, cx - i + 1, cy - off + 1, color);
                AbstractGui.func_238467_a_(ms, cx + i, cy - off, cx + i + 1, cy - off + 1, color);
                AbstractGui.func_238467_a_(ms, cx - i, cy + off, cx - i + 1, cy + off + 1, color);
                AbstractGui.func_238467_a_(ms, cx + i, cy + off, cx + i + 1, cy + off + 1, color);
            }
        }
    }

    private String modeLabel(VisualModules.CustomCrosshairModule.Mode mode) {
        switch (mode) {
            case ROUND: return "Round";
            case CUSTOM: return "Custom";
            default: return "Default";
        }
    }

    /**
     * Knob travel is 30 − 12 = 18 px; at progress 0.5 the knob's left edge is x + 1 + 9 = x + 10.
     */
    private void drawToggle(MatrixStack ms, int x, int y, Module module) {
        int trackW = 30;
        int trackH = 12;
        boolean on = module.isEnabled();
        int trackColor = on ? gradientAt(0.35f) : 0xFF3A3745;
        fillRounded(ms, x, y, x + trackW, y + trackH, trackH / 2, trackColor);
        float progress = getAnimatedProgress(module);
        int travel = trackW - trackH;
        int knobX = x + 1 + Math.round(travel * progress);
        fillRounded(ms, knobX, y + 1, knobX + (trackH - 2), y + trackH - 1, (trackH - 2) / 2, 0xFFF5F5FA);
    }

    /**
     * Eases hover in or out over 140 ms with 1 − (1 − t)². At 70 ms, t = 0.5 gives 0.75, so a card
     * just hovered reads 0.75 and one just left reads 0.25. Each change of state restarts the
     * clock from the far end, so a flip midway starts again from 0 or 1.
     */
    private float getHoverEase(Module module, boolean hovered) {
        long now = System.currentTimeMillis();
        long[] state = hoverAnimState.get(module);
        if (state == null) {
            state = new long[]{now, hovered ? 1 : 0};
            hoverAnimState.put(module, state);
        }
        if ((hovered ? 1 : 0) != state[1]) {
            state[0] = now;
            state[1] = hovered ? 1 : 0;
        }
        float t = Math.min(1f, (now - state[0]) / 140f);
        float eased = 1f - (1f - t) * (1f - t);
        float from = hovered ? 0f : 1f;
        float to = hovered ? 1f : 0f;
        return from + (to - from) * eased;
    }

    /**
     * Blends two ARGB colours channel by channel, with t clamped to 0..1 and each channel rounded.
     * Example: alphas 0xB3 (179) and 0xCC (204) at t = 0.5 give round(191.5) = 192.
     */
    private static int lerpArgb(int colorA, int colorB, float t) {
        t = Math.max(0f, Math.min(1f, t));
        int aA = (colorA >> 24) & 0xFF, rA = (colorA >> 16) & 0xFF, gA = (colorA >> 8) & 0xFF, bA = colorA & 0xFF;
        int aB = (colorB >> 24) & 0xFF, rB = (colorB >> 16) & 0xFF, gB = (colorB >> 8) & 0xFF, bB = colorB & 0xFF;
        int a = Math.round(aA + (aB - aA) * t);
        int r = Math.round(rA + (rB - rA) * t);
        int g = Math.round(gA + (gB - gA) * t);
        int b = Math.round(bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Same bookkeeping as getHoverEase, but linear over 120 ms and driven by module.isEnabled(). A
     * toggle therefore slides whether it changed through this screen or elsewhere, and at 60 ms it
     * is halfway.
     */
    private float getAnimatedProgress(Module module) {
        long now = System.currentTimeMillis();
        boolean on = module.isEnabled();
        long[] state = animState.get(module);
        if (state == null) {
            state = new long[]{now, on ? 1 : 0};
            animState.put(module, state);
        }
        if ((on ? 1 : 0) != state[1]) {
            state[0] = now;
            state[1] = on ? 1 : 0;
        }
        float t = Math.min(1f, (now - state[0]) / 120f);
        float from = on ? 0f : 1f;
        float to = on ? 1f : 0f;
        return from + (to - from) * t;
    }

    /**
     * Routes clicks in priority order: an open colour picker, then an open options menu, then
     * right-clicks on cards, then left-click targets. An open overlay takes every click, whatever
     * the button, and a click outside its parts closes it.
     */
    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // A press in the square or the hue strip starts a drag and applies the colour at once; any
        // other click closes the picker and leaves the colour as it was.
        if (colorPickerModule != null) {
            if (satValBox != null && isInside((int) mouseX, (int) mouseY,
                    satValBox[0], satValBox[1], satValBox[0] + satValBox[2], satValBox[1] + satValBox[3])) {
                draggingSatVal = true;
                updateColorFromDrag(mouseX, mouseY);
                return true;
            }
            if (hueStripBox != null && isInside((int) mouseX, (int) mouseY,
                    hueStripBox[0], hueStripBox[1], hueStripBox[0] + hueStripBox[2], hueStripBox[1] + hueStripBox[3])) {
                draggingHue = true;
                updateColorFromDrag(mouseX, mouseY);
                return true;
            }
            colorPickerModule = null;
            return true;
        }

        // Only button 0 picks an option; any click, on an option or not, closes the menu.
        if (contextMenuModule != null) {
            for (int i = 0; i < contextMenuOptionHitboxes.size(); i++) {
                int[] box = contextMenuOptionHitboxes.get(i);
                if (isInside((int) mouseX, (int) mouseY, box[0], box[1], box[2], box[3])) {
                    if (button == 0) ((Configurable) contextMenuModule).setSelectedOption(i);
                    contextMenuModule = null;
                    return true;
                }
            }
            contextMenuModule = null;
            return true;
        }

        // A right-click on a card opens an overlay at the cursor. ColorConfigurable is tested
        // first, so a module that is both gets the colour picker; a module that is neither still
        // consumes the click but opens nothing.
        if (button == 1) {
            for (int i = 0; i < rowHitboxes.size(); i++) {
                int[] box = rowHitboxes.get(i);
                if (isInside((int) mouseX, (int) mouseY, box[0], box[1], box[2], box[3])) {
                    Module module = rowHitboxModules.get(i);
                    if (module instanceof ColorConfigurable) {
                        colorPickerModule = module;
                        colorPickerX = (int) mouseX;
                        colorPickerY = (int) mouseY;
                        int rgb = ((ColorConfigurable) module).getColorRGB();
                        // The picker starts from the module's stored colour, split into 8-bit
                        // channels and converted to HSB.
                        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
                        pickerHue = hsb[0];
                        pickerSat = hsb[1];
                        pickerVal = hsb[2];
                    } else if (module instanceof Configurable) {
                        contextMenuModule = module;
                        contextMenuX = (int) mouseX;
                        contextMenuY = (int) mouseY;
                    }
                    return true;
                }
            }
            return super.func_231044_a_(mouseX, mouseY, button);
        }

        if (button == 0) {
            // Footer buttons are tested first. An exception while opening the link is swallowed,
            // and the click still counts as handled.
            if (navDiscordHitbox != null && isInside((int) mouseX, (int) mouseY,
                    navDiscordHitbox[0], navDiscordHitbox[1], navDiscordHitbox[2], navDiscordHitbox[3])) {
                try {
                    Util.func_110647_a().func_195642_a(new URI(DISCORD_URL));
                } catch (Exception ignored) {}
                return true;
            }
            if (navSettingsHitbox != null && isInside((int) mouseX, (int) mouseY,
                    navSettingsHitbox[0], navSettingsHitbox[1], navSettingsHitbox[2], navSettingsHitbox[3])) {
                // Each nav button replaces this screen with a new one, passing this screen to its
                // constructor.
                field_230706_i_.func_147108_a(new OptionsScreen(this, field_230706_i_.field_71474_y));
                return true;
            }
            if (navSingleplayerHitbox != null && isInside((int) mouseX, (int) mouseY,
                    navSingleplayerHitbox[0], navSingleplayerHitbox[1], navSingleplayerHitbox[2], navSingleplayerHitbox[3])) {
                field_230706_i_.func_147108_a(new WorldSelectionScreen(this));
                return true;
            }
            if (navMultiplayerHitbox != null && isInside((int) mouseX, (int) mouseY,
                    navMultiplayerHitbox[0], navMultiplayerHitbox[1], navMultiplayerHitbox[2], navMultiplayerHitbox[3])) {
                field_230706_i_.func_147108_a(new MultiplayerScreen(this));
                return true;
            }

            // Any left-click that gets past the footer and misses the search bar drops search
            // focus, even if it then hits something else.
            if (searchBarHitbox != null && isInside((int) mouseX, (int) mouseY,
                    searchBarHitbox[0], searchBarHitbox[1], searchBarHitbox[2], searchBarHitbox[3])) {
                searchFocused = true;
                return true;
            }
            searchFocused = false;

            if (hudEditButtonHitbox != null && isInside((int) mouseX, (int) mouseY,
                    hudEditButtonHitbox[0], hudEditButtonHitbox[1], hudEditButtonHitbox[2], hudEditButtonHitbox[3])) {
                field_230706_i_.func_147108_a(new HudEditScreen());
                return true;
            }
            // Pressing anywhere in the 44 px header strip starts a panel drag, before the sidebar
            // and cards are tested.
            if (isInside((int) mouseX, (int) mouseY, left, top, left + PANEL_WIDTH, top + HEADER_HEIGHT)) {
                dragging = true;
                dragOffsetX = mouseX - left;
                dragOffsetY = mouseY - top;
                return true;
            }

            if (changelogTabHitbox != null && isInside((int) mouseX, (int) mouseY,
                    changelogTabHitbox[0], changelogTabHitbox[1], changelogTabHitbox[2], changelogTabHitbox[3])) {
                viewingChangelog = true;
                return true;
            }

            // Choosing a category leaves the changelog and resets scrolling, since the new grid
            // may be shorter.
            for (int i = 0; i < categoryHitboxes.size(); i++) {
                int[] box = categoryHitboxes.get(i);
                if (isInside((int) mouseX, (int) mouseY, box[0], box[1], box[2], box[3])) {
                    selectedCategory = categoryOrder.get(i);
                    viewingChangelog = false;
                    moduleScrollOffset = 0;
                    return true;
                }
            }
            // The fifth value of the box selects the Mode by ordinal, and a toast announces the
            // change.
            for (int[] box : crosshairSwatchHitboxes) {
                if (isInside((int) mouseX, (int) mouseY, box[0], box[1], box[2], box[3])) {
                    VisualModules.CustomCrosshairModule.Mode mode = VisualModules.CustomCrosshairModule.Mode.values()[box[4]];
                    VisualModules.CUSTOM_CROSSHAIR.setMode(mode);
                    ToastManager.show("Crosshair: " + modeLabel(mode), true);
                    return true;
                }
            }
            // The last check: a left-click anywhere on a visible card, toggle included, flips its
            // module through ModuleManager.
            for (int i = 0; i < moduleHitboxes.size(); i++) {
                int[] box = moduleHitboxes.get(i);
                if (isInside((int) mouseX, (int) mouseY, box[0], box[1], box[2], box[3])) {
                    ModuleManager.toggle(moduleHitboxModules.get(i));
                    return true;
                }
            }
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    /**
     * Handles motion with a button held. Colour drags take precedence over panel drags, and both
     * react only to button 0. The panel is clamped as in func_231160_c_: with mouseX 500 and
     * dragOffsetX 120, newLeft is 380, which a screen 800 wide cuts to 340.
     */
    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if ((draggingSatVal || draggingHue) && button == 0) {
            updateColorFromDrag(mouseX, mouseY);
            return true;
        }
        if (dragging && button == 0) {
            int newLeft = (int) Math.round(mouseX - dragOffsetX);
            int newTop = (int) Math.round(mouseY - dragOffsetY);
            left = clamp(newLeft, 0, Math.max(0, field_230708_k_ - PANEL_WIDTH));
            top = clamp(newTop, 0, Math.max(0, field_230709_l_ - PANEL_HEIGHT));
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * Releasing button 0 ends whichever drag is active; both colour flags drop together, and they
     * are checked before the panel drag.
     */
    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (button == 0 && (draggingSatVal || draggingHue)) {
            draggingSatVal = false;
            draggingHue = false;
            return true;
        }
        if (button == 0 && dragging) {
            dragging = false;
            return true;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    /**
     * Maps the cursor to 0..1 across the active box and writes the colour back to the module on
     * every call. In the square, 45 px right and 18 px down give saturation 45 / 90 = 0.5 and
     * value 1 − 0.2 = 0.8. In the strip, 30 px down gives hue 0.333. Does nothing unless a drag
     * flag is set.
     */
    private void updateColorFromDrag(double mouseX, double mouseY) {
        if (draggingSatVal && satValBox != null) {
            pickerSat = clamp01((float) (mouseX - satValBox[0]) / satValBox[2]);
            pickerVal = 1f - clamp01((float) (mouseY - satValBox[1]) / satValBox[3]);
        } else if (draggingHue && hueStripBox != null) {
            pickerHue = clamp01((float) (mouseY - hueStripBox[1]) / hueStripBox[3]);
        } else return;
        if (colorPickerModule instanceof ColorConfigurable) {
            int rgb = Color.HSBtoRGB(pickerHue, pickerSat, pickerVal) & 0xFFFFFF;
            ((ColorConfigurable) colorPickerModule).setColorRGB(rgb);
        }
    }

    private static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }

    /**
     * While searching, consumes every typed character but appends only letters, digits, spaces and
     * hyphens, and only while the query is under 24 characters. Each accepted character sends the
     * grid back to the top.
     */
    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        if (searchFocused) {
            if (searchQuery.length() < 24 && (Character.isLetterOrDigit(codePoint) || codePoint == ' ' || codePoint == '-')) {
                searchQuery += codePoint;
                moduleScrollOffset = 0;
            }
            return true;
        }
        return super.func_231042_a_(codePoint, modifiers);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (searchFocused) {
            // Backspace removes the last character. Escape only drops focus and is consumed, so it
            // never reaches the superclass while searching.
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !searchQuery.isEmpty()) {
                searchQuery = searchQuery.substring(0, searchQuery.length() - 1);
                moduleScrollOffset = 0;
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                searchFocused = false;
                return true;
            }
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        // The wheel scrolls the grid only outside the changelog and with the cursor over the
        // panel. One notch moves 26 × 1.5 = 39 px; a positive delta moves toward the top.
        if (!viewingChangelog && isInside((int) mouseX, (int) mouseY, left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT)) {
            moduleScrollOffset -= (int) (delta * ROW_HEIGHT * 1.5);
            if (moduleScrollOffset < 0) moduleScrollOffset = 0;
            return true;
        }
        return super.func_231043_a_(mouseX, mouseY, delta);
    }

    /** The rows the last enableScissor let through; card hitboxes are cut to them. */
    private int clipY1, clipY2;

    // GUI coordinates are scaled to framebuffer pixels; scissor origin is bottom-left
    private void enableScissor(int x1, int y1, int x2, int y2) {
        // Kept in GUI units, before the conversion below, so card hitboxes can be cut to the same
        // rows.
        clipY1 = y1;
        clipY2 = y2;
        double scale = field_230706_i_.func_228018_at_().func_198100_s();
        int fbHeight = field_230706_i_.func_228018_at_().func_198091_l();
        // Example: with scale 2 and fbHeight 1080, y1 = 100 and y2 = 400 give a box starting 1080
        // − 800 = 280 px from the bottom and 600 px tall.
        RenderSystem.enableScissor(
            (int) (x1 * scale),
            (int) (fbHeight - y2 * scale),
            (int) ((x2 - x1) * scale),
            (int) ((y2 - y1) * scale)
        );
    }

    private void disableScissor() {
        RenderSystem.disableScissor();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Inclusive on all four edges, so a point on a shared edge matches both neighbours, and the
     * earlier test in the click order wins.
     */
    private boolean isInside(int px, int py, int x1, int y1, int x2, int y2) {
        return px >= x1 && px <= x2 && py >= y1 && py <= y2;
    }

    /**
     * Builds a rounded rectangle from plain fills. The radius is clamped to half the shorter side,
     * and a horizontal and a vertical bar form a cross. Each of the radius rows at top and bottom
     * then gets four corner spans, inset by radius − round(√(r² − dy²)). For r = 5 the insets are
     * 5, 2, 1, 0, 0, so the first row has no corner pixels.
     */
    private static void fillRounded(MatrixStack ms, int x1, int y1, int x2, int y2, int radius, int color) {
        int maxRadius = Math.min((x2 - x1) / 2, (y2 - y1) / 2);
        radius = Math.max(0, Math.min(radius, maxRadius));
        if (radius <= 0) {
            AbstractGui.func_238467_a_(ms, x1, y1, x2, y2, color);
            return;
        }
        AbstractGui.func_238467_a_(ms, x1 + radius, y1, x2 - radius, y2, color);
        AbstractGui.func_238467_a_(ms, x1, y1 + radius, x2, y2 - radius, color);
        for (int i = 0; i < radius; i++) {
            int dy = radius - i;
            int dx = (int) Math.round(Math.sqrt((double) radius * radius - (double) dy * dy));
            int w = radius - dx;
            AbstractGui.func_238467_a_(ms, x1 + w, y1 + i, x1 + radius, y1 + i + 1, color);
            AbstractGui.func_238467_a_(ms, x2 - radius, y1 + i, x2 - w, y1 + i + 1, color);
            AbstractGui.func_238467_a_(ms, x1 + w, y2 - i - 1, x1 + radius, y2 - i, color);
            AbstractGui.func_238467_a_(ms, x2 - radius, y2 - i - 1, x2 - w, y2 - i, color);
        }
    }

    /**
     * Colours each character separately and advances by its width. t runs from 0 at the first
     * character to phaseSpan at the last; an 8-character title with 0.55 steps by 0.55 / 7 ≈
     * 0.079.
     */
    private void drawGradientText(MatrixStack ms, String text, int x, int y, float phaseSpan) {
        int cx = x;
        for (int i = 0; i < text.length(); i++) {
            String s = String.valueOf(text.charAt(i));
            float t = text.length() <= 1 ? 0f : (i / (float) (text.length() - 1)) * phaseSpan;
            field_230712_o_.func_238405_a_(ms, s, cx, y, gradientAt(t));
            cx += field_230712_o_.func_78256_a(s);
        }
    }

    /**
     * Splits the line into segments of about 4 px, each coloured at its midpoint; each segment is
     * drawn 1 px wider to cover rounding gaps. A 424 px line becomes 106 segments.
     */
    private void drawGradientLine(MatrixStack ms, int x1, int x2, int y, int thickness) {
        int steps = Math.max(1, (x2 - x1) / 4);
        for (int i = 0; i < steps; i++) {
            float t0 = i / (float) steps;
            float t1 = (i + 1) / (float) steps;
            int sx1 = x1 + Math.round((x2 - x1) * t0);
            int sx2 = x1 + Math.round((x2 - x1) * t1);
            AbstractGui.func_238467_a_(ms, sx1, y, sx2 + 1, y + thickness, gradientAt((t0 + t1) / 2f));
        }
    }

    /**
     * Moves along violet, cyan and pink as t plus a clock phase that cycles every 6 seconds,
     * wrapping at 1 back to violet. Example: t = 0.5 at phase 0.25 gives pos 0.75, halfway from
     * cyan to pink.
     */
    private static int gradientAt(float t) {
        float phase = (System.currentTimeMillis() % 6000L) / 6000f;
        float pos = (t + phase) % 1f;
        if (pos < 0.5f) return lerpColor(ACCENT_VIOLET, ACCENT_CYAN, pos / 0.5f);
        return lerpColor(ACCENT_CYAN, ACCENT_PINK, (pos - 0.5f) / 0.5f);
    }

    /**
     * Same per-channel blend as lerpArgb, used for the accent stops.
     */
    private static int lerpColor(int colorA, int colorB, float t) {
        t = Math.max(0f, Math.min(1f, t));
        int aA = (colorA >> 24) & 0xFF, rA = (colorA >> 16) & 0xFF, gA = (colorA >> 8) & 0xFF, bA = colorA & 0xFF;
        int aB = (colorB >> 24) & 0xFF, rB = (colorB >> 16) & 0xFF, gB = (colorB >> 8) & 0xFF, bB = colorB & 0xFF;
        int a = Math.round(aA + (aB - aA) * t);
        int r = Math.round(rA + (rB - rA) * t);
        int g = Math.round(gA + (gB - gA) * t);
        int b = Math.round(bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
