package com.prirara.draw;

/**
 * The adjustments of the glitter screen, each a filter of the chain.
 */
enum FilterType { BRIGHTNESS, CONTRAST, SATURATION, SEPIA, GAUSSIAN_BLUR }
