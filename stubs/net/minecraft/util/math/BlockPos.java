// Stand-in for Minecraft's BlockPos.
package net.minecraft.util.math;

public class BlockPos {
    /**
     * Coordinates are kept only as text, unlike Minecraft's ints.
     */
    protected String key;

    public BlockPos(int x, int y, int z) { key = x + "," + y + "," + z; }
    public boolean equals(Object o) { return o instanceof BlockPos && ((BlockPos) o).key.equals(key); }
    public int hashCode() { return key.hashCode(); }

    public static class Mutable extends BlockPos {
        public Mutable() { super(0, 0, 0); }
        public Mutable func_181079_c(int x, int y, int z) { key = new BlockPos(x, y, z).key; return this; }
    }
}
