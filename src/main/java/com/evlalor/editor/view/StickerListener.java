package com.evlalor.editor.view;

import android.content.Context;
import android.view.View;

/**
 * What a sticker and its handles report to the editor, and where it reads its image bytes.
 */
public interface StickerListener {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void onRotateDown(View view);

    void onRotateMove(View view);

    void onRotateUp(View view);

    void onDuplicate(View view);

    void hideEditPanels();

    byte[] readAsset(Context context, String image);
}
