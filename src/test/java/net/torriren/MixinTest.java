package net.torriren;

import static net.torriren.Game.mc;
import static net.torriren.Game.say;
import static net.torriren.Game.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.objectweb.asm.Opcodes.*;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.torriren.command.world.TimeCommand;
import net.torriren.config.ConfigManager;
import net.torriren.config.ConfigVar;
import net.torriren.mixin.MixinClientWorldTime;
import net.torriren.mixin.MixinItemEntityGlow;
import net.torriren.mixin.MixinItemEntityGlowColor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Calls the mod's mixin handlers directly on the booted client, and checks what each returns and
 * whether it cancels.
 */
class MixinTest {
    @BeforeAll
    static void boot() {
        // The handlers read the client's world and config, so the client must exist before any
        // test runs.
        mc();
    }

    /** Calls the handler as the woven target would: its arguments, then the callback holding the target's return value. */
    private static <R> CallbackInfoReturnable<R> call(Object target, String handler, R returned, Object... args) throws Exception {
        // Made cancellable, so a handler that forces its value shows as cancelled.
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(handler, true, returned);
        // Matches by name alone among methods declared in the target's own class, so a handler
        // name must not be overloaded there.
        Method method = Arrays.stream(target.getClass().getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
        method.setAccessible(true);
        // The callback goes last, after the target's own arguments.
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = cir;
        method.invoke(target, all);
        return cir;
    }

    private static void listDiamond(boolean glowOn) {
        ConfigVar config = ConfigManager.get();
        config.item_glow_mode = glowOn;
        config.item_glow_items.clear();
        // Clearing first keeps entries left by earlier tests out, since all tests share one
        // config.
        config.item_glow_items.put("minecraft:diamond", "#FF8800");
    }

    @ParameterizedTest
    @CsvSource({"true, 13000, true", "false, 500, false"})
    void clientWorldTimeIsReplacedOnlyWhenLocked(boolean locked, long time, boolean cancelled) throws Exception {
        if (locked) {
            say("//world-time set night");
        } else {
            // Clearing the flag alone is not enough: loadFromConfig makes TimeCommand read it
            // again.
            ConfigManager.get().world_time_mode = false;
            TimeCommand.loadFromConfig();
        }
        // 500 is the time the game itself would give; when unlocked it must come back unchanged.
        CallbackInfoReturnable<Long> cir = call(new MixinClientWorldTime(), "overrideClientTime", 500L);
        assertEquals(time, cir.getReturnValue());
        assertEquals(cancelled, cir.isCancelled());
    }

    @ParameterizedTest
    @CsvSource({"diamond, true, true", "diamond, false, false", "stone, true, false", ", true, false"})
    void glowIsForcedOnlyForAListedItemEntityWhileGlowIsOn(String item, boolean glowOn, boolean forced) throws Exception {
        listDiamond(glowOn);
        // An empty cell arrives as null and uses field_1724 of the client instead of a new
        // class_1542.
        class_1297 entity = item == null ? mc().field_1724 : new class_1542(mc().field_1687, 0, 0, 0, stack(item));
        CallbackInfoReturnable<Boolean> cir = call(new MixinItemEntityGlow(), "overrideItemGlow", false, entity);
        assertEquals(forced, cir.getReturnValue());
        assertEquals(forced, cir.isCancelled());
    }

    @Test
    void glowColourTurnsTheListedHexIntoItsRgb() throws Exception {
        listDiamond(true);
        Object itemEntity = weaveGlowColourIntoAnItemEntity()
                .getConstructor(class_1937.class, double.class, double.class, double.class, class_1799.class)
                .newInstance(mc().field_1687, 0.0, 0.0, 0.0, stack("diamond"));
        // #FF8800 gives 255*65536 + 136*256 + 0 = 16746496; 0xFFFFFF is only the value passed in.
        assertEquals(16746496, call(itemEntity, "overrideGlowColor", 0xFFFFFF).getReturnValue());
    }

    /** A class extending the item entity, holding a copy of the mixin's handler, as Mixin would weave it into Entity. */
    private static Class<?> weaveGlowColourIntoAnItemEntity() throws Exception {
        // The handler is written for its woven target, so it is copied into a subclass of
        // class_1542 and called there, not on a mixin instance.
        ClassNode mixin = new ClassNode();
        try (InputStream in = MixinItemEntityGlowColor.class.getResourceAsStream("MixinItemEntityGlowColor.class")) {
            // Frames are skipped on read because the writer computes them anew.
            new ClassReader(in).accept(mixin, ClassReader.SKIP_FRAMES);
        }
        String name = "net/torriren/mixin/WovenItemEntity", superName = "net/minecraft/class_1542";
        String init = "(Lnet/minecraft/class_1937;DDDLnet/minecraft/class_1799;)V";
        ClassWriter out = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
            @Override
            protected String getCommonSuperClass(String a, String b) { // the woven class is not loaded yet
                // ASM's default resolves names by loading classes, which cannot find this one yet,
                // so its superclass stands in.
                return super.getCommonSuperClass(a.equals(name) ? superName : a, b.equals(name) ? superName : b);
            }
        };
        out.visit(V17, ACC_PUBLIC, name, null, superName, null);
        MethodVisitor ctor = out.visitMethod(ACC_PUBLIC, "<init>", init, null, null);
        ctor.visitCode();
        ctor.visitVarInsn(ALOAD, 0);
        ctor.visitVarInsn(ALOAD, 1);
        // Each double takes two local slots (2-3, 4-5, 6-7), which leaves the stack in slot 8.
        ctor.visitVarInsn(DLOAD, 2);
        ctor.visitVarInsn(DLOAD, 4);
        ctor.visitVarInsn(DLOAD, 6);
        ctor.visitVarInsn(ALOAD, 8);
        ctor.visitMethodInsn(INVOKESPECIAL, superName, "<init>", init, false);
        ctor.visitInsn(RETURN);
        // The sizes given here are ignored, because COMPUTE_FRAMES also computes them.
        ctor.visitMaxs(0, 0);
        ctor.visitEnd();
        mixin.methods.stream().filter(m -> m.name.equals("overrideGlowColor")).findFirst().orElseThrow().accept(out);
        out.visitEnd();
        byte[] bytes = out.toByteArray();
        // A child of the test loader, so the new class can resolve class_1542 and the mod's
        // classes; a null name lets defineClass read it from the bytes.
        return new ClassLoader(MixinTest.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, bytes, 0, bytes.length);
            }
        }.define();
    }
}
