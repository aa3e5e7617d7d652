package com.alrarix.makeup.salon;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour dialog's OK gives the selected sticker that colour.
 */
class ColorDialogListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Editor_Main activity;

    ColorDialogListener(Editor_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.setSelectedColor(color);
    }
}
