/*
 * Reads the heat value from the sidebar. When it reaches the configured limit, it drinks a water
 * bottle from the hotbar. If the hotbar has no bottle and auto-buy is on, it first buys one
 * through the chest menus that open after a "/call alchemist" chat command, then drinks it. Every
 * step is queued on the shared TickActions scheduler with a tick delay. The drinkBusy and
 * autoBuyBusy flags stop the tick check from starting a second sequence while one runs, and
 * cooldownUntilTick holds off the next check after each outcome.
 */
package elena.mininghelper.autoheat;

import elena.mininghelper.MiningHelperMod;
import elena.mininghelper.util.TickActions;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class AutoHeatHandler {

    // --- ЛОГИКА / ТАЙМИНГИ ---
    private static final int CHECK_EVERY_TICKS = 5;

    /**
     * Delay from the step-0 screen close to the first step that touches the player, so the abort
     * check sees the screen already gone.
     */
    private static final int GUI_CLOSE_DELAY = 6;
    private static final int SWAP_DELAY = 2;        // подождать после смены слота перед использованием

    private static final int USE_RETRY_DELAY = 4;   // retry если не стартануло пить
    private static final int POST_DRINK_COOLDOWN = 15;

    // БЫСТРО, но без спама (3 тика = 0.15s)
    private static final int GUI_CLICK_DELAY = 3;

    private static final int CALL_AFTER_CHAT_DELAY = 4;
    private static final int SHOP_BEFORE_BUY_DELAY = 12;

    /**
     * Minimum cooldown after a drink that follows a purchase, so a new purchase is not started
     * while the bought bottle is in use.
     */
    private static final int AUTOBUY_TOTAL_COOLDOWN = 140; // примерно 7 сек

    /**
     * Both strings are matched as substrings of the lowercase, colour-stripped names from
     * safeName, so they must stay lowercase.
     */
    private static final String ITEM_WATER_BOTTLE = "water bottle";
    private static final String CONTACT_ALCHEMIST = "alchemist";

    /**
     * Every delay and cooldown in this class is counted in the ticks of this scheduler's now().
     */
    private final TickActions actions = new TickActions();
    private final Minecraft mc = Minecraft.func_71410_x();

    private int nextCheckTick = 0;
    /**
     * Several paths raise this with Math.max, so a longer pending cooldown is never shortened by a
     * shorter one.
     */
    private int cooldownUntilTick = 0;

    private boolean drinkBusy = false;
    private boolean autoBuyBusy = false;
    /**
     * True only after a drop-key press has succeeded, so releaseDropKey does nothing when no press
     * is outstanding.
     */
    private boolean dropKeyHeld = false;

    /**
     * Lets the empty-bottle step check the same slot that was drunk from; -1 when no drink has
     * been queued.
     */
    private int lastDrinkHotbarSlot = -1;

    public AutoHeatHandler() { }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        // Only the END phase is handled, so each tick runs once.
        if (e.phase != TickEvent.Phase.END) return;

        actions.onTick();

        // Without a player or world the queue, both keys and all flags are reset, so a
        // half-finished sequence cannot resume in the next world.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            actions.clear();
            setUseKey(false);
            releaseDropKey();
            drinkBusy = false;
            autoBuyBusy = false;
            lastDrinkHotbarSlot = -1;
            return;
        }

        // Queued steps are pumped before the config checks, so a running sequence still completes
        // if auto-heat is switched off partway through.
        actions.pumpOne();

        if (MiningHelperMod.CONFIG == null) return;
        if (!MiningHelperMod.CONFIG.autoHeatEnabled) return;

        // пока выполняется действие - не спамим проверками
        if (drinkBusy || autoBuyBusy) return;

        int now = actions.now();
        if (now < cooldownUntilTick) return;
        if (now < nextCheckTick) return;
        nextCheckTick = now + CHECK_EVERY_TICKS;

        Integer heat = HeatUtils.readHeatFromSidebar();
        if (heat == null) return;

        // With a limit of 90 and heat of 92, the first hotbar bottle is drunk. With no bottle and
        // auto-buy off, checks pause for 40 ticks.
        if (heat >= MiningHelperMod.CONFIG.autoHeatLimit) {
            int slot = findWaterBottleHotbar();
            if (slot >= 0) {
                queueDrinkFromHotbarSlot(slot);
            } else {
                // если бутылок нет — можем купить автоматически
                if (MiningHelperMod.CONFIG.autoHeatAutoBuy) startAutoBuySequence();
                else cooldownUntilTick = now + 40;
            }
        }
    }

    public Integer readHeatNow() {
        return HeatUtils.readHeatFromSidebar();
    }

    // Тестовый запуск питья
    public boolean triggerTestDrink() {
        // Test triggers skip the enable flag and the cooldown, but still refuse while a sequence
        // runs or without a player and world.
        if (mc.field_71439_g == null || mc.field_71441_e == null) return false;
        if (drinkBusy || autoBuyBusy) return false;

        int slot = findWaterBottleHotbar();
        if (slot < 0) return false;

        queueDrinkFromHotbarSlot(slot);
        return true;
    }

    // Тестовый запуск покупки прямо сейчас
    public boolean triggerTestAutoBuy() {
        if (mc.field_71439_g == null || mc.field_71441_e == null) return false;
        if (drinkBusy || autoBuyBusy) return false;

        return startAutoBuySequence();
    }

    // -------------------------
    // DRINK FLOW
    // -------------------------

    private int findWaterBottleHotbar() {
        // Scans hotbar indexes 0 to 8 and returns the first slot whose name contains "water
        // bottle", or -1.
        if (mc.field_71439_g == null) return -1;
        for (int i = 0; i < 9; i++) {
            ItemStack st = mc.field_71439_g.field_71071_by.func_70301_a(i);
            if (st == null) continue;

            String n = safeName(st);
            if (n.contains(ITEM_WATER_BOTTLE)) return i;
        }
        return -1;
    }

    /**
     * Schedules a drink. Step 0 closes any screen, tick 6 selects the slot, tick 8 starts use, and
     * tick 9 confirms it. The 60-tick cooldown floor covers the time these steps take.
     */
    private void queueDrinkFromHotbarSlot(int slot) {
        drinkBusy = true;
        lastDrinkHotbarSlot = slot;

        pulseNotifyKeyOnce();

        actions.runIn(0, () -> {
            if (mc.field_71462_r != null && mc.field_71439_g != null) mc.field_71439_g.func_71053_j();
        });

        actions.runIn(GUI_CLOSE_DELAY, () -> {
            if (!ensureNoGuiOrAbortDrink()) return;

            if (mc.field_71439_g.field_71071_by.field_70461_c != slot) {
                mc.field_71439_g.field_71071_by.field_70461_c = slot;
                mc.field_71442_b.func_78765_e();
            }
        });

        actions.runIn(GUI_CLOSE_DELAY + SWAP_DELAY, () -> {
            if (!ensureNoGuiOrAbortDrink()) return;

            // If func_71039_bw is already true the key is only held; otherwise the key is pressed
            // and a right-click is sent.
            if (mc.field_71439_g.func_71039_bw()) {
                setUseKey(true);
            } else {
                startUsingHeldItem();
            }
        });

        actions.runIn(GUI_CLOSE_DELAY + SWAP_DELAY + 1, () -> confirmDrinkStartedOrRetry(0));

        cooldownUntilTick = Math.max(cooldownUntilTick, actions.now() + 60);
    }

    /**
     * Allows one retry. If tries is 0 and use has not begun, use is re-sent after USE_RETRY_DELAY
     * and checked again a tick later. A second failure, with tries at 1, releases the key and sets
     * a 20-tick cooldown. Once use has begun, the key is held and waitUntilNotUsingThenFinish
     * polls each tick.
     */
    private void confirmDrinkStartedOrRetry(int tries) {
        if (mc.field_71439_g == null) {
            setUseKey(false);
            drinkBusy = false;
            return;
        }

        if (mc.field_71439_g.func_71039_bw()) {
            setUseKey(true);
            actions.runIn(1, this::waitUntilNotUsingThenFinish);
            return;
        }

        if (tries < 1) {
            actions.runIn(USE_RETRY_DELAY, () -> {
                if (!ensureNoGuiOrAbortDrink()) return;

                if (mc.field_71439_g.func_71039_bw()) return;
                startUsingHeldItem();
            });
            actions.runIn(USE_RETRY_DELAY + 1, () -> confirmDrinkStartedOrRetry(tries + 1));
            return;
        }

        setUseKey(false);
        drinkBusy = false;
        cooldownUntilTick = actions.now() + 20;
    }

    /**
     * Polls every tick while func_71039_bw is true. Then it releases the key, drops an empty
     * bottle after 1 tick, pulses the notify key at 4 ticks, and clears drinkBusy at 6 ticks with
     * a 15-tick cooldown.
     */
    private void waitUntilNotUsingThenFinish() {
        if (mc.field_71439_g == null) {
            setUseKey(false);
            drinkBusy = false;
            return;
        }

        if (mc.field_71439_g.func_71039_bw()) {
            actions.runIn(1, this::waitUntilNotUsingThenFinish);
            return;
        }

        setUseKey(false);

        // Copied now because lastDrinkHotbarSlot can change before the delayed drop step runs.
        final int drankSlot = lastDrinkHotbarSlot;

        actions.runIn(1, () -> dropEmptyBottleIfPresent(drankSlot));
        actions.runIn(4, this::pulseNotifyKeyOnce);

        actions.runIn(6, () -> {
            drinkBusy = false;
            cooldownUntilTick = actions.now() + POST_DRINK_COOLDOWN;
        });
    }

    /**
     * Any open screen aborts the drink: its queued steps are dropped, both keys are released and a
     * 20-tick cooldown is set. It returns false so the caller stops.
     */
    private boolean ensureNoGuiOrAbortDrink() {
        if (mc.field_71462_r != null) {
            actions.clear();
            setUseKey(false);
            releaseDropKey();
            drinkBusy = false;
            cooldownUntilTick = actions.now() + 20;
            return false;
        }
        return true;
    }

    /**
     * The config slot is 1-based. Values below 1 fall back to 8 and values above 9 are capped at
     * 9. For example, 3 gives index 2, 0 gives index 7, and a null config gives index 7.
     */
    private int getRefillHotbarIndex() {
        int oneBased = (MiningHelperMod.CONFIG != null) ? MiningHelperMod.CONFIG.autoHeatRefillSlot : 8;
        if (oneBased < 1) oneBased = 8;
        if (oneBased > 9) oneBased = 9;
        return oneBased - 1;
    }

    // -------------------------
    // AUTO-BUY FLOW
    // -------------------------

    private boolean startAutoBuySequence() {
        // Returns false if a purchase is already running or there is no player or world. Otherwise
        // it closes any screen, sends the call command at tick 6 and starts polling for the menu
        // at tick 10, with a cooldown floor of 200 ticks.
        if (autoBuyBusy) return false;
        if (mc.field_71439_g == null || mc.field_71441_e == null) return false;

        autoBuyBusy = true;
        pulseNotifyKeyOnce();

        actions.runIn(0, () -> {
            if (mc.field_71462_r != null && mc.field_71439_g != null) mc.field_71439_g.func_71053_j();
        });

        actions.runIn(GUI_CLOSE_DELAY, () -> {
            if (!ensureNoGuiOrAbortAutoBuy()) return;
            try {
                mc.field_71439_g.func_71165_d("/call " + CONTACT_ALCHEMIST);
            } catch (Throwable t) {
                failAutoBuy();
            }
        });

        // запускаем ожидание появления нужного состояния
        actions.runIn(GUI_CLOSE_DELAY + CALL_AFTER_CHAT_DELAY, () -> waitForCallFlowThenBuy(0, false));

        cooldownUntilTick = Math.max(cooldownUntilTick, actions.now() + 200);
        return true;
    }

    /**
     * waitForCallFlowThenBuy:
     * - если видим water bottle -> делаем SHOP_BEFORE_BUY_DELAY (1 раз) и покупаем
     * - если видим alchemist -> кликаем
     * - иначе ждём (ретраи)
     */
    private void waitForCallFlowThenBuy(int retryCount, boolean didDelay) {
        // A cleared flag means the purchase failed or finished, so stale polls still in the queue
        // stop here.
        if (!autoBuyBusy) return;

        // Gives up after more than 120 polls; each wait is at least SWAP_DELAY, so this is at
        // least about 240 ticks.
        if (retryCount > 120) {
            failAutoBuy();
            return;
        }

        // 1) шоп уже открыт и контейнер нужный
        if (isChestOpen() && chestContains(ITEM_WATER_BOTTLE)) {
            // задержка только один раз, затем попытка купить
            if (!didDelay) {
                // The first time the shop is seen, the buy waits SHOP_BEFORE_BUY_DELAY and
                // re-enters with didDelay true. If the shop has gone by then, didDelay is reset so
                // the wait repeats next time.
                actions.runIn(SHOP_BEFORE_BUY_DELAY, () -> waitForCallFlowThenBuy(retryCount + 1, true));
                return;
            }

            // ещё раз проверяем, что всё ещё открыт
            if (!isChestOpen() || !chestContains(ITEM_WATER_BOTTLE)) {
                actions.runIn(SWAP_DELAY, () -> waitForCallFlowThenBuy(retryCount + 1, false));
                return;
            }

            // The swap-click places the bought item straight into the refill slot; a failed click
            // retries after GUI_CLICK_DELAY.
            int refillHotbar = getRefillHotbarIndex();
            boolean bought = swapClickIfChestHas(ITEM_WATER_BOTTLE, refillHotbar);

            if (!bought) {
                actions.runIn(GUI_CLICK_DELAY, () -> waitForCallFlowThenBuy(retryCount + 1, false));
                return;
            }

            finishAutoBuyThenDrink();
            return;
        }

        // 2) нужен клик по alchemist
        if (isChestOpen() && chestContains(CONTACT_ALCHEMIST)) {
            boolean clicked = clickIfChestHas(CONTACT_ALCHEMIST);
            actions.runIn(clicked ? SWAP_DELAY : 4, () -> waitForCallFlowThenBuy(retryCount + 1, false));
            return;
        }

        // No chest or no known item yet, for example while the chat reply is pending, so polling
        // continues.
        actions.runIn(SWAP_DELAY, () -> waitForCallFlowThenBuy(retryCount + 1, false));
    }

    /**
     * Closes the chest at tick 4 and clears autoBuyBusy at tick 8, then schedules the drink,
     * because attemptDrinkAfterAutoBuy returns early while autoBuyBusy is set.
     */
    private void finishAutoBuyThenDrink() {
        actions.runIn(4, () -> {
            if (mc.field_71439_g != null) mc.field_71439_g.func_71053_j();
        });

        actions.runIn(8, () -> {
            autoBuyBusy = false;
            actions.runIn(SWAP_DELAY, () -> attemptDrinkAfterAutoBuy(0));
        });
    }

    /**
     * Prefers the refill slot and falls back to any hotbar bottle, polling every 2 ticks for up to
     * 61 attempts before setting AUTOBUY_TOTAL_COOLDOWN. A drink raises the cooldown to at least
     * 140 ticks ahead.
     */
    private void attemptDrinkAfterAutoBuy(int tries) {
        if (drinkBusy || autoBuyBusy) return;
        if (mc.field_71439_g == null) return;

        if (tries > 60) {
            cooldownUntilTick = actions.now() + AUTOBUY_TOTAL_COOLDOWN;
            return;
        }

        int idx = getRefillHotbarIndex();
        ItemStack st = mc.field_71439_g.field_71071_by.func_70301_a(idx);

        if (st != null && safeName(st).contains(ITEM_WATER_BOTTLE)) {
            queueDrinkFromHotbarSlot(idx);
            cooldownUntilTick = Math.max(cooldownUntilTick, actions.now() + AUTOBUY_TOTAL_COOLDOWN);
            return;
        }

        int any = findWaterBottleHotbar();
        if (any >= 0) {
            queueDrinkFromHotbarSlot(any);
            cooldownUntilTick = Math.max(cooldownUntilTick, actions.now() + AUTOBUY_TOTAL_COOLDOWN);
            return;
        }

        actions.runIn(SWAP_DELAY, () -> attemptDrinkAfterAutoBuy(tries + 1));
    }

    /**
     * The close is queued but the flag is cleared at once, so any waitForCallFlowThenBuy still
     * queued exits on its busy check; a 60-tick cooldown follows.
     */
    private void failAutoBuy() {
        actions.runIn(0, () -> {
            if (mc.field_71439_g != null) mc.field_71439_g.func_71053_j();
        });
        autoBuyBusy = false;
        cooldownUntilTick = actions.now() + 60;
    }

    private boolean ensureNoGuiOrAbortAutoBuy() {
        if (mc.field_71462_r != null) {
            // A chest screen is allowed here because the call flow opens chests; any other screen
            // fails the purchase, and the queue is not cleared.
            if (mc.field_71462_r instanceof GuiChest) return true;
            failAutoBuy();
            return false;
        }
        return true;
    }

    // -------------------------
    // CHEST HELPERS
    // -------------------------

    private boolean isChestOpen() {
        return mc.field_71462_r instanceof GuiChest;
    }

    private boolean chestContains(String targetLower) {
        if (!(mc.field_71462_r instanceof GuiChest)) return false;

        GuiChest chestGui = (GuiChest) mc.field_71462_r;
        Container container = chestGui.field_147002_h;
        if (!(container instanceof ContainerChest)) return false;

        ContainerChest chest = (ContainerChest) container;

        // Slots backed by InventoryPlayer are skipped, so the player's own items never count as
        // shop or menu contents.
        for (Slot slot : chest.field_75151_b) {
            if (slot.field_75224_c instanceof InventoryPlayer) continue;

            ItemStack st = slot.func_75211_c();
            if (st == null) continue;

            String name = safeName(st);
            if (name.contains(targetLower)) return true;
        }
        return false;
    }

    /**
     * Left-clicks, with button 0 and mode 0, the first non-player slot whose name matches. Returns
     * false if nothing matches or the click throws.
     */
    private boolean clickIfChestHas(String targetLower) {
        if (!(mc.field_71462_r instanceof GuiChest)) return false;

        GuiChest chestGui = (GuiChest) mc.field_71462_r;
        Container container = chestGui.field_147002_h;
        if (!(container instanceof ContainerChest)) return false;

        ContainerChest chest = (ContainerChest) container;
        if (mc.field_71439_g == null) return false;

        for (Slot slot : chest.field_75151_b) {
            if (slot.field_75224_c instanceof InventoryPlayer) continue;

            ItemStack st = slot.func_75211_c();
            if (st == null) continue;

            String name = safeName(st);
            if (!name.contains(targetLower)) continue;

            try {
                mc.field_71442_b.func_78753_a(chest.field_75152_c, slot.field_75222_d, 0, 0, mc.field_71439_g);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }

        return false;
    }

    // Покупка swap-кликом (mode 2): предмет попадает прямо в указанный слот хотбара
    private boolean swapClickIfChestHas(String targetLower, int hotbarIndex) {
        if (!(mc.field_71462_r instanceof GuiChest)) return false;

        GuiChest chestGui = (GuiChest) mc.field_71462_r;
        Container container = chestGui.field_147002_h;
        if (!(container instanceof ContainerChest)) return false;

        ContainerChest chest = (ContainerChest) container;
        if (mc.field_71439_g == null) return false;

        // Clamped to 0..8 so the swap target is always a hotbar slot.
        int hb = hotbarIndex;
        if (hb < 0) hb = 0;
        if (hb > 8) hb = 8;

        for (Slot slot : chest.field_75151_b) {
            if (slot.field_75224_c instanceof InventoryPlayer) continue;

            ItemStack st = slot.func_75211_c();
            if (st == null) continue;

            String name = safeName(st);
            if (!name.contains(targetLower)) continue;

            try {
                // обмен с хотбаром (mode 2)
                mc.field_71442_b.func_78753_a(chest.field_75152_c, slot.field_75222_d, hb, 2, mc.field_71439_g);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }

        return false;
    }

    // -------------------------
    // RIGHT CLICK / KEYS
    // -------------------------

    private void dropEmptyBottleIfPresent(int hotbarSlot) {
        if (mc.field_71439_g == null) return;
        if (hotbarSlot < 0 || hotbarSlot > 8) return;

        // The drop key acts on the selected item, so the drop only happens if the drunk slot is
        // still selected. It must also now hold an empty glass bottle, matched by item or by name.
        if (mc.field_71439_g.field_71071_by.field_70461_c != hotbarSlot) return;

        ItemStack st = mc.field_71439_g.field_71071_by.func_70301_a(hotbarSlot);
        if (st == null) return;

        String name = safeName(st);
        boolean isEmptyBottle = st.func_77973_b() == Items.field_151069_bo || name.contains("glass bottle");

        if (!isEmptyBottle) return;

        pressDropKeyForTwoTicks();
    }

    /**
     * On the client thread, sets the drop key down and registers one press, then queues its
     * release 2 ticks later.
     */
    private void pressDropKeyForTwoTicks() {
        if (mc == null || mc.field_71474_y == null || mc.field_71474_y.field_74316_C == null) return;
        final int code = mc.field_71474_y.field_74316_C.func_151463_i();

        runOnMcThread(() -> {
            try {
                KeyBinding.func_74510_a(code, true);
                KeyBinding.func_74507_a(code);
                dropKeyHeld = true;
            } catch (Throwable ignored) {
                dropKeyHeld = false;
                return;
            }

            actions.runIn(2, this::releaseDropKey);
        });
    }

    private void releaseDropKey() {
        if (!dropKeyHeld) return;

        runOnMcThread(() -> {
            try {
                int code = mc.field_71474_y.field_74316_C.func_151463_i();
                KeyBinding.func_74510_a(code, false);
            } catch (Throwable ignored) { }
            dropKeyHeld = false;
        });
    }

    /**
     * Runs r through func_152344_a, or inline if that call throws.
     */
    private void runOnMcThread(Runnable r) {
        try {
            mc.func_152344_a(r);
        } catch (Throwable t) {
            r.run();
        }
    }

    /**
     * Registers one press of the configured key code; a code of 0 or below disables it.
     * field_71415_G is set to true around the press and then restored to its previous value.
     */
    private void pulseNotifyKeyOnce() {
        if (mc == null || MiningHelperMod.CONFIG == null) return;
        int kc = MiningHelperMod.CONFIG.autoHeatNotifyKey;
        if (kc <= 0) return;

        runOnMcThread(() -> {
            boolean wasInGui = false;
            try {
                wasInGui = mc.field_71415_G;
                mc.field_71415_G = true;
            } catch (Throwable ignored) { }

            try {
                KeyBinding.func_74507_a(kc);
            } catch (Throwable ignored) { }

            try {
                mc.field_71415_G = wasInGui;
            } catch (Throwable ignored) { }
        });
    }

    /**
     * Going down sets the key pressed and registers one press; going up only releases it.
     */
    private void setUseKey(boolean down) {
        if (mc == null || mc.field_71474_y == null || mc.field_71474_y.field_74313_G == null) return;
        final int code = mc.field_71474_y.field_74313_G.func_151463_i();

        runOnMcThread(() -> {
            try {
                KeyBinding.func_74510_a(code, down);
                if (down) KeyBinding.func_74507_a(code);
            } catch (Throwable ignored) { }
        });
    }

    private void startUsingHeldItem() {
        setUseKey(true);
        doRightClickUse();
    }

    /**
     * First calls rightClickMouse by reflection under either of the two names. Only if the lookup
     * or the call throws does it fall back to func_78769_a with the held stack, and it does
     * nothing if no stack is held.
     */
    private void doRightClickUse() {
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        try {
            Method m = ReflectionHelper.findMethod(
                    Minecraft.class,
                    mc,
                    new String[]{"rightClickMouse", "func_147121_ag"}
            );
            m.invoke(mc);
            return;
        } catch (Throwable ignored) { }

        ItemStack held = mc.field_71439_g.func_70694_bm();
        if (held == null) return;

        try {
            mc.field_71442_b.func_78769_a(mc.field_71439_g, mc.field_71441_e, held);
        } catch (Throwable ignored) { }
    }

    /**
     * Returns the lowercase display name with formatting codes stripped. A null name or an
     * exception gives "", which matches no target, so the item is skipped.
     */
    private static String safeName(ItemStack st) {
        try {
            String dn = st.func_82833_r();
            if (dn == null) return "";
            dn = EnumChatFormatting.func_110646_a(dn);
            return dn.toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }
}
