/*
 * Tests the mod's water push on entities and players with stub Minecraft classes, which launch()
 * patches with the mod's mixins before any test runs. place() puts full-height water cells along x
 * into the test's world. push() runs the mixed-in push method on a box over cells 0 and 1 and
 * returns the resulting motion.
 */
package com.prireno.cantswimupwaterfalls;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Scanner;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.*;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.*;
import standin.Launcher;

class CantSwimUpWaterfallsModTest {
    final Fluid water = new Fluid();
    /**
     * Matches only this Fluid instance, since the Fluid class keeps Object's equals.
     */
    final ITag<Fluid> tag = water::equals;
    final World world = new World();

    @BeforeAll
    static void launch() {
        Launcher.launch("cantswimupwaterfalls.mixins.json");
    }

    void place(int x, double flowX, boolean falling) {
        world.fluids.put(new BlockPos(x, 0, 0), new FluidState(water, 1, new Vector3d(flowX, 0, 0), falling));
    }

    // From an array: merging PlayerEntity into Entity would load both before launch().
    Vector3d push(int player, double feetY, double scale) {
        // Spans x from 0.1 to 1.9, so the box overlaps cells x=0 and x=1, up to height 0.9.
        AxisAlignedBB box = new AxisAlignedBB(0.1, feetY, 0.1, 1.9, 0.9, 0.9);
        Entity entity = new Entity[] {new Entity(world, box), new PlayerEntity(world, box)}[player];
        entity.func_210500_b(tag, scale);
        return entity.func_213322_ci();
    }

    @Test
    void modLoads() {
        assertTrue(MinecraftForge.EVENT_BUS.contains(new CantSwimUpWaterfallsMod()));
        Scanner toml = new Scanner(getClass().getResourceAsStream("/META-INF/mods.toml"));
        // With \A as the delimiter, next() returns the whole file as one token.
        assertTrue(toml.useDelimiter("\\A").next().contains("modId=\"" + CantSwimUpWaterfallsMod.MOD_ID));
    }

    @Test
    void waterfallPullsDown() {
        place(0, 0.3, true);
        // The expected values treat falling water as flow (0.3, -1.51, 0): normalized for the
        // entity, the push has y ≈ -0.01373, and unnormalized for the player, y = -1.51 × 0.014 =
        // -0.02114.
        assertEquals(-1.51 / Math.hypot(0.3, 1.51) * 0.014, push(0, 0.1, 0.014).field_72448_b, 1e-9);
        assertEquals(-1.51 * 0.014, push(1, 0.1, 0.014).field_72448_b, 1e-9);
    }

    @Test
    void currentsPush() {
        place(0, 0.2, false);
        place(1, 0.4, false);
        // The player gets the unnormalized mean, 0.3, of the flows 0.2 and 0.4.
        assertEquals(0.3, push(1, 0.1, 1).field_72450_a, 1e-9);
        // Feet at 0.7 leave a depth of 1 − 0.701 = 0.299, which scales that mean to 0.0897.
        assertEquals(0.3 * (1 - 0.701), push(1, 0.7, 1).field_72450_a, 1e-9);
        // A push of 0.001 on an entity at rest is expected to be raised to 0.0045.
        assertEquals(0.0045, push(0, 0.1, 0.001).field_72450_a, 1e-9);
    }

    @Test
    void contactAndDepth() {
        place(0, 0, false);
        Entity entity = new Entity(world, new AxisAlignedBB(0.1, 0.5, 0.1, 0.9, 0.9, 0.9));
        assertTrue(entity.func_210500_b(tag, 0));
        world.loaded = false;
        assertFalse(entity.func_210500_b(tag, 0));
        // The unloaded call returns false and keeps the depth of 0.499 stored by the first call.
        assertEquals(1 - 0.501, entity.func_233571_b_(tag), 1e-9);
        world.loaded = true;
        world.fluids.clear();
        assertFalse(entity.func_210500_b(tag, 0));
        assertEquals(0, entity.func_233571_b_(tag));
    }
}
