/*
 * Each public no-argument method is one scenario asserting on what the mod does: the reagent tag
 * and slot, offers set through GenerateEnchantmentListEvent and synced to a client container,
 * costs taken or refused on enchanting, the screen's rows and tooltip, mushroom soil, sprint
 * events, the shield cooldown event and bauble attributes. Scenarios share state: two worlds, GEM
 * as a registered reagent, registries that keep whatever earlier scenarios added, and one listener
 * slot. The catch-all hear handler forwards every bus event to that slot, listen replaces it, and
 * open and screen build tables whose offers come from a listener they install.
 */
package com.obrotia;

import static org.junit.jupiter.api.Assertions.*;

import baubles.api.*;

import com.obrotia.api.ObroTiaAPI;
import com.obrotia.api.baubles.IAttributeBauble;
import com.obrotia.api.event.*;
import com.obrotia.tags.ItemTags;
import com.obrotia.utils.IEnchantmentTableEvent;
import com.google.common.collect.*;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.block.BlockMushroom;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiEnchantment;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.inventory.ContainerEnchantment;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.*;

/** Runs inside the stand-in host's class loader, started by {@link ObroTiaTest}. */
public class Scenarios {
    /**
     * Shared by every scenario; the mushroom scenario makes its own world so the block it places
     * stays out of these.
     */
    private static final World SERVER = new World(false);
    private static final World CLIENT = new World(true);
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final Item GEM = new Item();
    private static final Enchantment CHOSEN = new Enchantment();
    /** An offer: required level, level cost, reagent cost. */
    private static final int[] ROW = {0, 1, 1};
    /**
     * Filled in posting order by open's listener and cleared at each open, so it holds only the
     * latest table's events.
     */
    private static final List<GenerateEnchantmentListEvent> EVENTS = new ArrayList<>();
    /**
     * Null until the first listen call; after that only the latest listen's handler hears events.
     */
    private static Consumer<Event> listener;

    static {
        // Runs once when the class loads, so GEM is a reagent in every scenario.
        ObroTiaAPI.registerEnchantingReagent(GEM);
        // Registering the class rather than an instance subscribes its static handlers.
        MinecraftForge.EVENT_BUS.register(Scenarios.class);
    }

    /**
     * Taking the base Event type makes this hear every event posted on the bus; listen's wrapper
     * does the filtering.
     */
    @SubscribeEvent
    public static void hear(Event event) {
        listener.accept(event);
    }

    /** Hands the events of that type, until the next call, to the consumer. */
    private static <T extends Event> void listen(Class<T> type, Consumer<T> consumer) {
        listener = event -> {
            // isInstance also passes subclasses, so the sprint scenario, which listens for
            // LivingEvent, hears both start and stop events.
            if (type.isInstance(event)) consumer.accept(type.cast(event));
        };
    }

    private static EntityPlayer player(int level) {
        EntityPlayer player = new EntityPlayer(SERVER);
        player.field_71068_ca = level;
        return player;
    }

    /** Opens a table, synced to a client-side one, with the reagent and then a book in it; listeners make these offers. */
    private static ContainerEnchantment[] open(EntityPlayer player, ItemStack reagent, int[]... offers) {
        EVENTS.clear();
        listen(GenerateEnchantmentListEvent.class, event -> {
            // The tier selects the offer, so callers pass one offer per row, three in all.
            int[] offer = offers[event.getEnchantTier()];
            EVENTS.add(event);
            event.setRequiredLevel(offer[0]);
            event.setLevelCost(offer[1]);
            event.setReagentCost(offer[2]);
            // Clearing first replaces what the table picked, so every offer holds CHOSEN alone at
            // level 2.
            event.clearEnchantments();
            event.addEnchantment(CHOSEN, 2);
        });
        ContainerEnchantment server = new ContainerEnchantment(player.field_71071_by, SERVER, POS);
        ContainerEnchantment client = new ContainerEnchantment(new EntityPlayer(CLIENT).field_71071_by, CLIENT, POS);
        client.field_75168_e.func_70299_a(1, reagent.func_77946_l());
        // Each value the server table reports goes straight into the client table, which is how
        // the offers scenario finds both tables equal.
        server.func_75132_a((container, id, value) -> client.func_75137_b(id, value));
        // The reagent goes in before the book, and the offer events seen in the offers scenario
        // carry this very reagent stack.
        server.field_75168_e.func_70299_a(1, reagent);
        server.field_75168_e.func_70299_a(0, new ItemStack(Items.field_151122_aG));
        return new ContainerEnchantment[] {server, client};
    }

