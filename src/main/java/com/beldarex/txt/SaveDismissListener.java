package com.beldarex.txt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Once the text is drawn, the editor returns its settings with OK.
 */
class SaveDismissListener implements DialogInterface.OnDismissListener {
    final Editor_Text activity;

    SaveDismissListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent data = new Intent();
        data.putExtras(this.activity.buildResultBundle());
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
