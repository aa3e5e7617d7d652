/*
 * Callback through which the magic item click handler reports the position of the item the user
 * tapped.
 */
package com.prirara.adapter;

public interface ItemClickListener {
    void onItemSelected(int position);
}
