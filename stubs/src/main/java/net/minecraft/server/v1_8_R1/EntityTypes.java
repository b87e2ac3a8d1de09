// Stand-in for net.minecraft.server.v1_8_R1.EntityTypes: class -> name (d) and class -> id (f), read by reflection.
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
    private static final Map<Class<? extends Entity>, String> d = new HashMap<Class<? extends Entity>, String>();
    private static final Map<Class<? extends Entity>, Integer> f = new HashMap<Class<? extends Entity>, Integer>();
}