    public static void startedModCountsLapisAsReagent() {
        // Damage 4 counts and damage 1 does not, so the tag looks at the damage value as well as
        // the item.
        assertTrue(ItemTags.isEnchantingReagent(new ItemStack(Items.field_151100_aR, 1, 4)));
        assertFalse(ItemTags.isEnchantingReagent(new ItemStack(Items.field_151100_aR, 1, 1)));
        assertFalse(ItemTags.isEnchantingReagent(ItemStack.field_190927_a));
    }

    public static void reagentsFillTheReagentSlot() {
        Item shard = new Item();
        Item stone = new Item();
        // The predicate stays registered for later scenarios, but shard is local, so nothing else
        // matches it.
        ObroTiaAPI.registerEnchantingReagentPredicate(stack -> stack.func_77973_b() == shard);
        EntityPlayer player = player(0);
        ContainerEnchantment table = new ContainerEnchantment(player.field_71071_by, SERVER, POS);
        assertTrue(table.field_75151_b.get(1).func_75214_a(new ItemStack(shard)));
        assertFalse(table.field_75151_b.get(1).func_75214_a(new ItemStack(stone)));
        player.field_71071_by.func_70299_a(0, new ItemStack(stone, 3));
        player.field_71071_by.func_70299_a(1, new ItemStack(GEM, 5, 3));
        // Moving the stacks at container slots 2 and 3 puts all five GEM into the reagent slot and
        // leaves the three stone where they were.
        table.func_82846_b(player, 2);
        table.func_82846_b(player, 3);
        assertSame(GEM, table.field_75168_e.func_70301_a(1).func_77973_b());
        assertEquals(5, table.func_178147_e());
        assertEquals(3, player.field_71071_by.func_70301_a(0).func_190916_E());
    }

    public static void offersComeFromTheEventAndReachTheClient() {
        EntityPlayer player = player(0);
        int[][] offers = {{0, 2, 3}, {10, 4, 5}, {20, 6, 7}};
        ContainerEnchantment[] tables = open(player, new ItemStack(GEM, 4), offers);
        // One event per tier, posted in tier order, as the indexOf check needs.
        assertEquals(3, EVENTS.size());
        for (GenerateEnchantmentListEvent event : EVENTS) {
            assertSame(player, event.getEntityPlayer());
            assertSame(SERVER, event.getWorld());
            assertSame(POS, event.getPos());
            assertSame(tables[0].field_75168_e.func_70301_a(0), event.getStack());
            assertSame(tables[0].field_75168_e.func_70301_a(1), event.getReagent());
            assertEquals(player.func_175138_ci(), event.getXpSeed());
            assertEquals(EVENTS.indexOf(event), event.getEnchantTier());
            // The original required level is the table's own roll and stays positive, even though
            // the listener set the first row to 0.
            assertTrue(event.getOriginalRequiredLevel() > 0);
        }
        for (ContainerEnchantment table : tables) {
            for (int tier = 0; tier < 3; ++tier) {
                assertEquals(offers[tier][0], table.field_75167_g[tier]);
                assertEquals(Enchantment.func_185258_b(CHOSEN), table.field_185001_h[tier]);
                assertEquals(2, table.field_185002_i[tier]);
                // The level and reagent costs match on the client table too, so they travel with
                // the synced values.
                assertEquals(offers[tier][1], ((IEnchantmentTableEvent) table).ee$getEnchantmentLevelCost(tier));
                assertEquals(offers[tier][2], ((IEnchantmentTableEvent) table).ee$getReagentCost(tier));
            }
        }
    }

    public static void enchantingAppliesTheOfferAndTakesItsCosts() {
        EntityPlayer player = player(5);
        ContainerEnchantment table = open(player, new ItemStack(GEM, 4), new int[] {0, 2, 3}, ROW, ROW)[0];
        // Worked: level 5 less the cost 2 leaves 3, and 4 GEM less the cost 3 leaves 1; the book
        // gets CHOSEN at level 2.
        assertTrue(table.func_75140_a(player, 0));
        assertEquals(Collections.singletonMap(CHOSEN, 2), table.field_75168_e.func_70301_a(0).enchantments);
        assertEquals(3, player.field_71068_ca);
        assertEquals(1, table.func_178147_e());
    }

