// Stand-in for Minecraft's PlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's PlayerEntity, this stub keeps Entity's push check, so water pushes it even
 * while flying.
 */
public class PlayerEntity extends Entity {
    public PlayerEntity(World world, AxisAlignedBB box) { super(world, box); }
}
