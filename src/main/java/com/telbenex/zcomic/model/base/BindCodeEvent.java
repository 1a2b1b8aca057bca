package com.telbenex.zcomic.model.base;

/**
 * EventBus event: an invite code was bound to the account (the code is already stored in UserPrefs).
 */
public class BindCodeEvent {
}
