package com.telbenex.zcomic.model.base;

/**
 * EventBus event: the invite popup should be shown on the home page when it is next visible.
 */
public class InvitePopEvent {
}
