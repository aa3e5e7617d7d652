/*
 * Drawing states for DrawView; the editor sets FALSE whenever it leaves the paint and erase tools.
 */
package com.prirara.draw;

enum BrushMode { PAINT, ERASE, FALSE }
