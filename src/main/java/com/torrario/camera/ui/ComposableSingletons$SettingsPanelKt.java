/*
 * Keeps one shared f_2, built once in the static initializer from the key 1677224216 and the $1
 * content singleton, and returned by the getter.
 */
package com.torrario.camera.ui;

import b3.f_2;

import e0.c_2;

public final class ComposableSingletons$SettingsPanelKt {
    public static final ComposableSingletons$SettingsPanelKt INSTANCE = new ComposableSingletons$SettingsPanelKt();
    public static f_2 lambda_1;

    static {
        ComposableSingletons$SettingsPanelKt$1 content = ComposableSingletons$SettingsPanelKt$1.INSTANCE;
        lambda_1 = new c_2(1677224216, content, false);
    }

    public final f_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
