/*
 * Replaces an Entity method, via a Mixin @Overwrite, that scans each block cell overlapping the
 * entity's box for fluid of a given tag. It records the deepest fluid surface above the box bottom
 * and adds an averaged flow vector to the entity's velocity. The @Shadow members bind to Entity's
 * own fields and methods, so reads and writes here act on the entity itself. Cells whose fluid
 * state has field_208183_j set to true get an extra downward component before averaging. The depth
 * is stored per tag in field_233554_M_, and the method returns whether any matching fluid reached
 * the box.
 */
package com.prireno.cantswimupwaterfalls.mixin;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Entity.class)
public abstract class EntityMixin extends CapabilityProvider<Entity> {

    /**
     * World that the fluid states are read from; its loaded-area check gates the whole scan.
     */
    @Shadow
    public World field_70170_p;

    @Shadow
    private AxisAlignedBB field_70121_D;

    @Shadow
    private Vector3d field_213327_at = Vector3d.field_186680_a;


    /**
     * Per-tag map written at the end of the overwrite, one entry per tag, replaced on each call
     * that gets past the loaded check.
     */
    @Shadow
    protected Object2DoubleMap<ITag<Fluid>> field_233554_M_ = new Object2DoubleArrayMap<>(2);


    @Shadow
    public AxisAlignedBB func_174813_aQ() {
        return this.field_70121_D;
    }

    @Shadow
    public boolean func_96092_aw() {
        return true;
    }

    @Shadow
    public Vector3d func_213322_ci() {
        return this.field_213327_at;
    }

    @Shadow
    public void func_213317_d(Vector3d pVec) {
        this.field_213327_at = pVec;
    }

    @Shadow
    public ITextComponent func_200200_C_() {
        return null;
    }

    /**
     * Needed only because CapabilityProvider declares a constructor taking the class; Mixin
     * classes are never instantiated themselves.
     */
    protected EntityMixin(Class<Entity> baseClass) {
        super(baseClass);
    }

    @Overwrite
    public boolean func_210500_b(ITag<Fluid> fluidTag, double pMotionScale) {
        // ── Choose entity bounding box ──────────────────────────────────────────
        AxisAlignedBB box = this.func_174813_aQ().func_186664_h(0.001D);

        // ── Integer block‑space bounds ──────────────────────────────────────────
        int minX = MathHelper.func_76128_c(box.field_72340_a);
        // The loops below treat these upper bounds as exclusive.
        int maxX = MathHelper.func_76143_f(box.field_72336_d);
        int minY = MathHelper.func_76128_c(box.field_72338_b);
        int maxY = MathHelper.func_76143_f(box.field_72337_e);
        int minZ = MathHelper.func_76128_c(box.field_72339_c);
        int maxZ = MathHelper.func_76143_f(box.field_72334_f);

        // Area around the entity is not loaded – skip fluid checks
        if (!this.field_70170_p.func_217344_a(minX, minY, minZ, maxX, maxY, maxZ)) {
            // Returning here skips the map update, so the depth cached earlier for this tag is
            // left unchanged.
            return false;
        }

        double maxFluidHeight = 0.0D;   // fluid depth above the entity's feet
        boolean pushable = this.func_96092_aw();
        boolean touching = false;
        // Gains one flow vector per matching cell while pushable; pushInteractions counts them so
        // the sum can be averaged.
        Vector3d accumulatedPush = Vector3d.field_186680_a;
        int pushInteractions = 0;

        BlockPos.Mutable cursor = new BlockPos.Mutable();

        // ── Iterate over all blocks in bbox ────────────────────────────────────
        for (int x = minX; x < maxX; ++x) {
            for (int y = minY; y < maxY; ++y) {
                for (int z = minZ; z < maxZ; ++z) {
                    cursor.func_181079_c(x, y, z);
                    FluidState fluidState = this.field_70170_p.func_204610_c(cursor);

                    if (!fluidState.func_206884_a(fluidTag)) {
                        continue;   // not the tag we care about
                    }

                    // Example: box bottom 64.2, y 64, and func_215679_a returning 0.5 give
                    // surfaceY 64.5, which is kept and yields a depth of 0.3.
                    double surfaceY = (double) y + fluidState.func_215679_a(this.field_70170_p, cursor);
                    if (surfaceY < box.field_72338_b) {
                        continue;   // fluid top below entity foot, irrelevant
                    }

                    touching = true;
                    maxFluidHeight = Math.max(surfaceY - box.field_72338_b, maxFluidHeight);

                    if (pushable) {
                        Vector3d flowDir = fluidState.func_215673_c(this.field_70170_p, cursor);

                        // This tests the running maximum over the cells visited so far, not this
                        // cell's own depth, so scan order decides which samples get scaled; at
                        // depth 0.3 a flow vector is multiplied by 0.3.
                        if (maxFluidHeight < 0.4D) {
                            flowDir = flowDir.func_186678_a(maxFluidHeight); // weaker current
                        }

                        // if this block is a waterfall, force downward flow
                        if (fluidState.func_235901_b_(BlockStateProperties.field_208183_j)
                                && fluidState.func_177229_b(BlockStateProperties.field_208183_j)) {

                            // Added after the shallow scaling, so the -1.51 y part is never
                            // reduced by depth.
                            flowDir = flowDir.func_72441_c(0, -1.51, 0);
                        }

                        accumulatedPush = accumulatedPush.func_178787_e(flowDir);
                        ++pushInteractions;
                    }
                }
            }
        }

        // ── Apply the accumulated push vector ──────────────────────────────────
        if (accumulatedPush.func_72433_c() > 0.0D) {
            if (pushInteractions > 0) {
                // Example: samples (0,-1.51,0.2) and (0,0,0.2) average to (0,-0.755,0.2).
                accumulatedPush = accumulatedPush.func_186678_a(1.0D / pushInteractions); // average
            }

            // The Object cast is needed because the mixin class's static type is unrelated to
            // PlayerEntity; at runtime this is the Entity.
            if (!((Object) this instanceof PlayerEntity)) {
                accumulatedPush = accumulatedPush.func_72432_b(); // non-players get unit vector
            }

            Vector3d current = this.func_213322_ci();
            // Scaling after normalization gives non-players a push whose length is exactly
            // pMotionScale.
            accumulatedPush = accumulatedPush.func_186678_a(pMotionScale);

            // Nearly still horizontally: enforce a minimum push strength
            final double DEADZONE = 0.003D;
            // The push is raised only when both horizontal velocity components are under 0.003 and
            // the scaled push is under 0.0045; a push of length 0.002 becomes 0.0045 in the same
            // direction.
            if (Math.abs(current.field_72450_a) < DEADZONE && Math.abs(current.field_72449_c) < DEADZONE
                    && accumulatedPush.func_72433_c() < 0.0045000000000000005D) {
                accumulatedPush = accumulatedPush.func_72432_b().func_186678_a(0.0045000000000000005D);
            }

            // Writes through the shadowed setter, so the entity's real motion changes.
            this.func_213317_d(this.func_213322_ci().func_178787_e(accumulatedPush));
        }

        // ── Cache fluid depth for this tag ─────────────────────────────────────
        this.field_233554_M_.put(fluidTag, maxFluidHeight);
        return touching;
    }
}
