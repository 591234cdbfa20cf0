package com.obrotia;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.launchwrapper.Launch;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod in the stand-in host, then runs each scenario of {@link Scenarios} through the host's class loader,
 * where the mixins apply.
 */
class ObroTiaTest {

    @BeforeAll
    static void start() throws Exception {
        Launch.main(new String[] {"com.obrotia.ObroTiaLoadingPlugin", "com.obrotia.ObroTia"});
    }

    private static void run(String scenario) throws Throwable {
        try {
            Class.forName("com.obrotia.Scenarios", true, Launch.classLoader).getMethod(scenario).invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Test
    void startedModCountsLapisAsReagent() throws Throwable {
        run("startedModCountsLapisAsReagent");
    }
}
