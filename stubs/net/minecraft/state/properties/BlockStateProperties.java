// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.state.properties;

public class BlockStateProperties {
    public static final String field_208183_j = "falling";
}
