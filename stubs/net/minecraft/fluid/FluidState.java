// Stand-in for Minecraft's FluidState.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(null, 0, null, false);
    private final Fluid fluid;
    private final float height;
    private final Vector3d flow;
    private final boolean falling;

    public FluidState(Fluid fluid, float height, Vector3d flow, boolean falling) {
        this.fluid = fluid;
        this.height = height;
        this.flow = flow;
        this.falling = falling;
    }

    public boolean func_206884_a(ITag<Fluid> tag) { return fluid != null && tag.func_230235_a_(fluid); }
    /**
     * Ignores world and pos; Minecraft derives this height from the fluid level and the block
     * above.
     */
    public float func_215679_a(World world, BlockPos pos) { return height; }
    public Vector3d func_215673_c(World world, BlockPos pos) { return flow; }
    public boolean func_235901_b_(String property) { return fluid != null; }
    public boolean func_177229_b(String property) { return falling; }
}
