package app.handler;

import component.AppComponent;

import config.ConfigSource;

import core.AbstractHandler;

/**
 * Adds nothing to AbstractHandler; the constructor only forwards both dependencies.
 */
public class ContextHandler extends AbstractHandler {

    public ContextHandler(AppComponent component, ConfigSource config) {
        super(component, config);
    }
}
