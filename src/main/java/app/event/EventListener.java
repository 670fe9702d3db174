/*
 * Base class that EventTask calls once per delivered event.
 */
package app.event;

/**
 * 事件监听器
 */
public abstract class EventListener
{
    public abstract void onEvent(Event event);
}
