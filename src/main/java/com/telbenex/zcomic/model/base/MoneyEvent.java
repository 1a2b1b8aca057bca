package com.telbenex.zcomic.model.base;

/**
 * EventBus event: the balance changed (a purchase or a reward); subscribers fetch the balance again.
 */
public class MoneyEvent {
}
