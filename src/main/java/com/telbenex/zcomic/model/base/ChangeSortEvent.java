package com.telbenex.zcomic.model.base;

/**
 * EventBus event: the chapter list's sort order was switched; the detail screen switches its own.
 */
public class ChangeSortEvent {
}
