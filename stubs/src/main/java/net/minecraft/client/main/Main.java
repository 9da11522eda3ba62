// Stand-in launcher: the host's part of the example, not Minecraft's real Main. It loads the mods on the class path as
// FML does, then plays a session of commands read from standard input, one a line (README.md lists them).
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.GameSettings;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static final Map<String, Integer> KEYS = new HashMap<>();
    /** Vanilla armor durability: a piece's base times its material's factor. */
    private static final Map<String, Integer> ARMOR_BASE = new HashMap<>();
    private static final Map<String, Integer> ARMOR_FACTOR = new HashMap<>();
    private static boolean modsLoaded;

    static {
        String[] names = {"esc", "enter", "tab", "backspace", "space", "lshift", "lctrl", "rshift"};
        int[] codes = {256, 257, 258, 259, 32, 340, 341, 344};
        for (int i = 0; i < names.length; i++) {
            KEYS.put(names[i], codes[i]);
        }
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        int[] bases = {11, 16, 15, 13};
        for (int i = 0; i < pieces.length; i++) {
            ARMOR_BASE.put(pieces[i], bases[i]);
        }
        String[] materials = {"leather", "chainmail", "iron", "golden", "diamond", "netherite"};
        int[] factors = {5, 15, 15, 7, 33, 37};
        for (int i = 0; i < materials.length; i++) {
            ARMOR_FACTOR.put(materials[i], factors[i]);
        }
    }

    private final Minecraft mc;
    private final ClientWorld world = new ClientWorld();
    private final ClientPlayerEntity player;
    private final ClientPlayNetHandler connection = new ClientPlayNetHandler();
    private final Map<String, Item> items = new HashMap<>();
    private final Map<String, Effect> effects = new HashMap<>();
    private double mouseX, mouseY;

    private Main() {
        mc = new Minecraft();
        player = new ClientPlayerEntity(world, profile("Player"));
        player.func_70107_b(0.0, World.GROUND_Y, 0.0);
        world.func_217411_a(player.func_145782_y(), player);
        connection.addPlayer(player.func_146103_bH().getId(), new NetworkPlayerInfo(0));
        mc.field_71441_e = world;
        mc.field_71439_g = player;
        mc.setConnection(connection);
        items.put("ender_pearl", Items.field_151079_bi);
        items.put("zombie_head", Items.field_196186_dz);
        items.put("skeleton_skull", Items.field_196182_dv);
        items.put("wither_skeleton_skull", Items.field_196183_dw);
        items.put("creeper_head", Items.field_196185_dy);
    }

    /**
     * Unlike the game's entry point, which reads launch options and runs its own loop, this plays
     * commands from standard input until the input ends; blank and # lines are skipped, and a
     * command that throws prints its error without ending the session.
     */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Main game = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                game.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * A fresh game: a new client, a world with the player standing on the ground at 0, 64, 0, no screen open. The
     * mods on the class path are loaded the first time.
     */
    public static Main start() {
        Main game = new Main();
        if (!modsLoaded) {
            modsLoaded = true;
            try {
                loadMods();
            } catch (Exception e) {
                throw new IllegalStateException("could not load the mods", e);
            }
        }
        return game;
    }

    /** As FML: constructs each @Mod class, registers each client @EventBusSubscriber on its bus, fires client setup. */
    private static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            for (String name : classNames(modsToml)) {
                classes.add(Class.forName(name, false, loader));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                // Each mod is built through its public no-argument constructor, and all mods share
                // the one mod bus fetched above, unlike FML, which gives each mod its own bus.
                type.getConstructor().newInstance();
                System.out.println("loaded mod " + type.getAnnotation(Mod.class).value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only client setup is fired; FML also fires common setup before it, and the inter-mod and
        // load-complete events after it.
        modBus.post(new FMLClientSetupEvent());
    }

    /** The classes in the jar or folder that holds this META-INF/mods.toml. */
    private static List<String> classNames(URL modsToml) throws Exception {
        List<String> names = new ArrayList<>();
        String location = modsToml.toString();
        if (location.startsWith("jar:")) {
            File jar = new File(new URI(location.substring(4, location.indexOf("!/"))));
            try (JarFile file = new JarFile(jar)) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        names.add(entry.getName().replace('/', '.').replaceAll("\\.class$", ""));
                    }
                }
            }
        } else {
            Path root = Paths.get(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(
                        root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
            }
        }
        return names;
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** Plays one command line. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "spawn": spawn(w); break;
            case "equip": equip(w); break;
            case "pos": player.func_70107_b(num(w[1]), num(w[2]), num(w[3])); break;
            case "look": player.field_70177_z = (float) num(w[1]); player.field_70125_A = (float) num(w[2]); break;
            case "sprint": player.func_70031_b("on".equals(w[1])); break;
            case "hold": hold(w); break;
            case "effect":
                Effect effect = effects.computeIfAbsent(w[1], name -> new Effect(title(name)));
                player.func_195064_c(new EffectInstance(effect, (int) (num(w[2]) * 20), (int) num(w[3])));
                break;
            case "attack": attack((int) num(w[1]), (float) num(w[2])); break;
            case "use": use(); break;
            case "cooldown": player.func_184811_cZ().func_185145_a(item(w[1]), (int) num(w[2])); break;
            case "press": key(w[1], 1); key(w[1], 0); break;
            case "keydown": key(w[1], 1); break;
            case "keyup": key(w[1], 0); break;
            case "type": type(line.trim().substring(4).trim()); break;
            case "click": click(num(w[1]), num(w[2]), w.length > 3 && "right".equals(w[3]) ? 1 : 0); break;
            case "drag": drag(num(w[1]), num(w[2]), num(w[3]), num(w[4])); break;
            case "scroll": scroll(num(w[1]), num(w[2]), num(w[3])); break;
            case "tick": for (int i = w.length > 1 ? (int) num(w[1]) : 1; i > 0; i--) tick(); break;
            case "render": render(); break;
            case "settings": settings(); break;
            case "wait": sleep((long) num(w[1])); break;
            case "screenshot": screenshot(w[1]); break;
            default: throw new IllegalArgumentException("unknown command: " + w[0]);
        }
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    /** "wither_skeleton" as "Wither Skeleton". */
    private static String title(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.split("_")) {
            out.append(out.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    /** spawn TYPE X Y Z HEALTH [NAME [PING]]: zombie, skeleton, wither_skeleton, creeper, pig or player NAME. */
    private void spawn(String[] w) {
        LivingEntity entity;
        switch (w[1]) {
            case "zombie": entity = new ZombieEntity(world); break;
            case "skeleton": entity = new SkeletonEntity(world); break;
            case "wither_skeleton": entity = new WitherSkeletonEntity(world); break;
            case "creeper": entity = new CreeperEntity(world); break;
            case "pig": entity = new PigEntity(world); break;
            case "player":
                GameProfile profile = profile(w[6]);
                entity = new RemoteClientPlayerEntity(world, profile);
                connection.addPlayer(profile.getId(), new NetworkPlayerInfo(w.length > 7 ? (int) num(w[7]) : 50));
                break;
            default: throw new IllegalArgumentException("unknown entity type: " + w[1]);
        }
        entity.func_70107_b(num(w[2]), num(w[3]), num(w[4]));
        entity.func_70606_j((float) num(w[5]));
        world.func_217411_a(entity.func_145782_y(), entity);
        System.out.println("spawned " + w[1] + " " + entity.func_145782_y());
    }

    private LivingEntity living(String who) {
        return "me".equals(who) ? player : (LivingEntity) world.func_73045_a((int) num(who));
    }

    /** An item by its registry name; armor such as "diamond_helmet" gets the vanilla durability. */
    private Item item(String name) {
        return items.computeIfAbsent(name, key -> {
            int split = key.lastIndexOf('_');
            Integer base = split < 0 ? null : ARMOR_BASE.get(key.substring(split + 1));
            Integer factor = split < 0 ? null : ARMOR_FACTOR.get(key.substring(0, split));
            int maxDamage = base != null && factor != null ? base * factor : 0;
            // Armor comes out as a plain Item carrying only its durability, e.g. diamond_helmet as
            // 11 × 33 = 363, not as the game's armor item; any other name gets 0.
            return new Item(new Item.Properties().func_200918_c(maxDamage)).setRegistryName(key);
        });
    }

    /** equip WHO SLOT ITEM [DAMAGE]: WHO is an entity id or "me"; SLOT is head, chest, legs, feet, mainhand or offhand. */
    private void equip(String[] w) {
        ItemStack stack = new ItemStack(item(w[3]));
        stack.func_196085_b(w.length > 4 ? (int) num(w[4]) : 0);
        living(w[1]).func_184201_a(EquipmentSlotType.valueOf(w[2].toUpperCase(Locale.ROOT)), stack);
    }

    /** hold ITEM [CUSTOM NAME...]. */
    private void hold(String[] w) {
        ItemStack stack = new ItemStack(item(w[1]));
        if (w.length > 2) {
            stack.func_200302_a(new StringTextComponent(String.join(" ", Arrays.copyOfRange(w, 2, w.length))));
        }
        player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
    }

    private void attack(int id, float damage) {
        Entity target = world.func_73045_a(id);
        if (target == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        if (!post(new AttackEntityEvent(player, target)) && target instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) target;
            // Damage comes straight off health, with none of the armor, attribute or
            // invulnerability-time handling of the game's attack.
            living.func_70606_j(living.func_110143_aJ() - damage);
            System.out.println(String.format(Locale.ROOT, "attacked %d: health %.1f", id, living.func_110143_aJ()));
        }
    }

    /** Right click with the held item, unless it is cooling down. A pearl gets the vanilla 20-tick cooldown and is thrown along the look. */
    private void use() {
        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b() || player.func_184811_cZ().func_185143_a(held.func_77973_b(), 0.0F) > 0.0F) {
            return;
        }
        if (post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND)) || held.func_77973_b() != Items.field_151079_bi) {
            return;
        }
        player.func_184811_cZ().func_185145_a(Items.field_151079_bi, 20);
        EnderPearlEntity pearl = new EnderPearlEntity(world, player);
        // The pearl flies exactly along the look at speed 1.5; the game's throw also adds a random
        // spread and the thrower's motion, and uses up a pearl outside creative mode.
        pearl.func_213317_d(player.func_70040_Z().func_186678_a(1.5));
        world.func_217411_a(pearl.func_145782_y(), pearl);
        System.out.println("threw ender pearl " + pearl.func_145782_y());
    }

    /** As the game's keyboard handler: the open screen first; if it takes the key, nothing else sees it. */
    private void key(String name, int action) {
        int code = KEYS.containsKey(name) ? KEYS.get(name)
                : name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : (int) num(name);
        Screen screen = mc.field_71462_r;
        if (screen != null && action == 1 && screen.func_231046_a_(code, 0, 0)) {
            return;
        }
        if (mc.field_71462_r == null) {
            InputMappings.Input input = InputMappings.func_197954_a(code, 0);
            KeyBinding.func_197980_a(input, action == 1);
            if (action == 1) {
                KeyBinding.func_197981_a(input);
            }
        }
        post(new InputEvent.KeyInputEvent(code, 0, action, 0));
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            if (mc.field_71462_r != null) {
                mc.field_71462_r.func_231042_a_(c, 0);
            }
        }
    }

    private void click(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_231044_a_(x, y, button);
        }
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_231048_c_(x, y, button);
        }
    }

    /** Left button down at the start, moved in ten steps, up at the end. */
    private void drag(double x1, double y1, double x2, double y2) {
        Screen screen = mc.field_71462_r;
        if (screen == null) {
            return;
        }
        screen.func_231044_a_(x1, y1, 0);
        double x = x1, y = y1;
        for (int i = 1; i <= 10; i++) {
            double nx = x1 + (x2 - x1) * i / 10, ny = y1 + (y2 - y1) * i / 10;
            screen.func_231045_a_(nx, ny, 0, nx - x, ny - y);
            x = nx;
            y = ny;
        }
        screen.func_231048_c_(x2, y2, 0);
        mouseX = x2;
        mouseY = y2;
    }

    private void scroll(double x, double y, double delta) {
        mouseX = x;
        mouseY = y;
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_231043_a_(x, y, delta);
        }
    }

    /**
     * A tick here covers only the two tick events, the item cooldown countdown and entity ticks.
     */
    private void tick() {
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        player.func_184811_cZ().func_185144_a();
        world.tickEntities();
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame, in the game's order: view events, entities, world end, HUD, then the open screen. */
    private void render() {
        mc.countFrame();
        MainWindow window = mc.func_228018_at_();
        // No world is drawn: a sky colour, then a ground band from 55% of the height down, e.g.
        // rows 297 to 540 of the 540-high window.
        window.clear(0xFF7BA4D9);
        window.fill(new Matrix4f(), 0, window.func_198087_p() * 0.55F, window.func_198107_o(), window.func_198087_p(), 0xFF5D8C3A);
        GameRenderer renderer = mc.field_71460_t;
        ActiveRenderInfo camera = renderer.func_215316_n();
        EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(renderer, camera, 0.0, mc.field_71474_y.field_74334_X);
        post(fov);
        EntityViewRenderEvent.FogDensity fog = new EntityViewRenderEvent.FogDensity(renderer, camera, 0.0, 0.1F);
        String fogText = post(fog) ? String.format(Locale.ROOT, "%.2f", fog.getDensity()) : "vanilla";
        System.out.println(String.format(Locale.ROOT, "fov %.1f fog %s", fov.getFOV(), fogText));

        IRenderTypeBuffer.Impl buffers = mc.func_228019_au_().func_228487_b_();
        Vector3d eye = camera.func_216785_c();
        for (Entity entity : world.func_217416_b()) {
            if (entity instanceof LivingEntity) {
                MatrixStack matrixStack = new MatrixStack();
                matrixStack.func_227861_a_(entity.func_226277_ct_() - eye.field_72450_a,
                        entity.func_226278_cu_() - eye.field_72448_b, entity.func_226281_cx_() - eye.field_72449_c);
                // The event carries a null renderer, zero partial ticks and full-bright light
                // 0xF000F0, unlike the game, where the entity's renderer fires it with the
                // entity's real light.
                post(new RenderLivingEvent.Post<LivingEntity, EntityModel<LivingEntity>>((LivingEntity) entity, null, 0.0F,
                        matrixStack, buffers, 0xF000F0));
            }
        }
        buffers.func_228461_a_();
        post(new RenderWorldLastEvent(new MatrixStack(), 0.0F));
        buffers.func_228461_a_();

        MatrixStack gui = new MatrixStack();
        RenderGameOverlayEvent overlay = new RenderGameOverlayEvent(gui, 0.0F, window);
        if (!post(new RenderGameOverlayEvent.Pre(gui, overlay, RenderGameOverlayEvent.ElementType.CROSSHAIRS))) {
            int cx = window.func_198107_o() / 2, cy = window.func_198087_p() / 2;
            // Two white bars, 9 wide and 9 tall, cross at the centre (480, 270 in the 960 × 540
            // window); the game blits its crosshair icon with an inverting blend instead.
            window.fill(new Matrix4f(), cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
            window.fill(new Matrix4f(), cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
        }
        post(new RenderGameOverlayEvent.Post(gui, overlay, RenderGameOverlayEvent.ElementType.ALL));
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_230430_a_(gui, (int) mouseX, (int) mouseY, 0.0F);
        }
    }

    private void settings() {
        GameSettings options = mc.field_71474_y;
        System.out.println(String.format(Locale.ROOT, "gamma %.1f particles %s graphics %s",
                options.field_74333_Y, options.field_74362_aa, options.field_238330_f_));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void screenshot(String path) {
        try {
            ImageIO.write(mc.func_228018_at_().getImage(), "png", new File(path));
        } catch (IOException e) {
            throw new IllegalStateException("could not save " + path, e);
        }
        System.out.println("screenshot " + path);
    }
}
