/*
 * Runnable that, when run, builds an AnimationRunner from the editor and starts it.
 */
package com.prirara.draw;

import com.anim.core.AnimationRunner;

class StartAnimationTask implements Runnable {
    final Editor_Magic editor;

    StartAnimationTask(Editor_Magic editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        AnimationRunner.from(this.editor).start();
    }
}
