package com.evlalor.editor.view;

/**
 * What a drag does to a sticker in edit mode: warp its mesh, or erase its pixels.
 */
public enum MeshMode { ADJUST, ERASE }
