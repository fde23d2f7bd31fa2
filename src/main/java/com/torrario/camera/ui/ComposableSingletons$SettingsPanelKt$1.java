package com.torrario.camera.ui;

import b3.f_2;

import c3.i_2;

/**
 * The settings panel's content. Nothing in the app shows the panel, so it draws nothing.
 */
final class ComposableSingletons$SettingsPanelKt$1 extends i_2 implements f_2 {
    public static final ComposableSingletons$SettingsPanelKt$1 INSTANCE = new ComposableSingletons$SettingsPanelKt$1();

    ComposableSingletons$SettingsPanelKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return s2.k_2.a;
    }
}
