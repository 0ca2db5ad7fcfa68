/*
 * Base for tasks that act on a ValueHolder; reset does nothing unless a subclass overrides it.
 */
package com.solmelio.gansu.subscribe.support;

public abstract class BaseTask {

     abstract void apply(ValueHolder valueHolder);

    void reset() {

    }
}
