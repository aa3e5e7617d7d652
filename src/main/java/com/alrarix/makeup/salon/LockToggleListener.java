/*
 * Click handler that flips the owning StickerController's lockState between "Lock_All" and
 * "UnLock_All", swaps the lock icon to match, then passes the new state to applyLockState.
 */
package com.alrarix.makeup.salon;

import android.view.View;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

class LockToggleListener implements View.OnClickListener {
   final StickerController owner;

   LockToggleListener(StickerController owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      // Does nothing while itemContainer has no children.
      if(this.owner.itemContainer.getChildCount() != 0) {
         // Any value other than "Lock_All" switches to "Lock_All".
         if(this.owner.lockState.equals("Lock_All")) {
            this.owner.lockState = "UnLock_All";
            this.owner.lockIcon.setImageResource(R.drawable.img_no_item);
         }
         else {
            this.owner.lockState = "Lock_All";
            this.owner.lockIcon.setImageResource(R.drawable.img_item);
         }

         this.owner.applyLockState(this.owner.lockState);
      }
   }
}
