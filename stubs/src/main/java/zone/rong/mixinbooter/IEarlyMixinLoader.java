// Stand-in for MixinBooter's early mixin loader, as a coremod implements it.
package zone.rong.mixinbooter;

import java.util.List;

public interface IEarlyMixinLoader { List<String> getMixinConfigs(); }
