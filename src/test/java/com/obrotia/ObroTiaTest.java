/*
 * JUnit starts the launcher once with the loading plugin's and the mod's class names, then runs
 * each listed scenario by name as a separate case.
 */
package com.obrotia;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.launchwrapper.Launch;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Starts the mod in the stand-in host as its start command does; runs {@link Scenarios} where the mixins apply. */
class ObroTiaTest {

    @BeforeAll
    static void start() throws Exception {
        Launch.main(new String[] {"com.obrotia.ObroTiaLoadingPlugin", "com.obrotia.ObroTia"});
    }

    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"startedModCountsLapisAsReagent", "reagentsFillTheReagentSlot", "offersComeFromTheEventAndReachTheClient",
            "enchantingAppliesTheOfferAndTakesItsCosts", "enchantingRefusesWhatTheOfferDoesNotAllow", "reagentCostsOfNothingAndContainerItems",
            "screenShowsRowsByTheOffersCosts", "tooltipShowsTheOffersCosts",
            "mushroomsStayOnRegisteredSoil", "sprintEventsAreHeardAndCanBeCancelled",
            "shieldDisabledEventSetsOrCancelsTheCooldown", "baublesGiveAttributesWhileWorn"})
    void scenario(String name) throws Throwable {
        try {
            // Going through Launch.classLoader instead of a direct reference makes Scenarios and
            // what it uses load in the launcher's loader; a name missing from Scenarios fails in
            // getMethod.
            Class.forName("com.obrotia.Scenarios", true, Launch.classLoader).getMethod(name).invoke(null);
        } catch (InvocationTargetException e) {
            // Reports the scenario's own assertion failure.
            throw e.getCause();
        }
    }
}
