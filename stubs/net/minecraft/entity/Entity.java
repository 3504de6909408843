// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.fluid.Fluid;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider<Entity> {
    public World field_70170_p;
    private AxisAlignedBB field_70121_D;
    private Vector3d field_213327_at = Vector3d.field_186680_a;
    protected Object2DoubleMap<ITag<Fluid>> field_233554_M_ = new Object2DoubleArrayMap<>(2);

    public Entity(World world, AxisAlignedBB box) {
        super(Entity.class);
        field_70170_p = world;
        field_70121_D = box;
    }

    public AxisAlignedBB func_174813_aQ() { return field_70121_D; }
    public boolean func_96092_aw() { return true; }
    public Vector3d func_213322_ci() { return field_213327_at; }
    public void func_213317_d(Vector3d motion) { field_213327_at = motion; }
    /**
     * Always null in this stub; Minecraft's Entity returns a name component.
     */
    public ITextComponent func_200200_C_() { return null; }
    public double func_233571_b_(ITag<Fluid> tag) { return field_233554_M_.getDouble(tag); }

    // Placeholder: EntityMixin overwrites it whole.
    public boolean func_210500_b(ITag<Fluid> tag, double motionScale) { return false; }
}
