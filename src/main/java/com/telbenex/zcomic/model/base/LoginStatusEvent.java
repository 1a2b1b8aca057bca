package com.telbenex.zcomic.model.base;

/**
 * EventBus event: the login state changed (login, register, bind phone or logout); carries no data, subscribers read UserPrefs.
 */
public class LoginStatusEvent {
}
