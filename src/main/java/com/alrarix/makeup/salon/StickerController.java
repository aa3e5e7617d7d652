package com.alrarix.makeup.salon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evlalor.editor.view.StickerView;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * The drawer: a row for each sticker on the canvas with its image and lock state; the lock icon
 * locks or unlocks them all.
 */
public class StickerController extends Fragment {
    ViewGroup itemContainer;
    ImageView lockIcon;
    String lockState = "UnLock_All";
    FrameLayout stickerLayer;

    // The drawer lists the stickers of stickerLayer; the drawer and its button are the editor's.
    public void setViews(FrameLayout stickerLayer, FrameLayout stickerFrames, Button locButton) {
        this.stickerLayer = stickerLayer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_lock, container, false);
        itemContainer = view.findViewById(R.id.itemContainer);
        lockIcon = view.findViewById(R.id.lockIcon);
        lockIcon.setOnClickListener(new LockToggleListener(this));
        setOpen(true);
        return view;
    }

    // Opening the drawer lists the stickers now on the canvas.
    public void setOpen(boolean open) {
        if (!open || itemContainer == null) {
            return;
        }
        itemContainer.removeAllViews();
        for (int i = 0; i < stickerLayer.getChildCount(); i++) {
            if (stickerLayer.getChildAt(i) instanceof StickerView) {
                StickerView sticker = (StickerView) stickerLayer.getChildAt(i);
                ImageView row = new ImageView(getActivity());
                row.setLayoutParams(new ViewGroup.LayoutParams(120, 120));
                row.setPadding(12, 12, 12, 12);
                row.setImageBitmap(sticker.meshView.getShownBitmap());
                boolean locked = "LOCKED".equals(sticker.getLockUnlockStatus());
                row.setBackgroundResource(locked ? R.drawable.img_item : R.drawable.img_no_item);
                itemContainer.addView(row);
            }
        }
    }

    void applyLockState(String state) {
        for (int i = 0; i < stickerLayer.getChildCount(); i++) {
            if (stickerLayer.getChildAt(i) instanceof StickerView) {
                ((StickerView) stickerLayer.getChildAt(i)).setLocked(!state.equals("Lock_All"));
            }
        }
        setOpen(true);
    }
}
