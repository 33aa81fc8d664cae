/*
 * Forwards every selection change in a list to the callback without closing anything, so the
 * callback sees each choice as the user moves through it.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ListSelectListener extends ChangeListener {
    final Dialogs.ClueSelectListener callback;
    final List list;

    ListSelectListener(Dialogs.ClueSelectListener clueSelectListener, List list) {
        this.callback = clueSelectListener;
        this.list = list;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The cast needs a list of Strings; any other item type throws ClassCastException here.
        this.callback.onSelected((String) this.list.getSelected());
    }
}
