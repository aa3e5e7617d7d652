/* Stand-in for an animation library that is not served here: it starts nothing. */
package com.anim.core;

import android.app.Activity;

public class AnimationRunner {
    public static AnimationRunner from(Activity activity) {
        return new AnimationRunner();
    }

    public void start() {
    }
}
