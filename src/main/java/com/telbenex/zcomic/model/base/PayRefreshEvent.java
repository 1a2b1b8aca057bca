package com.telbenex.zcomic.model.base;

/**
 * EventBus event: a chapter was bought in the reader; screens below it rebuild their chapter lists.
 */
public class PayRefreshEvent {
}
