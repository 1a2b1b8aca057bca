package com.telbenex.zcomic.model.base;

/**
 * EventBus event: the reader closed after purchases made in it; screens below it load the comic detail again.
 */
public class DataChangeEvent {
}
