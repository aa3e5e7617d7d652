/*
 * An empty final class with no members.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

public final class ConstantsHolder {
}
