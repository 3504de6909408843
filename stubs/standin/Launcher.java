// Stand-in for Forge's mod launcher: boots Mixin, loads the mod and runs a waterfall scene.
package standin;

import com.prireno.cantswimupwaterfalls.CantSwimUpWaterfallsMod;
import java.io.*;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void launch(String... mixinConfigs) {
        MixinBootstrap.init();
        Mixins.addConfigurations(mixinConfigs);
        IMixinTransformer mixer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        // Mixins reach classes through a Java agent attached at run time, not through Forge's
        // transforming class loader. Only classes under net/minecraft/ are passed to Mixin. For
        // all other classes the lambda returns null, which leaves their bytes unchanged.
        ByteBuddyAgent.install().addTransformer((loader, name, type, domain, bytes) -> String.valueOf(name)
                .startsWith("net/minecraft/") ? mixer.transformClassBytes(null, name.replace('/', '.'), bytes) : null);
    }

    public static void main(String[] args) {
        launch(args);
        System.out.println("Mod registered: " + MinecraftForge.EVENT_BUS.contains(new CantSwimUpWaterfallsMod()));
        Fluid water = new Fluid();
        World world = new World();
        world.fluids.put(new BlockPos(0, 0, 0), new FluidState(water, 1, Vector3d.field_186680_a, true));
        AxisAlignedBB box = new AxisAlignedBB(0.2, 0.1, 0.2, 0.8, 0.9, 0.8);
        for (Entity entity : new Entity[] {new Entity(world, box), new PlayerEntity(world, box)}) {
            entity.func_213317_d(new Vector3d(0, 0.05, 0));
            for (int tick = 0; tick < 5; tick++) {
                entity.func_210500_b(fluid -> fluid == water, 0.014);
                System.out.println(entity.getClass().getSimpleName() + " motion y: " + entity.func_213322_ci().field_72448_b);
            }
        }
    }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public String getName() { return "Stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return new ArrayList<>(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream("/" + name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }

    public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    // Mixin keeps each key that it resolves.
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
}