    public static void enchantingRefusesWhatTheOfferDoesNotAllow() {
        // too few reagents, no row, too low a level for the level cost, and for the required level
        for (int[] refused : new int[][] {{0, 2, 3, 2}, {-1, 2, 3, 4}, {0, 6, 3, 4}, {6, 2, 3, 4}}) {
            EntityPlayer player = player(5);
            // The fourth number is the GEM count; copyOf keeps the first three as the top row's
            // offer.
            ContainerEnchantment table = open(player, new ItemStack(GEM, refused[3]), Arrays.copyOf(refused, 3), ROW, ROW)[0];
            // A refused row changes nothing: the book stays bare, the level stays 5 and the GEM
            // count is kept.
            assertFalse(table.func_75140_a(player, 0));
            assertTrue(table.field_75168_e.func_70301_a(0).enchantments.isEmpty());
            assertEquals(5, player.field_71068_ca);
            assertEquals(refused[3], table.func_178147_e());
        }
    }

    public static void reagentCostsOfNothingAndContainerItems() {
        // An empty reagent slot and four GEM both work at reagent cost 0, and neither count
        // changes.
        for (ItemStack reagent : new ItemStack[] {ItemStack.field_190927_a, new ItemStack(GEM, 4)}) {
            EntityPlayer player = player(0);
            ContainerEnchantment table = open(player, reagent, new int[] {0, 0, 0}, ROW, ROW)[0];
            assertTrue(table.func_75140_a(player, 0));
            assertFalse(table.field_75168_e.func_70301_a(0).enchantments.isEmpty());
            assertEquals(reagent.func_190916_E(), table.func_178147_e());
        }
        Item bottle = new Item();
        // Using up the single potion at cost 1 leaves bottle, the item the potion was built with,
        // in the reagent slot.
        Item potion = new Item().func_77642_a(bottle);
        ObroTiaAPI.registerEnchantingReagent(potion);
        EntityPlayer player = player(5);
        ContainerEnchantment table = open(player, new ItemStack(potion), ROW, ROW, ROW)[0];
        assertTrue(table.func_75140_a(player, 0));
        assertSame(bottle, table.field_75168_e.func_70301_a(1).func_77973_b());
    }

    /** The screen of a client-side table, for a player at the level. */
    private static GuiEnchantment screen(int level, int[]... tierOffers) {
        // The offers are made for a level-0 server player; the level given only sets the client
        // player, whose level the screen reads.
        GuiEnchantment gui = new GuiEnchantment(open(player(0), new ItemStack(GEM, 4), tierOffers)[1]);
        gui.field_146297_k = new Minecraft();
        gui.field_146297_k.field_71439_g = new EntityPlayerSP(CLIENT);
        gui.field_146297_k.field_71439_g.field_71068_ca = level;
        return gui;
    }

    public static void screenShowsRowsByTheOffersCosts() {
        // With 4 GEM at level 5: row 0 needs 3 GEM and 2 levels, so it is available; row 1 needs 5
        // GEM, so it is unavailable; row 2's required level of -1 makes it empty.
        GuiEnchantment gui = screen(5, new int[] {0, 2, 3}, new int[] {0, 1, 5}, new int[] {-1, 1, 1});
        gui.func_73863_a(0, 0, 0);
        assertArrayEquals(new String[] {"available", "unavailable", "empty"}, gui.rowStates);
        // Level 1 is below row 0's level cost of 2, so that row becomes unavailable.
        gui.field_146297_k.field_71439_g.field_71068_ca = 1;
        gui.func_73863_a(0, 0, 0);
        assertEquals("unavailable", gui.rowStates[0]);
    }

    public static void tooltipShowsTheOffersCosts() {
        GuiEnchantment gui = screen(5, new int[] {0, 2, 3}, ROW, ROW);
        gui.func_73863_a(100, 20, 0);
        assertEquals(Arrays.asList("Lapis lazuli: 3", "Enchantment levels: 2"), gui.tooltip.subList(2, 4));
    }

    public static void mushroomsStayOnRegisteredSoil() {
        World world = new World(false);
        world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        assertFalse(new BlockMushroom().func_180671_f(world, POS, null));
        // Registering the block under POS flips the answer; the registration lasts for all later
        // scenarios.
        ObroTiaAPI.registerMushroomSoil(Blocks.field_150348_b);
        assertTrue(new BlockMushroom().func_180671_f(world, POS, null));
    }

