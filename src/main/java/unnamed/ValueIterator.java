/*
 * Implements one Iterator with four behaviors chosen by kind, which depends on the constructor
 * used. Kind 0 generates a sequence from a seed function and a next function. Kinds 1 and 2
 * delegate to an iterator built by CoroutineBuilder.iterator over a producer block. Kind 3 walks
 * keys linked through map entries from a first key. state and current mean different things per
 * kind, so each method switches on kind first.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class ValueIterator implements Iterator, IteratorMarker {
    public final byte kind;
    public final Object source;
    /**
     * Kind 0: -2 before the seed, -1 when the next value must be computed, 0 at the end, 1 when
     * current holds a ready value. Kind 3: the count of keys returned so far.
     */
    public int state;
    public Object current;

    public ValueIterator(SequenceSource sequence) {
        this.kind = 0;
        this.source = sequence;
        this.state = -2;
    }

    /**
     * state keeps its default 0 and current starts at the first key.
     */
    public ValueIterator(Object first,Map map) {
        this.kind = 3;
        this.current = first;
        this.source = map;
    }

    public ValueIterator(ChannelFlowSource flow) {
        this.kind = 2;
        this.source = flow;
        this.state = -1;
        this.current = CoroutineBuilder.iterator(new ProducerBlock(flow, this, null));
    }

    public ValueIterator(ChannelFlowState flowState) {
        this.kind = 1;
        this.source = flowState;
        this.state = -1;
        this.current = CoroutineBuilder.iterator(new StateProducerBlock(flowState, this, null));
    }

    /**
     * Used only by kind 0. The first call invokes the seed with no arguments, and later calls pass
     * the previous value to the next function; a null result marks the end. Seed 1 with next x ->
     * x < 3 ? x + 1 : null yields 1, 2, 3 and then ends.
     */
    public void advance() {
        Object value;
        int currentState = this.state;
        SequenceSource sequence = (SequenceSource)this.source;
        if(currentState == -2) {
            value = ((Task)sequence.seedFunction).invoke();
        }
        else {
            EntryTransform nextFunction = (EntryTransform)sequence.nextFunction;
            Object previous = this.current;
            // getClass() throws NullPointerException on null, so the previous value must be
            // non-null.
            previous.getClass();
            value = nextFunction.invoke(previous);
        }
        this.current = value;
        this.state = (value == null ? 0 : 1);
    }

    @Override
    public final boolean hasNext() {
        boolean z = true;
        switch(this.kind) {
            case 0: {
                // The next value is computed lazily and cached in current, so repeated hasNext
                // calls do not advance while state is 1.
                if(this.state < 0) {
                    this.advance();
                }
                if(this.state == 1) {
                    return z;
                }
                z = false;
                return z;
            }
            case 1: {
                return ((Iterator)this.current).hasNext();
            }
            case 2: {
                return ((Iterator)this.current).hasNext();
            }
            default: {
                // Iteration stops after as many keys as the map holds, not when a link runs out.
                if(this.state >= ((Map)this.source).size()) {
                    z = false;
                }
                return z;
            }
        }
    }

    @Override
    public final Object next() {
        Object value = null;
        switch(this.kind) {
            case 0: {
                if(this.state < 0) {
                    this.advance();
                }
                if(this.state == 0) {
                    Preconditions.failNoSuchElement();
                    return value;
                }
                value = this.current;
                value.getClass();
                // Resetting to -1 makes the following hasNext or next compute a fresh value.
                this.state = -1;
                return value;
            }
            case 1: {
                return ((Iterator)this.current).next();
            }
            case 2: {
                return ((Iterator)this.current).next();
            }
            default: {
                if(!this.hasNext()) {
                    Preconditions.failNoSuchElement();
                    return value;
                }
                // A map of size 2 whose first key a links to b returns a (state 1), then b (state
                // 2), after which hasNext is false.
                Object key = this.current;
                this.state++;
                Object entry = ((Map)this.source).get(key);
                // A key that the map lookup no longer finds ends the walk with
                // ConcurrentModificationException.
                if(entry == null) {
                    throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
                }
                this.current = ((PersistentEntry)entry).nextKey;
                return key;
            }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                // Removes the element at index state from the source's backing list, then resets
                // state to -1 so a repeated remove does nothing.
                int index = this.state;
                if(index != -1) {
                    ((ChannelFlowState)this.source).backing.removeAt(index);
                    this.state = -1;
                }
                return;
            }
            case 2: {
                int index = this.state;
                if(index != -1) {
                    ((ChannelFlowSource)this.source).backing.removeAt(index);
                    this.state = -1;
                }
                return;
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
