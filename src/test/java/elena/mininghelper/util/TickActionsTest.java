/*
 * Checks the order of TickActions. Each pumpOne runs at most one action whose delay in ticks has
 * passed, the earliest due first and equal ones in the order queued. onTick advances now() by one,
 * and clear drops whatever is still waiting.
 */
package elena.mininghelper.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TickActionsTest {

    @Test
    public void oneDueActionAPumpEarliestFirstThenInQueueOrder() {
        final StringBuilder ran = new StringBuilder();
        TickActions actions = new TickActions();
        actions.runIn(1, () -> ran.append('a'));
        actions.runIn(1, () -> ran.append('b'));
        actions.runIn(0, () -> ran.append('c'));
        actions.runIn(3, () -> ran.append('d'));

        actions.pumpOne();
        assertEquals("c", ran.toString());
        actions.onTick();
        actions.pumpOne();
        actions.pumpOne();
        actions.onTick();
        // d, due at tick 3, is still waiting at tick 2, so this pump runs nothing.
        actions.pumpOne();
        assertEquals("cab", ran.toString());
        assertEquals(2, actions.now());

        actions.clear();
        actions.onTick();
        actions.pumpOne();
        assertEquals("cab", ran.toString());
    }
}