    public static void sprintEventsAreHeardAndCanBeCancelled() {
        List<Boolean> starts = new ArrayList<>();
        listen(LivingEvent.class, event -> {
            starts.add(event instanceof LivingSprintStartEvent);
            // Cancels the third and fifth events heard.
            event.setCanceled(starts.size() == 3 || starts.size() == 5);
        });
        EntityLivingBase entity = new EntityLivingBase(SERVER);
        // Trace: true posts start 1; true again posts nothing; false posts stop 2; true posts
        // start 3, which is cancelled, so the entity is still not sprinting; true posts start 4;
        // false posts stop 5, which is cancelled, so the entity is still sprinting.
        entity.func_70031_b(true);
        entity.func_70031_b(true);
        entity.func_70031_b(false);
        entity.func_70031_b(true);
        assertFalse(entity.func_70051_ag());
        entity.func_70031_b(true);
        entity.func_70031_b(false);
        assertTrue(entity.func_70051_ag());
        assertEquals(Arrays.asList(true, false, true, true, false), starts);
    }

    public static void shieldDisabledEventSetsOrCancelsTheCooldown() {
        Item shield = new Item();
        int[] duration = {40};
        listen(PlayerShieldDisabledEvent.class, event -> {
            event.setShieldDisableDuration(duration[0]);
            event.setCanceled(duration[0] < 0);
        });
        EntityPlayer player = player(0);
        player.field_184627_bm = new ItemStack(shield);
        player.func_190777_m(false);
        // With the listener at 40, the shield is still cooling after 39 updates and free after the
        // 40th.
        for (int tick = 1; tick < 40; ++tick) player.func_70071_h_();
        assertTrue(player.func_184811_cZ().func_185141_a(shield));
        player.func_70071_h_();
        assertFalse(player.func_184811_cZ().func_185141_a(shield));
        // With -1 the event is cancelled, so no cooldown starts and the shield stays the item in
        // use.
        duration[0] = -1;
        player.field_184627_bm = new ItemStack(shield);
        player.func_190777_m(false);
        assertFalse(player.func_184811_cZ().func_185141_a(shield));
        assertSame(shield, player.func_184607_cu().func_77973_b());
    }

    public static void baublesGiveAttributesWhileWorn() {
        // Amount 4 on max health; the speed modifier's 0.5 with operation 1 gives walking times
        // 1.5, as asserted below.
        AttributeModifier health = new AttributeModifier(UUID.randomUUID(), "ring", 4, 0);
        AttributeModifier speed = new AttributeModifier(UUID.randomUUID(), "ring", 0.5, 1);
        class Ring extends Item implements IAttributeBauble {
            @Override
            public BaubleType getBaubleType(ItemStack stack) {
                return BaubleType.RING;
            }

            @Override
            public Multimap<String, AttributeModifier> getBaubleAttributeModifiers(BaubleType type, ItemStack stack) {
                return ImmutableMultimap.of(SharedMonsterAttributes.field_111267_a.func_111108_a(), health);
            }
        }
        EntityPlayer player = player(0);
        IAttributeInstance maxHealth = player.func_110148_a(SharedMonsterAttributes.field_111267_a);
        IAttributeInstance movement = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
        double walking = movement.func_111126_e();
        BaublesApi.getBaublesHandler(player).setStackInSlot(1, new ItemStack(new Ring()));
        // Worked: the ring adds 4 to the default 20 max health, giving 24.
        player.func_70071_h_();
        assertEquals(24, maxHealth.func_111126_e());
        // From here on each rebuild swaps the ring's health modifier for the speed one, so the new
        // set differs from the stored one and both attributes change.
        listen(BaubleAttributeModifierEvent.class, event -> {
            event.removeModifier(SharedMonsterAttributes.field_111267_a, health);
            event.addModifier(SharedMonsterAttributes.field_111263_d, speed);
        });
        player.func_70071_h_();
        assertEquals(20, maxHealth.func_111126_e());
        assertEquals(walking * 1.5, movement.func_111126_e(), 1e-9);
        // An empty slot gives no modifiers, so the update removes the speed boost and health stays
        // 20.
        BaublesApi.getBaublesHandler(player).setStackInSlot(1, ItemStack.field_190927_a);
        player.func_70071_h_();
        assertEquals(20, maxHealth.func_111126_e());
        assertEquals(walking, movement.func_111126_e());
    }
}
