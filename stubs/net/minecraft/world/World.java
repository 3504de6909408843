// Stand-in for Minecraft's World.
package net.minecraft.world;

import java.util.*;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public class World {
    public final Map<BlockPos, FluidState> fluids = new HashMap<>();
    public boolean loaded = true;

    /**
     * Ignores the box and returns only the loaded flag, where Minecraft checks the chunks.
     */
    public boolean func_217344_a(int x1, int y1, int z1, int x2, int y2, int z2) { return loaded; }
    public FluidState func_204610_c(BlockPos pos) { return fluids.getOrDefault(pos, FluidState.EMPTY); }
}
