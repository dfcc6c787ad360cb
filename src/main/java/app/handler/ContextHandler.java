/*
 * Declares a handler with no behaviour of its own; everything comes from AbstractHandler.
 */
package app.handler;

import data.AppComponent;

import utils.ConfigSource;

import base.AbstractHandler;

public class ContextHandler extends AbstractHandler {

    public ContextHandler(AppComponent component, ConfigSource config) {
        // Passes both arguments unchanged to AbstractHandler's constructor.
        super(component, config);
    }
}
