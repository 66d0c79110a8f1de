/*
 * Counts ticks by itself, so callers must call onTick to advance time and pumpOne to run due
 * actions.
 */
package elena.mininghelper.util;

import java.util.PriorityQueue;

/**
 * A queue of actions run on client ticks. pumpOne runs at most one due action per call, the
 * earliest due first, and actions due on the same tick in the order they were queued.
 */
public class TickActions {

    private int tick = 0;
    private long queued = 0;
    private final PriorityQueue<Entry> queue = new PriorityQueue<Entry>();

    public void onTick() {
        tick++;
    }

    public int now() {
        return tick;
    }

    public void runIn(int delay, Runnable action) {
        // The delay counts from the current tick, and 0 or less is due at once; queued breaks
        // ties. Example: at tick 10, runIn(3, a), runIn(1, b) and runIn(3, c) run b, then a, then
        // c.
        queue.add(new Entry(tick + delay, queued++, action));
    }

    public void pumpOne() {
        Entry next = queue.peek();
        if (next == null || next.due > tick) return;
        // Removed before running, so an action that throws is not retried, and one that calls
        // runIn never sees itself in the queue.
        queue.poll();
        next.action.run();
    }

    public void clear() {
        // tick and queued are kept, so later delays still count from the current tick.
        queue.clear();
    }

    private static final class Entry implements Comparable<Entry> {
        final int due;
        final long order;
        final Runnable action;

        Entry(int due, long order, Runnable action) {
            this.due = due;
            this.order = order;
            this.action = action;
        }

        @Override
        public int compareTo(Entry o) {
            // Compared with < rather than by subtracting, so a large gap cannot overflow into the
            // wrong sign.
            if (due != o.due) return due < o.due ? -1 : 1;
            return order < o.order ? -1 : (order == o.order ? 0 : 1);
        }
    }
}
